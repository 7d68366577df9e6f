/*
 * Handles two sheet clicks in one class. The Context-first constructor makes kind 0, which logs
 * the floating-open click and then shows the modal bottom sheet. The sheet-first constructor makes
 * kind 1, which either works on the visible sheet or ends the screen.
 */
package app.fortune

import android.app.Activity
import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import com.google.firebase.analytics.FirebaseAnalytics
import app.login.BottomSheetShowCoroutine
import app.share.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 logs the floating-open click and opens the sheet; kind 1 closes a visible
 * sheet or, when none is shown, finishes the activity.
 */
internal class DismissSheetAction private constructor(
    private val kind: Int,
    private val context: Context,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    constructor(
        context: Context,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
    ) : this(0, context, scope, sheetState)

    constructor(
        sheetState: ModalBottomSheetState,
        scope: CoroutineScope,
        context: Context,
    ) : this(1, context, scope, sheetState)

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent(FortuneFloatingOpenClick)
                // show() suspends, so it runs in a coroutine launched in scope and invoke returns
                // at once.
                scope.launch {
                    sheetState.show()
                }
            }

            else -> {
                // When the sheet is hidden, context must be an Activity; the cast fails for any
                // other Context.
                if (sheetState.isVisible) {
                    scope.launch(
                        block = { BottomSheetShowCoroutine(sheetState) },
                    )
                } else {
                    (context as Activity).finish()
                }
            }
        }
    }
}
