/*
 * Hosts a dialog that loads a rewarded ad and tracks its load state. The dialog becomes
 * dismissible once that state leaves idle. It returns RESULT_OK when WorkManager work tagged with
 * the dialog's creation time finishes. The Compose states shouldClose, adState and workName are
 * shared with RewardAdListener, which writes them from ad callbacks. Drawing is delegated to
 * DispatchingComposable.
 */
package com.melsanix.voca.ui.ad.dialog

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import ad.BaseDialogActivity
import bitflags.FlagSet2
import bitflags.AdLoadStateIdle
import app.helpers.getRewardedAd
import com.melsanix.voca.inapp.MainApplication
import java.time.LocalDateTime
import app.adbanner.RewardAdListener
import app.theme.AppTheme

class AdBannerDialogActivity : BaseDialogActivity() {
    @Composable
    override fun DialogContent(
        intent: Intent,
        closeCallback: (Int, Intent?) -> Unit,
    ) {
        // Falls back to 3 when the intent carries no rewardCashValue extra.
        val rewardCashValue = intent.getIntExtra("rewardCashValue", 3)
        // Captured once per composition. Its toString() is the tag watched below, so the listener
        // and the observer must see this same instance.
        val workName = remember { mutableStateOf(LocalDateTime.now()) }
        val context = LocalContext.current
        val adState =
            remember {
                mutableStateOf<FlagSet2>(AdLoadStateIdle)
            }
        val canDismiss = remember { mutableStateOf(false) }
        // Passed to the listener under the name canDismiss. The local canDismiss above is a
        // separate flag that goes to DispatchingComposable.
        val shouldClose = remember { mutableStateOf(true) }
        val admobWrapper =
            remember {
                // getRewardedAd may return null; in that case no listener is attached and the held
                // state stays null.
                val wrapper = getRewardedAd(context, "YOUR_REWARDED_AD_UNIT_ID", null)
                wrapper?.setListener(
                    RewardAdListener(
                        rewardCash = rewardCashValue,
                        onReward = wrapper,
                        canDismiss = shouldClose,
                        adState = adState,
                        workName = workName
                    )
                )
                mutableStateOf(wrapper)
            }
        // On disposal, or when the held wrapper changes, the wrapper reference is dropped only
        // while shouldClose is still true.
        DisposableEffect(admobWrapper.value) {
            onDispose {
                if (shouldClose.value) {
                    admobWrapper.value = null
                }
            }
        }

        // Any state other than AdLoadStateIdle enables dismissal. Nothing here sets canDismiss
        // back to false.
        LaunchedEffect(adState.value) {
            if (adState.value != AdLoadStateIdle) {
                canDismiss.value = true
            }
        }

        // Closes the dialog once the work tagged with this dialog's start time has finished
        val lifecycleOwner = LocalLifecycleOwner.current
        // remember keeps the LiveData observer from being registered again on each recomposition.
        // The observer is bound to lifecycleOwner, so it stops when that owner is destroyed.
        remember {
        // Throws if MainApplication.workManager has not been set before this dialog composes.
        MainApplication.workManager!!.getWorkInfosByTagLiveData(workName.value.toString())
            .observe(lifecycleOwner) { workInfos ->
                if (workInfos.any { it.state.isFinished }) {
                    closeCallback(Activity.RESULT_OK, intent)
                }
            }
        }

        AppTheme.ApplyTheme {
            DispatchingComposable(
                effect = canDismiss,
                activity = this@AdBannerDialogActivity,
                rewardCashValue = rewardCashValue,
                admobWrapper = admobWrapper,
                adState = adState
            )
        }
    }
}
