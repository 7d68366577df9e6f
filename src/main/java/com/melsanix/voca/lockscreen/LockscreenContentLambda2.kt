/*
 * Holds every argument of one LockscreenContent call so the call can be made again later with a
 * fresh composer. invoke ignores its own flags argument: it sets the lowest bit of the captured
 * changed value, passes that through updateChangedFlags, and forwards changedFlags unchanged. The
 * values and callbacks are fixed at construction, so each repeat call uses the same ones as the
 * first call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.lockscreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restarts [LockscreenContentKt.LockscreenContent] with the captured arguments.
 */
internal class LockscreenContentLambda2(
    private val value: Int,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val checked: Boolean,
    private val selected: Boolean,
    private val expanded: Boolean,
    private val onValueChange: Function1<Int, Unit>,
    private val onSelect: Function1<Int, Unit>,
    private val onClick: Function0<Unit>,
    private val changed: Int,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        LockscreenContentKt.LockscreenContent(
            value = value,
            enabled = enabled,
            modifier = modifier,
            checked = checked,
            selected = selected,
            expanded = expanded,
            onValueChange = onValueChange,
            onSelect = onSelect,
            onClick = onClick,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            changedFlags = changedFlags,
        )
    }
}
