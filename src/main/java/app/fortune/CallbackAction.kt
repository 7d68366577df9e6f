package app.fortune

import adstate.AdFlags
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import ads.ui.InterstitialAdListener
import ads.ui.StateConfigSaver
import ads.ui.noFillTimeout
import app.ads2.InterstitialAdWrapper
import app.prefs.AdStateConfigRepository
import app.prefs.adStateConfigDataStore
import app.state.AdStateMachine
import app.toast.ToastHelper
import bitflags.AdLoadStateIdle
import bitflags.AdLoadStateLoading
import bitflags.AdLoadStateNone
import bitflags.FlagSet2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The interstitial dialog's point button: a tap loads the ad (retried up to three times, failed
 * after the seven-second no-fill timeout) and shows it once loaded; a tap on a loaded ad shows it.
 * Each state the ad reaches is saved under the dialog's key and moves the ad-state machine on.
 */
class CallbackAction(
    private val onDisplayed: (InterstitialAdWrapper?) -> Unit,
    private val wrapper: InterstitialAdWrapper?,
    private val context: Context,
    private val stateValue: State<FlagSet2>,
    private val adState: AdStateMachine
) : (FlagSet2) -> Unit {
    override fun invoke(state: FlagSet2) {
        val ad = wrapper ?: return
        when (state) {
            // A button not yet tapped (or one offered as ready) loads its ad unless AppLovin holds it.
            AdLoadStateNone, AdLoadStateIdle -> if (ad.isReady) show(ad) else load(ad)
            // Loading, on screen, saved or failed: the tap does nothing.
            else -> Unit
        }
    }

    private fun load(ad: InterstitialAdWrapper) {
        val saver = StateConfigSaver(AdStateConfigRepository(context.adStateConfigDataStore), 0)
        val onStateChange: (FlagSet2) -> Unit = { newState ->
            saver(newState)
            adState.onState(ad, newState)
            // The ad asked for by the tap shows as soon as it has loaded.
            if (newState == AdLoadStateIdle && AdFlags.interstitialPending) show(ad)
        }
        ad.setAdListener(
            InterstitialAdListener(
                ad.placementName ?: "", onStateChange, { onDisplayed(ad) }, { adState.setVisibility(ad, it) },
                MAX_RETRIES, ad, context, mutableStateOf(0), stateValue, mutableStateOf(ToastHelper())
            )
        )
        AdFlags.interstitialPending = true
        onStateChange(AdLoadStateLoading)
        ad.startLoad(0)
        CoroutineScope(Dispatchers.Main).launch { noFillTimeout(onStateChange, context, ad, stateValue) }
    }

    private fun show(ad: InterstitialAdWrapper) {
        AdFlags.interstitialPending = true
        ad.show(ad.placementName)
    }

    private companion object {
        const val MAX_RETRIES = 2
    }
}
