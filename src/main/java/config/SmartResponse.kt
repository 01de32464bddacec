package config

/**
 * The settings config: ad loading, the ad settings and the app's version facts.
 */
data class SmartResponse(
    val adLoadState: AdLoadState,
    val settings: SmartSettings,
    val metrics: SmartMetrics
)
