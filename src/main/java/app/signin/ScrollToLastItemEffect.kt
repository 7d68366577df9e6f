package app.signin

import app.ui.compose.LoadState

suspend fun ScrollToLastItemEffect(listState: LoadState) {
    // Targets index one below j() with zero offset; if j() returns 5, index 4.
    listState.g(listState.j() + -1, 0.0f)
}
