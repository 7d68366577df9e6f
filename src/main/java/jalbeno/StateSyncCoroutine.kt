package jalbeno

import androidx.compose.runtime.MutableState
import com.facebook.applinks.b_2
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
        state.value = b_2.x(localState)
    }
}
