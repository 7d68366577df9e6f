/*
 * Replays one of four composable calls with arguments captured earlier, exposed as a
 * Function2<Composer, Int, Unit> whose Int argument is ignored. kind picks the call: 0 for
 * PulsingBox, 1 for TryAgainAnswerButton, 2 for FortuneStarLoadingDialog, and any other value for
 * TensorUtils.showDialog. target and callback are stored untyped and cast in invoke, so a kind
 * paired with the wrong target type throws ClassCastException there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.function.ThreeArgFunction
import app.ops.TensorUtils
import app.adbanner.MoneyBagComposables
import com.melsanix.voca.ui.ad.dialog.FortuneStarLoadingDialogViewModel
import jalbeno.LastChanceQuizUi

class ComposableBlock private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val target: Any?,
    private val callback: Function<*>,
    private val arg: Int,
    private val changed: Int

) : Function2<Composer, Int, Unit> {

    constructor(
        modifier: Modifier, flag: Boolean, content: ThreeArgFunction, arg: Int, changed: Int
    ) : this(0, flag, modifier, content, arg, changed)

    constructor(scope: RowScope, arg: Int, isDone: Boolean, func: () -> Unit, changed: Int) : this(
        1,
        isDone,
        scope,
        func,
        arg,
        changed
    )

    /**
     * This is the only constructor that reaches kind 2 or showDialog. kind comes last here but
     * first in the private primary constructor.
     */
    constructor(
        flag: Boolean,
        target: Any?,
        callback: Function<*>,
        arg: Int,
        changed: Int,
        kind: Int
    ) : this(
        kind,
        flag,
        target,
        callback,
        arg,
        changed
    )

    override fun invoke(composer: Composer, int: Int) {
        when (kind) {
            0 -> LoadingDialogs.PulsingBox(
                target as Modifier,
                flag,
                callback as ThreeArgFunction,
                composer,
                updateChangedFlags(arg or 1),
                changed
            )

            // Kind 1 passes arg as the button's own Int and puts changed, with bit 1 set, through
            // updateChangedFlags. The other kinds put arg through updateChangedFlags and pass
            // changed last as the mask.
            1 -> LastChanceQuizUi.TryAgainAnswerButton(
                target as RowScope,
                arg,
                flag,
                callback as () -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
            2 -> MoneyBagComposables.FortuneStarLoadingDialog(
                flag,
                target as FortuneStarLoadingDialogViewModel,
                callback as () -> Unit,
                composer,
                updateChangedFlags(arg or 1),
                changed
            )

            else -> TensorUtils.showDialog(
                flag,
                target as Int?,
                callback as (Int?) -> Unit,
                composer,
                updateChangedFlags(arg or 1),
                changed
            )
        }
    }
}
