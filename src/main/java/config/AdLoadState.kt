package config

/**
 * Whether ads load through the VPN (for everyone, for users in Iran, for the others), the update
 * link and whether to connect automatically.
 */
data class AdLoadState(
    val loadByVpnForAll: Boolean,
    val loadByVpnForIran: Boolean,
    val loadByVpnForOthers: Boolean,
    val updateLink: String?,
    val autoConnect: Boolean
)
