/*
 * Stores the arguments of one AnimatedProgressIndicator call so Compose can run that call again on
 * recomposition; the suppression gives access to updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adbanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

/**
 * [AnimatedProgressIndicator] 재구성 람다.
 */
class LoadingDialogLambda(
    val upTransport: Color,
    val trailingDimension: Color,
    val unitconvert: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The incoming changed value is ignored, and the stored flags are passed instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AnimatedProgressIndicator(
            upTransport, trailingDimension, unitconvert, composer,
            updateChangedFlags(this.changedFlags or 1),
            defaultFlags,
        )
    }
}
