/*
 * Copies the settings config into AppPrefs one setter per field: the ad flags, units, intervals
 * and delays from settings.config, the version facts from metrics, and from adLoadState only
 * updateLink and autoConnect.
 */
package datasource

import app.prefs.AppPrefs
import config.AdLoadState
import config.SmartMetrics
import config.SmartSettings

/**
 * Stores the settings config in AppPrefs, where the app reads it back.
 */
class SettingsConfigLocalDataSource {
    fun save(adLoadState: AdLoadState, settings: SmartSettings, metrics: SmartMetrics) {
        val config = settings.config
        AppPrefs.setAppOpenActive(config.appOpenActive)
        AppPrefs.setAppOpenInIran(config.appOpenInIran)
        // Ad units may be null, and they are passed to AppPrefs as null.
        AppPrefs.setAppOpenAdUnit(config.appOpenAdUnit)
        AppPrefs.setIntConActive(config.intConActive)
        AppPrefs.setInterstitialConnectAdUnit(config.interstitialConnectAdUnit)
        AppPrefs.setIntDisActive(config.intDisActive)
        AppPrefs.setInterstitialDisconnectAdUnit(config.interstitialDisconnectAdUnit)
        AppPrefs.setRewIntDisActive(config.rewIntDisActive)
        AppPrefs.setRewardInterstitialDisConnectAdUnit(config.rewardInterstitialDisConnectAdUnit)
        AppPrefs.setRewActive(config.rewActive)
        AppPrefs.setRewardAdUnit(config.rewardAdUnit)
        AppPrefs.setBannerNativeAdUnit1(config.bannerNativeAdUnit1)
        AppPrefs.setIntSmartConActive(config.intSmartConActive)
        AppPrefs.setIntSmartDisconnectActive(config.intSmartDisconnectActive)
        AppPrefs.setInterstitialSmartConnectAdUnit(config.interstitialSmartConnectAdUnit)
        AppPrefs.setInterstitialSmartDisconnectAdUnit(config.interstitialSmartDisconnectAdUnit)
        AppPrefs.setIntSmartConInterval(config.intSmartConInterval)
        AppPrefs.setIntSmartDisconnectInterval(config.intSmartDisconnectInterval)
        AppPrefs.setConnectDelay(config.connectDelay)
        AppPrefs.setDisConnectDelay(config.disConnectDelay)
        AppPrefs.setShowAdmobAds(config.showAdmobAds)
        // The metrics fields are all nullable and are stored as given, null included.
        AppPrefs.setAppVersion(metrics.appVersion)
        AppPrefs.setForceUpdate(metrics.forceUpdate)
        AppPrefs.setGooglePlayLink(metrics.googlePlayLink)
        AppPrefs.setEmailAddress(metrics.emailAddress)
        AppPrefs.setPolicyLink(metrics.policyLink)
        // The three loadByVpn flags of AdLoadState are not written by this method.
        AppPrefs.setUpdateLink(adLoadState.updateLink)
        AppPrefs.setAutoConnect(adLoadState.autoConnect)
    }
}
