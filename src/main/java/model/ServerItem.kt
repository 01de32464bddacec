package model

/**
 * One row of the server list: the location's name and flag, the operator's cloud ("cloud1" ...),
 * the server's delay text, its quality (a text starting with digits, e.g. "650ms") and its
 * address (a V2Ray JSON config or share links), which selecting the row imports.
 */
data class ServerItem(
    val name: String,
    val cloud: String,
    val delay: String,
    val flagUrl: String,
    val quality: String,
    val address: String
)
