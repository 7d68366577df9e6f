/*
 * Wraps the arguments of an icon-and-text action button in an object that can be called later as a
 * composable lambda with a Composer. The stored case index picks what gets drawn. Index 0 draws
 * DefaultAction.MenuItem, and any other index draws LockscreenComposablesKt.ActionButton. Both
 * receive the same icon, title, subtitle, modifier and click handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.alarm

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melsanix.voca.lockscreen.LockscreenComposablesKt

class ActionButtonContent : (Composer, Int) -> Unit {
	val modifier: Modifier
	val title: String
	val subtitle: String
	val onClick: () -> Unit
	val iconRes: Int
	val changedFlags: Int
	val caseIndex: Int
	
	/**
	 * This constructor always sets case 0, so the result draws the menu-item form.
	 */
	constructor(iconRes: Int, title: String, subtitle: String, modifier: Modifier, onClick: () -> Unit, changedFlags: Int) {
		
		this.caseIndex = 0
		this.iconRes = iconRes
		this.title = title
		this.subtitle = subtitle
		this.modifier = modifier
		this.onClick = onClick
		this.changedFlags = changedFlags
		
	}
	
	/**
	 * Use this constructor when the caller chooses the target; 1 or any other non-zero index gives
	 * the lockscreen button.
	 */
	constructor(modifier: Modifier, title: String, subtitle: String, onClick: () -> Unit, iconRes: Int, changedFlags: Int, caseIndex: Int) {
		
		this.caseIndex = caseIndex
		this.modifier = modifier
		this.title = title
		this.subtitle = subtitle
		this.onClick = onClick
		this.iconRes = iconRes
		this.changedFlags = changedFlags
		
	}
	
	override fun invoke(composer: Composer, changed: Int) {
		Content(composer, changed)
	}
	
	fun Content(composer: Composer, i: Int) {
		when (this.caseIndex) {
			0 -> {
				// Every branch sends the construction-time flags, with the lowest bit set, through
				// updateChangedFlags; the changed value passed to invoke is not forwarded to the
				// callee.
				DefaultAction.MenuItem(this.iconRes, updateChangedFlags(this.changedFlags or 1), composer, this.modifier, this.title, this.subtitle, this.onClick)
			}
			1 -> {
				LockscreenComposablesKt.ActionButton(updateChangedFlags(this.changedFlags or 1), this.iconRes, composer, this.modifier, this.title, this.subtitle, this.onClick)
			}
			else -> {
				LockscreenComposablesKt.ActionButton(updateChangedFlags(this.changedFlags or 1), this.iconRes, composer, this.modifier, this.title, this.subtitle, this.onClick)
			}
		}
	}
}
