package util

import com.google.gson.Gson
import com.oblavel.bitbak2024.app.v2ray.dto.ServerAffiliationInfo
import com.oblavel.bitbak2024.app.v2ray.dto.ServerConfig
import com.tencent.mmkv.MMKV
import java.util.UUID

/**
 * The server store: the guid list (newest first) and the selected guid in "MAIN", each server's
 * ServerConfig as JSON in "SERVER_CONFIG", its raw config text in "SERVER_RAW" (written by the
 * importers) and its last measured delay in "SERVER_AFF". The stores are opened on each call.
 */
object MmkvManager {
    private const val KEY_SERVER_GUIDS = "SERVER_GUIDS"
    private const val KEY_SELECTED_SERVER = "SELECTED_SERVER"

    private fun main() = MMKV.mmkvWithID("MAIN")

    @JvmStatic
    fun loadServerGuids(): ArrayList<String> {
        val json = main().decodeString(KEY_SERVER_GUIDS) ?: return ArrayList()
        return Gson().fromJson(json, Array<String>::class.java).toCollection(ArrayList())
    }

    /**
     * Stores a new server at the top of the list and selects it, since a server is added when the
     * user or the app picks it. Returns its new guid.
     */
    @JvmStatic
    fun encodeServerConfig(config: ServerConfig): String {
        val guid = UUID.randomUUID().toString().replace("-", "")
        MMKV.mmkvWithID("SERVER_CONFIG").encode(guid, Gson().toJson(config))
        val guids = loadServerGuids()
        guids.add(0, guid)
        main().encode(KEY_SERVER_GUIDS, Gson().toJson(guids))
        main().encode(KEY_SELECTED_SERVER, guid)
        return guid
    }

    @JvmStatic
    fun decodeServerConfig(guid: String): ServerConfig? =
        MMKV.mmkvWithID("SERVER_CONFIG").decodeString(guid)?.let { Gson().fromJson(it, ServerConfig::class.java) }

    fun decodeServerRaw(guid: String): String? = MMKV.mmkvWithID("SERVER_RAW").decodeString(guid)

    /** The raw config text of the selected server, null when none is selected. */
    fun decodeSelectedServerRaw(): String? = main().decodeString(KEY_SELECTED_SERVER)?.let { decodeServerRaw(it) }

    fun saveDelay(guid: String, delay: Long) {
        MMKV.mmkvWithID("SERVER_AFF").encode(guid, Gson().toJson(ServerAffiliationInfo(delay)))
    }

    fun clearTestResults() {
        MMKV.mmkvWithID("SERVER_AFF").clearAll()
    }

    /** Drops every server, its raw text and delay, and the selection. */
    fun removeAllServers() {
        for (id in arrayOf("SERVER_CONFIG", "SERVER_RAW", "SERVER_AFF")) MMKV.mmkvWithID(id).clearAll()
        main().encode(KEY_SERVER_GUIDS, "[]")
        main().encode(KEY_SELECTED_SERVER, "")
    }
}
