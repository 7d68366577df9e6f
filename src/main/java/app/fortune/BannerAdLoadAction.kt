package app.fortune

import androidx.compose.runtime.MutableState
import app.ad.BannerAd
import app.ad.state.AdLoading
import app.ad.state.AdState

/**
 * Marks the banner as loading and starts loading the held BannerAd.
 */
class BannerAdLoadAction(private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Any> {
    override fun invoke(): Any {
        (second as MutableState<Boolean>).value = true
        (third as MutableState<BannerAd?>).value?.load(0)
        // Loading is marked even when there is no BannerAd to load.
        first as MutableState<AdState>
        first.value = AdLoading;

        return Unit
    }
}
