package config

/**
 * The app's newest version, whether updating is forced, the store page to update from, the
 * support mail address and the privacy policy's link.
 */
data class SmartMetrics(
    val appVersion: Float?,
    val forceUpdate: Boolean?,
    val googlePlayLink: String?,
    val emailAddress: String?,
    val policyLink: String?
)
