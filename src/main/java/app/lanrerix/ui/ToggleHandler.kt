/*
 * Handles a callback that receives an index and a done flag. It stores the flag in the shared
 * state. When both key and index are non-null, it adds or removes the word through the model and
 * passes a ClickAnalyticsAction that chooses the analytics label and snackbar.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.CoroutineScope

private class ToggleHandler(
    private val isChecked: MutableState<Boolean?>,
    private val key: String?,
    private val model: LanreRixModel,
    private val lockscreenViewModel: LockscreenViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val mode: Int
) : Function2<Int?, Boolean, Unit> {
    override fun invoke(index: Int?, isDone: Boolean) {
        // Mode 0 uses analytics actions 0/1, any other mode 2/3.
        val analyticsMode = if (mode == 0) 0 else 2

        // This is written even when key or index is null, so the state follows the checkbox while
        // the model stays untouched.
        isChecked.value = isDone

        if (key != null && index != null) {
            if (isDone) {
                // A true flag adds the word with the even action, which logs the bm_on value.
                model.addWord(
                    key,
                    ClickAnalyticsAction(
                        mode = analyticsMode,
                        context = context,
                        scope = scope,
                        scaffoldState = scaffoldState
                    ),
                    index
                )
            } else {
                // Runs only when unchecking, and always before removeWord.
                lockscreenViewModel.safeAddMoneyBag(index)
                // The remove action is one above the add action, so the off variant of the same
                // pair is logged.
                model.removeWord(
                    key,
                    ClickAnalyticsAction(
                        mode = analyticsMode + 1,
                        context = context,
                        scope = scope,
                        scaffoldState = scaffoldState
                    ),
                    index
                )
            }
        }
    }
}
