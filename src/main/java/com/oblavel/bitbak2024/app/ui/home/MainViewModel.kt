/*
 * Holds the home screen's server list and the state it shows: which stored servers pass the
 * current filters, whether the service reports running, and the latest delay results.
 * reloadServers rebuilds the list from MMKV storage, addCustomConfig puts a new server at the
 * front, and testAllRealPing measures each listed server in the background and passes the results
 * to V2RayTestService. Broadcasts on the activity action update three LiveData values that the
 * screen observes. registerMsgReceiver must run before onCleared, which unregisters the same
 * receiver, and callers that set LiveData values must be on the main thread.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.v2ray.dto.EConfigType
import com.oblavel.bitbak2024.app.v2ray.dto.ServerAffiliationInfo
import com.oblavel.bitbak2024.app.v2ray.dto.ServerConfig
import com.oblavel.bitbak2024.app.v2ray.dto.ServersCache
import com.oblavel.bitbak2024.app.v2ray.dto.V2rayConfig
import com.oblavel.bitbak2024.app.v2ray.service.V2RayTestService
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.FcmTokenResponse
import usecase.GetOperatorsListUseCase
import usecase.SendFcmTokenToServerUseCase
import util.DelayMeasurer
import util.MmkvManager
import java.io.Serializable

class MainViewModel(
    application: Application,
    private val getOperatorsListUseCaseImpl: GetOperatorsListUseCase,
    private val sendFcmTokenToServerUseCase: SendFcmTokenToServerUseCase)
    : AndroidViewModel(application) {
    /**
     * Raw server text, keyed by the guid that encodeServerConfig returns.
     */
    private val serverStore by lazy { MMKV.mmkvWithID("SERVER_RAW") }

    /**
     * Guids of all stored servers, in order. reloadServers replaces it from storage, and
     * addCustomConfig puts new guids at its front.
     */
    private var serverGuids  = MmkvManager.loadServerGuids()

    /**
     * Empty means no filtering in reloadServers; otherwise a server's subscriptionId must equal
     * this exactly.
     */
    private var subscriptionFilter: String = ""
    /**
     * Empty means no filtering; otherwise a server's remarks must contain this text,
     * case-sensitive.
     */
    private var remarksFilter: String = ""

    /**
     * The filtered servers the screen lists, in serverGuids order. indexOfServer and bestServer
     * read it.
     */
    private val serverList = ArrayList<ServersCache>()

    private val runningState = MutableLiveData<Boolean>()
    /**
     * A row position in serverList that changed, or -1 when the whole list changed or the test
     * results were cleared.
     */
    private val indexState = MutableLiveData<Int>()
    private val delayState = MutableLiveData<String>()

    /** The running test of testAllRealPing, which stopServerTest cancels. */
    private var testJob: Job? = null



    /**
     * Adds a pasted JSON config as a custom server. Its remarks are the current time in
     * milliseconds, and its subscription is the current filter.
     */
    fun addCustomConfig(server:String){
        val config = ServerConfig.create(EConfigType.CUSTOM)
        config.remarks = System.currentTimeMillis().toString()
        config.subscriptionId = subscriptionFilter
        Log.d("CUSTOM_CONFIG", "original server length = ${server.length}")
        val statsKey = "\"statsOutboundDownlink\""
        val loglevelKey = "\"loglevel\":\"warning\"},"
        val isContainStatKey = server.contains(statsKey)
       // Stats sections are added only if the text lacks the downlink stats key and contains the
       // exact log snippet. For example, {"log":{"loglevel":"warning"},"inbounds":[]} gets stats,
       // policy and api inserted before "inbounds". Other spacing or log levels leave the text
       // unchanged.
       val serverString =   if(!isContainStatKey){
           Log.d("CUSTOM_CONFIG", "original server doesn't contain the code")
           val kye = loglevelKey
           val index = server.indexOf(kye)
           if (index != -1) {
               val part1 = server.substring(0, index + kye.length)
               val part2 = server.substring(index + kye.length)

               // Insert the stats, policy and api sections right after the log section
               val updatedString = "$part1\"stats\":{},\"policy\":{\"levels\":{\"8\":{\"connIdle\":300,\"downlinkOnly\":1,\"handshake\":4,\"uplinkOnly\":1}},\"system\":{\"statsOutboundUplink\":true,\"statsOutboundDownlink\":true}},\"api\":{\"services\":[\"StatsService\"],\"tag\":\"api\"},$part2"
               updatedString
           }else{
               server
           }
        }else{
           Log.d("CUSTOM_CONFIG", "original server contains the code")
           server
        }

        Log.d("CUSTOM_CONFIG", "updated server length = ${serverString.length}")
        // Gson throws on malformed JSON, and nothing here catches it, so such input stores
        // nothing.
        config.fullConfig = Gson().fromJson(serverString, V2rayConfig::class.java)

        val key = MmkvManager.encodeServerConfig(config)
        serverStore?.encode(key, server)
        // Index 0 keeps the new server first in both lists, and the filters are not applied to it.
        serverGuids.add(0, key)

        serverList.add(0, ServersCache(key, config))
    }
    /**
     * Linear scan of the filtered list. The result is -1 when the guid is absent, for example when
     * the filters hide it.
     */
    fun indexOfServer(guid: String) :Int{
        serverList.forEachIndexed { index, pair ->
            if (pair.guid == guid) {
                return index
            }
        }
        return -1
    }
    fun reloadServers() {
        serverGuids = MmkvManager.loadServerGuids()
        // Locking on this keeps the clear-and-refill steps together for other code that also locks
        // on this view model.
        synchronized(this) {
            serverList.clear()
            for (guid in serverGuids) {
                // Guids whose config no longer decodes are skipped.
                val config = MmkvManager.decodeServerConfig(guid) ?: continue

                if (subscriptionFilter.isNotEmpty()
                    && subscriptionFilter != config.subscriptionId
                ) {
                    continue
                }

                if (remarksFilter.isNotEmpty() && !config.remarks.contains(remarksFilter)) {
                    continue
                }

                serverList.add(ServersCache(guid, config))
            }

        }

        // A whole-list change is posted as -1 rather than as one row.
        getIndexState().value = -1
    }

    private val msgReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            // A null intent gives null, and a missing key gives 0. Neither matches a branch, so
            // such broadcasts are ignored.
            val key = intent?.getIntExtra("key", 0)
            // Keys 11 and 31 set running to true, and 12, 32 and 41 set it to false; the log text
            // names each case.
            when (key) {
                11 -> {
                    getRunningState().value = true
                    Log.e("mMsgReceiver", "MSG_STATE_RUNNING -  isRunning ${getRunningState().value}")
                }
                12 -> {
                    getRunningState().value = false
                    Log.e("mMsgReceiver", "MSG_STATE_NOT_RUNNING -  isRunning ${getRunningState().value}")
                }
                31 -> {
                    getRunningState().value = true
                    Log.e("mMsgReceiver", "MSG_STATE_START_SUCCESS -  isRunning ${getRunningState().value}")
                }
                32 -> {
                    getRunningState().value = false
                    Log.e("mMsgReceiver", "MSG_STATE_START_FAILURE -  isRunning ${getRunningState().value}")
                }
                41 -> {
                    getRunningState().value = false
                    Log.e("mMsgReceiver", "MSG_STATE_STOP_SUCCESS -  isRunning ${getRunningState().value}")
                }
                61 -> {
                    Log.e("mMsgReceiver", "MSG_MEASURE_DELAY_SUCCESS : ${intent?.getStringExtra("content")}")
                    getDelayState().value = intent?.getStringExtra("content")
                }
                71 -> {
                    // Key 71 expects content to be a serializable Pair of guid and delay; any
                    // other type throws ClassCastException here.
                    @Suppress("UNCHECKED_CAST")
                    val result = intent?.getSerializableExtra("content") as Pair<String, Long>
                    Log.d("mMsgReceiver", "MSG_MEASURE_CONFIG_SUCCESS : ${result}")
                    MmkvManager.saveDelay(result.first, result.second)
                    // Saves the delay first, then posts that server's row, or -1 if it is no
                    // longer listed.
                    getIndexState().value = indexOfServer(result.first)

                }
            }
        }
    }

    /**
     * register the message receiver
     */
    fun registerMsgReceiver() {
        // Running reads false until a broadcast from the service says otherwise.
        getRunningState().value = false
        // The not-exported flag overload exists only from API 33, so older versions register
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getApplication<App>().registerReceiver(msgReceiver, IntentFilter("com.chekvpn.vpn2024.action.activity"),
                    Context.RECEIVER_NOT_EXPORTED)
            } else {
                getApplication<App>().registerReceiver(msgReceiver, IntentFilter("com.chekvpn.vpn2024.action.activity"))
            }
        } else {
            getApplication<App>().registerReceiver(msgReceiver, IntentFilter("com.chekvpn.vpn2024.action.activity"))
        }
        // Message 1 goes to the service only after the receiver is registered, so any broadcast
        // sent back in reply is not missed.
        V2RayServiceManager.sendMsgToService(getApplication<Application>(), 1)
    }

    /** The screen is gone for good: its receiver goes with it. */
    override fun onCleared() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // registerMsgReceiver must have run first.
        getApplication<App>().unregisterReceiver(msgReceiver)
        super.onCleared()
    }

    /**
     * test for the real ping
     */
    fun testAllRealPing() {
        // Tells V2RayTestService with key 72 before new results arrive. A failure to start the
        // service is printed and the test still runs.
        val context: Context = getApplication()
        try {
            val intent = Intent()
            intent.component = ComponentName(context, V2RayTestService::class.java)
            intent.putExtra("key", 72)
            intent.putExtra("content", "" as Serializable)
            context.startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Old delays are cleared, and -1 makes the whole list redraw without them.
        MmkvManager.clearTestResults()
        getIndexState().value = -1
        // The test runs over a snapshot, so a reload during the test does not change what is
        // measured.
        val t = serverList.toList()

        // Use a background coroutine to perform the long-running task
        testJob = viewModelScope.launch(Dispatchers.IO) {
            t.forEach {
                val result = DelayMeasurer.measure(getApplication(), it.guid)
                if (result.isValid()) {
                    val appContext: Context = getApplication()
                    val content = Pair(it.guid, result.delay())
                    try {
                        val intent = Intent()
                        intent.component = ComponentName(appContext, V2RayTestService::class.java)
                        intent.putExtra("key", 7)
                        intent.putExtra("content", content)
                        appContext.startService(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }

    }

    fun stopServerTest() {
        // Has no effect when no test was started.
        testJob?.cancel()
    }

    /** The guid of the listed server with the lowest measured delay, null when none answered. */
    fun bestServer(): String? {
        // Example: delays A=120, B unmeasured (-1) and C=80 give C. Ties keep the earlier server
        // in the list.
        val delays = MMKV.mmkvWithID("SERVER_AFF")
        return serverList.map { it.guid to (delays.decodeString(it.guid)?.let {
            Gson().fromJson(it, ServerAffiliationInfo::class.java).testDelayMillis } ?: -1L) }
            .filter { it.second >= 0 }.minByOrNull { it.second }?.first
    }

    /**
     * Delegates to the use case; the flow's values come from there.
     */
    suspend fun getOperatorsList(): Flow<String> = getOperatorsListUseCaseImpl.invoke()


    fun getSubscriptionFilter(): String {
        return subscriptionFilter
    }

    /**
     * Returned as MutableLiveData, so callers can set it as well as observe it.
     */
    fun getIndexState(): MutableLiveData<Int> {
        return indexState
    }

    fun getDelayState(): MutableLiveData<String> {
        return delayState
    }

    fun getRunningState(): MutableLiveData<Boolean> {
        return runningState
    }

    /**
     * Delegates the token to the use case and returns its response flow.
     */
    suspend fun sendFcmToken(token: String): Flow<FcmTokenResponse> = sendFcmTokenToServerUseCase.invoke(token)
}
