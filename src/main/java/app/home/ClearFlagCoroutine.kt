/*
 * Sets the view model's cashCompleteVisible flag to false when run is called.
 */
package app.home

import com.melsanix.voca.inapp.home.home.HomeViewModel

/** Suspending-function body. */
class ClearFlagCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        viewModel.cashCompleteVisible.value = false
    }
}
