/*
 * Holds the arguments for one settings row and, when invoked with a Composer, draws it as
 * radioItem (kind 0) or speedOption (kind 1). The two public constructors take the same types, and
 * only the order of label and isChecked tells them apart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SettingContentLambda private constructor(
    private val kind: Int,
    private val isChecked: Boolean,
    private val label: String,
    private val onClick: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Label first gives kind 1, which draws speedOption.
     */
    constructor(
        label: String,
        isChecked: Boolean,
        onClick: Function0<Unit>,
        changed: Int
    ) : this(
        1,
        isChecked,
        label,
        onClick,
        changed
    )

    /**
     * isChecked first gives kind 0, which draws radioItem.
     */
    constructor(
        isChecked: Boolean,
        label: String,
        onClick: Function0<Unit>,
        changed: Int
    ) : this(
        0,
        isChecked,
        label,
        onClick,
        changed
    )

    /**
     * Both branches pass the stored changed value with bit 1 set; the i argument from invoke is
     * ignored.
     */
    fun Content(composer: Composer, i: Int) {
        when (kind) {
            0 -> radioItem(updateChangedFlags(changed or 1), composer, label, onClick, isChecked)
            else -> speedOption(updateChangedFlags(changed or 1), composer, label, onClick, isChecked)
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        Content(composer, i)
    }
}
