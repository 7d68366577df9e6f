package jalbeno

import androidx.compose.runtime.MutableState
import com.melsanix.voca.lockscreen.closeDrawer
import com.melsanix.voca.lockscreen.DrawerSwipeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kinds 0 and 1 call onDismiss and hide the popup; other kinds launch a coroutine for the handler
class DismissAction(
    private val kind: Int,
    private val enabled: Boolean,
    private val onDismiss: Any,
    private val state: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // When enabled is false, no kind of action does anything.
            0, 1 -> if (enabled) {
                @Suppress("UNCHECKED_CAST")
                (onDismiss as () -> Unit)()
                // Setting this to false hides the popup, because showPopup shows it only while
                // this is true.
                @Suppress("UNCHECKED_CAST")
                val s = state as MutableState<Boolean>
                s.value = false
            }
            else -> if (enabled) {
                // For these kinds, onDismiss must be a CoroutineScope and state a
                // DrawerSwipeState, or the casts throw.
                (onDismiss as CoroutineScope).launch { (state as DrawerSwipeState).closeDrawer() }
            }
        }
    }
}
