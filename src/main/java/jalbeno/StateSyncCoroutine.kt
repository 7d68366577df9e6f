package jalbeno

import kotlinx.coroutines.flow.first
import androidx.compose.runtime.MutableState
import mh.i_2

// Copies the value read from localState into state
class StateSyncCoroutine(
    private val localState: i_2<Boolean>,
    private val state: MutableState<Boolean>
) {
    /**
     * Assigning state.value recomposes every composable that reads that state.
     */
    suspend fun run() {
        state.value = localState.first()
    }
}
