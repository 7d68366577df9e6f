package locals

import androidx.compose.runtime.staticCompositionLocalOf
import bitflags.AdLoadStateNone
import bitflags.FlagSet2

/** The ad state of the dialog around a composable; none until a screen provides one. */
val LocalAdDialogState = staticCompositionLocalOf<FlagSet2> { AdLoadStateNone }
