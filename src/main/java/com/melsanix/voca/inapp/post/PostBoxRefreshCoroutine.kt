/*
 * Each invocation builds a fresh `ReceivedCardCountLoader` for the view model and runs it.
 */
package com.melsanix.voca.inapp.post

class PostBoxRefreshCoroutine(
    private val viewModel: PostBoxViewModel
) {
    suspend operator fun invoke() {
        ReceivedCardCountLoader(viewModel)()
    }
}
