/*
 * Holds captured arguments and renders one of two ad dialogs. Variant 0 treats payload as an
 * InterstitialAdWrapper for AdDialog, and any other variant treats it as a String for
 * AdDialogByName.
 */
package ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ads2.InterstitialAdWrapper
import bitflags.FlagSet2

/** Re-renders one of the two ad dialogs with the captured arguments. */
class QuizContentLambda(
    private val variant: Int,
    private val modifier: Modifier,
    private val text: String,
    private val index: Int,
    private val count: Int,
    private val stateValue: FlagSet2,
    private val onClick: (Any) -> Unit,
    private val onSelect: (InterstitialAdWrapper?) -> Unit,
    private val onRetry: () -> Unit,
    private val onResult: (Any) -> Unit,
    private val payload: Any
) {
    @Composable
    fun renderContent() {
        // Each cast throws ClassCastException if payload does not match the variant. The two
        // dialogs take text and payload in different argument positions.
        when (variant) {
            0 -> AdDialog(modifier,
                payload as InterstitialAdWrapper, index, count, text, stateValue, onClick, onSelect, onRetry, onResult)
            else -> AdDialogByName(modifier, text, index, count,
                payload as String, stateValue, onClick, onSelect, onRetry, onResult)
        }
    }
}
