/*
 * Fills the bubble with a 268dp-wide point card whose close tap dismisses the popup.
 */
package jalbeno

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Bubble content: the point card, whose close button dismisses the popup
class PopupContent(
    private val pointValue: Int,
    private val visible: Boolean,
    private val onClose: () -> Unit,
    private val dismissState: MutableState<Boolean>
) {
    @Composable
    operator fun BoxScope.invoke() {
        val contentModifier = Modifier.width(268.dp)
        // Kind 0 runs onClose and then sets dismissState false, but only while visible; it is
        // rebuilt when any of these three inputs change.
        val onClose = remember(visible, onClose, dismissState) { DismissAction(0, visible, onClose, dismissState) }
        pointCard(contentModifier, pointValue, onClose)
    }
}
