package app.ui.compose

// Only requires a non-null state; nothing is stored.
class ScreenStateHolder(state: LoadState)
