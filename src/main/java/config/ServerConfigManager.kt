package config

import util.MmkvManager

object ServerConfigManager {
    /**
     * Starts a fresh server list before the smart splash imports the config it picks.
     */
    @JvmStatic
    fun prepare() = MmkvManager.removeAllServers()
}
