package ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The smart-disconnect interstitial that the smart splash loads, held for the screens after it.
 */
object AdStore {
    @JvmStatic
    var interstitial: InterstitialAd? = null
}
