/*
 * Handles a lock-screen click in one of two ways, picked by which public constructor built it.
 * Mode 0 logs the click and then starts a coroutine in the view model's scope. Any other mode
 * updates the ad visibility from isPlaying before logging the click with the review-icon action.
 */
package lockscreen.ui

import app.share.AnalyticsLogger
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.lockscreen.AdvanceQuizJob
import com.melsanix.voca.lockscreen.LockScreenActions
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.launch

class LockscreenClickAction private constructor(
    private val mode: Int,
    private val viewModel: LockscreenViewModel,
    private val context: Context,
    private val isPlaying: State<Boolean>,
) : () -> Unit {

    /**
     * Sets mode 0; putting context first is what tells this overload apart from the other one.
     */
    constructor(
        context: Context,
        viewModel: LockscreenViewModel,
        isPlaying: MutableState<Boolean>,
    ) : this(0, viewModel, context, isPlaying)

    /**
     * Sets mode 1 and accepts any read-only State.
     */
    constructor(
        viewModel: LockscreenViewModel,
        context: Context,
        isPlaying: State<Boolean>,
    ) : this(1, viewModel, context, isPlaying)

    override fun invoke() {
        when (mode) {
            0 -> {
                AnalyticsLogger.clickLockScreen(
                    FirebaseAnalytics.getInstance(context),
                    { LockScreenActions(2, isPlaying)(this) }
                )
                // Launched only after the click has been logged.
                viewModel.viewModelScope.launch(
                    block = { AdvanceQuizJob(viewModel) },
                )
            }

            else -> {
                // The ad shows only while nothing is playing; for example, isPlaying true gives
                // setAdVisible(false).
                viewModel.setAdVisible(!isPlaying.value)
                AnalyticsLogger.clickLockScreen(FirebaseAnalytics.getInstance(context), ReviewIconClickAction)
            }
        }
    }
}
