/*
 * Animates the given LoadState to page 2 with zero page offset.
 */
package app.signin

import app.ui.compose.LoadState

suspend fun preferenceSaveCoroutine(authRepository: LoadState) {
    authRepository.animateScrollToPage(2, 0.0f)
}
