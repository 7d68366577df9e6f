/*
 * Holds the arguments of one of four composable calls and replays that call whenever it is invoked
 * with a Composer. target picks the callee: 0 goes to VisibilityToggle, 1 to
 * LockscreenWidgets.ActionButton, 2 to LockscreenContent.ConfirmButton, and any other value to
 * LockscreenContent.CancelButton.
 */
package app.lanrerix.ui

import androidx.compose.runtime.Composer
import com.melsanix.voca.lockscreen.LockscreenContent
import com.melsanix.voca.lockscreen.LockscreenWidgets
import kotlin.jvm.functions.Function0
import androidx.compose.runtime.updateChangedFlags

/** target に応じて再コンポーズ対象のコンポーザブルを呼び分けるラムダ。 */
private class DispatchingComposableLambda : (Composer, Int) -> Unit {
    private var target: Int = 0 // 0 = VisibilityToggle, 1 = ActionButton, 2 = ConfirmButton, それ以外 = CancelButton
    private var content: Function0<Unit>? = null
    private var flags: Int = 0
    private var allFlags: Int = 0

    constructor(allFlags: Int, flags: Int, target: Int, content: Function0<Unit>?) {
        this.target = target
        this.content = content
        this.flags = allFlags
        this.allFlags = flags
    }

    /**
     * Without a target argument, target stays 0, so invoke always calls VisibilityToggle.
     */
    constructor(allFlags: Int, flags: Int, content: Function0<Unit>?) {
        this.target = 0
        this.flags = allFlags
        this.content = content
        this.allFlags = flags
    }

    /**
     * The changed argument is not read; the stored flags are used.
     */
    override fun invoke(composer: Composer, changed: Int) { when (target) {
            0 -> VisibilityToggle(flags, updateChangedFlags(allFlags or 1), composer, content)
            // For targets 1, 2 and others, flags gets bit 1 set before updateChangedFlags, and
            // allFlags passes unchanged.
            1 -> LockscreenWidgets.ActionButton(updateChangedFlags(flags or 1), allFlags, composer, content)
            2 -> LockscreenContent.ConfirmButton(updateChangedFlags(flags or 1), allFlags, composer, content)
            else -> LockscreenContent.CancelButton(updateChangedFlags(flags or 1), allFlags, composer, content)
        }
    }
}
