package config

/**
 * The ad settings: which ads show (the main screen's rewarded ad among them), their ad units, the
 * smart-splash intervals in app launches, and the delays (seconds) around connecting and
 * disconnecting. A unit may be absent.
 */
data class SmartConfig(
    var appOpenActive: Boolean,
    var appOpenInIran: Boolean,
    val appOpenAdUnit: String?,
    val intConActive: Boolean,
    val interstitialConnectAdUnit: String?,
    val intDisActive: Boolean,
    val interstitialDisconnectAdUnit: String?,
    val rewIntDisActive: Boolean,
    val rewardInterstitialDisConnectAdUnit: String?,
    val rewActive: Boolean,
    val rewardAdUnit: String?,
    val bannerNativeAdUnit1: String?,
    val intSmartConActive: Boolean,
    val intSmartDisconnectActive: Boolean,
    val interstitialSmartConnectAdUnit: String?,
    val interstitialSmartDisconnectAdUnit: String?,
    val intSmartConInterval: Int,
    val intSmartDisconnectInterval: Int,
    val connectDelay: Int,
    val disConnectDelay: Int,
    val showAdmobAds: Boolean
)
