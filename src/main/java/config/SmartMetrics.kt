package config

/**
 * The app's newest version, whether updating is forced, and the store page to update from.
 */
data class SmartMetrics(
    val appVersion: Float?,
    val forceUpdate: Boolean?,
    val googlePlayLink: String?
)
