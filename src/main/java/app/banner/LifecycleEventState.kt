/*
 * Observer callback that stores each lifecycle event it receives into a Compose state, so other
 * code can check the current phase.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleEventState(
    private val bannerState: MutableState<Lifecycle.Event?>
) :
    (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        bannerState.value = event
    }
}
