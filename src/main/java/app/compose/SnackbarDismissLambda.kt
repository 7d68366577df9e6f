package app.compose

import androidx.compose.material.SnackbarData
import kotlin.jvm.internal.Lambda

/**
 * Lambda that calls [SnackbarData.dismiss] on the held snackbar data and returns Unit.
 */
class SnackbarDismissLambda(
    private val snackbarData: SnackbarData,
    private val mode: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Both branches call dismiss(), so mode does not change what happens.
        when (mode) {
            0 -> snackbarData.dismiss()
            else -> snackbarData.dismiss()
        }
    }
}
