@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.alarm

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import app.home.MenuActionLambda
import com.melsanix.voca.R

@Suppress("UNCHECKED_CAST")
class BenefitMenuItem : (Composer, Int) -> Unit {
	val onClick: (ClickHandler) -> Unit
	
	/**
	 * changed is not stored. Only the event callback is kept.
	 */
	constructor(onEvent: (ClickHandler) -> Unit, changed: Int) {
		
		this.onClick = onEvent
		
	}
	
	override fun invoke(composer: Composer, changed: Int) {
		
		// When the changed bits mask to 2 and the composer is skipping, the previous output is
		// kept and nothing below runs.
		if (changed and 11 == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			val label = StringResources_androidKt.a(R.string.benefit, composer)
			val menuText = StringResources_androidKt.a(R.string.benefit_in_app_menu_text, composer)
			// Weight 1 with fill true lets the item take the remaining space in its column.
			val data = with(ColumnScopeInstance) { Modifier.weight(1.0F, true) }
			
			composer.startReplaceableGroup(1157296644)
			val onClick = this.onClick
			
			// The click lambda is remembered and rebuilt only when onClick changes, so
			// recomposition keeps the same instance.
			val painter = composer.changed(onClick)
			var var2 = composer.rememberedValue()
			if (painter || var2 == Composer.Empty) {
				var2 = MenuActionLambda(1, onClick)
				composer.updateRememberedValue(var2)
			}
			
			composer.endReplaceableGroup()
			DefaultAction.MenuItem(R.drawable.item_benefit_coin_menu, 0, composer, data, label, menuText, (var2 as () -> Unit))
		}
		
	}
}
