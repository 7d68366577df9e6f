/*
 * Builds a click modifier during composition. Each call opens a replaceable group and reuses one
 * remembered interaction source. It picks a click handler from the variant and attaches it with no
 * indication. The start and end group calls must stay paired around this work.
 */
package app.study.stats

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import com.melsanix.voca.inapp.home.setting.ClickAction
import com.melsanix.voca.lockscreen.drawer.DrawerActionRunner
import kotlin.jvm.functions.Function3

class ClickableComposedModifier(
    private val state: MutableState<Any?>,
    private val variant: Int
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(273468502)
        // cache(false) never invalidates, so the same MutableInteractionSource survives every
        // recomposition.
        val interactionSource = composer.cache(false) { MutableInteractionSource() }
        // Variants 0, 1 and 2 each wrap the shared state in ClickAction with a different code. Any
        // other value, e.g. 5, goes to DrawerActionRunner with code 2.
        val onClick: () -> Unit = when (this.variant) {
            0 -> ClickAction(this.state, 6)
            1 -> ClickAction(this.state, 7)
            2 -> ClickAction(this.state, 23)
            else -> DrawerActionRunner(this.state, 2)
        }
        val result = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        )
        composer.endReplaceableGroup()
        return result
    }
}
