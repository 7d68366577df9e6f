package animation

import androidx.compose.runtime.FloatState

/**
 * A float state handed to the lock screen's threshold check, which reads it as a [FloatState].
 */
interface FloatStateHolder : FloatState
