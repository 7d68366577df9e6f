package app.compose

import androidx.compose.material.SnackbarData
import kotlin.jvm.internal.Lambda

/**
 * Lambda that calls [SnackbarData.b] on the held snackbar data and returns Unit.
 */
class SnackbarDismissLambda(
    private val snackbarData: SnackbarData,
    private val mode: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Both branches call b(), so mode does not change what happens.
        when (mode) {
            0 -> snackbarData.b()
            else -> snackbarData.b()
        }
    }
}
