package app.state

import ads.ui.AdStateSnapshot
import androidx.compose.runtime.staticCompositionLocalOf
import app.ads2.InterstitialAdWrapper
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateHidden
import bitflags.AdLoadStateIdle
import bitflags.AdLoadStateLoading
import bitflags.AdLoadStateRetrying
import bitflags.AdLoadStateShown
import bitflags.FlagSet2
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** The run of one registered ad: active until the ad was closed or failed; [value] is its last snapshot (null once it ended). */
class AdStateRun(private val job: CompletableJob = Job()) : Job by job {
    var value: AdStateSnapshot? = AdStateSnapshot(0, 0, null, showAd = false, adReady = false, adLoading = false)

    fun finish() {
        value = null
        job.complete()
    }
}

/** The interstitial dialogs' ads: each registered ad's run, moved on by its listener's states. */
class AdStateMachine {
    private val runs = HashMap<InterstitialAdWrapper, AdStateRun>()
    private val visible = HashMap<InterstitialAdWrapper, Boolean>()

    /** Marks whether [wrapper]'s ad is on screen; a wrapper with no dialog registered is not kept. */
    fun setVisibility(wrapper: InterstitialAdWrapper, isVisible: Boolean) {
        if (wrapper in runs) visible[wrapper] = isVisible
    }

    fun isVisible(wrapper: InterstitialAdWrapper) = visible[wrapper] == true

    /** Registers [wrapper]'s dialog; a run that ended is started again. */
    fun registerDialog(wrapper: InterstitialAdWrapper) {
        if (runs[wrapper]?.isActive != true) runs[wrapper] = AdStateRun()
    }

    fun getState(wrapper: InterstitialAdWrapper): AdStateRun = runs.getOrPut(wrapper) { AdStateRun() }

    /** Drops [wrapper]'s run and visibility once its dialog has left the screen: the machine keeps no ad (nor its activity) of a closed screen. */
    fun release(wrapper: InterstitialAdWrapper) {
        runs.remove(wrapper)
        visible.remove(wrapper)
    }

    fun completeLoading(wrapper: InterstitialAdWrapper, ready: Boolean) = update(wrapper) { it.copy(adReady = ready, adLoading = false) }

    /** Moves [wrapper]'s run on with a listener's [state]; a closed or failed ad ends it. A released wrapper's late callbacks change nothing. */
    fun onState(wrapper: InterstitialAdWrapper, state: FlagSet2) {
        when (state) {
            AdLoadStateLoading, AdLoadStateRetrying -> update(wrapper) { it.copy(adLoading = true) }
            AdLoadStateIdle -> completeLoading(wrapper, true)
            AdLoadStateShown -> update(wrapper) { it.copy(showAd = true) }
            AdLoadStateHidden, AdLoadStateFailed -> runs[wrapper]?.finish()
            else -> Unit
        }
    }

    /** The state a snapshot stands for: shown, else loading, else idle (its button offered; the tap loads an ad not held). */
    fun toFlags(snapshot: AdStateSnapshot): FlagSet2 = when {
        snapshot.showAd -> AdLoadStateShown
        snapshot.adLoading && !snapshot.adReady -> AdLoadStateLoading
        else -> AdLoadStateIdle
    }

    private fun update(wrapper: InterstitialAdWrapper, change: (AdStateSnapshot) -> AdStateSnapshot) {
        val run = runs[wrapper] ?: return
        run.value = run.value?.let(change)
    }
}

/** The app's ad-state machine, one for the whole process. */
val LocalAdState = staticCompositionLocalOf { AdStateMachine() }
