/*
 * Captures the arguments for OptionBox (type 0) or PhotoButton (type 1) and replays them when
 * invoked as a composable lambda. Both secondary constructors fill the same generic slots: text
 * holds the Modifier, scale holds the click handler and desc holds the title or icon.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melsanix.voca.inapp.home.setting.PhotoButton
import androidx.compose.runtime.updateChangedFlags

class SettingSectionComposable private constructor(private val type: Int, private val text: Modifier?, private val value: Boolean, private val scale: Function0<Unit>?, private val contentScale: Int, private val items: Int, private val desc: Any?) : Function2<Composer, Int, Unit> {

    constructor(modifier: Modifier?, enabled: Boolean, iconRes: Int?, onClick: Function0<Unit>?, changed: Int, defaults: Int) :
        this(1, modifier, enabled, onClick, changed, defaults, iconRes)

    /**
     * index goes into contentScale and changed into items, which is the reverse of the PhotoButton
     * constructor's slot use.
     */
    constructor(title: String?, index: Int, enabled: Boolean, modifier: Modifier?, onClick: Function0<Unit>?, changed: Int) :
        this(0, modifier, enabled, onClick, index, changed, title)

    override fun invoke(p1: Composer, p2: Int) {
        when (type) {
            // The String cast holds because only the title constructor sets type 0.
            0 -> { OptionBox(desc as String, contentScale, value, text, scale, p1, updateChangedFlags(items or 1)) }
            else -> { PhotoButton(text, value, desc as Int?, scale, p1, updateChangedFlags(contentScale or 1), items) }
        }
    }
}
