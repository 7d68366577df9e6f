package app.ui.actions

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.ui.recordModifierCall

class RippleClickableModifier(
    private val hideIndication: Boolean,
    private val enabled: Boolean,
    private val label: String?,
    private val role: Role?,
    private val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {

    // Body of a composed modifier: a throttled clickable without ripple when hideIndication is set
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        recordModifierCall(changed, modifier, "\$this\$composed", composer, -1547717364)
        var state = composer.rememberedValue()
        // This state is created only once per call site. Later recompositions reuse it, so
        // lastEventTime and the 500 ms throttle carry over between recompositions.
        if (state === Composer.Empty) {
            state = BenefitAction()
            composer.updateRememberedValue(state)
        }
        val throttle = state as BenefitAction
        composer.startReplaceableGroup(134925187)
        val indication: Indication? =
            if (hideIndication) null
            else composer.consume(LocalIndication)
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-492369756)
        var remembered = composer.rememberedValue()
        // The interaction source is remembered as well, so press state is not lost on
        // recomposition.
        if (remembered === Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        // A new lambda is made on each composition, but it wraps the remembered throttle, so
        // timing is shared between them.
        val action = {
            // Clicks within 500 ms of the previous one are ignored; the time is stamped even for
            // skipped clicks.
            if (System.currentTimeMillis() - throttle.lastEventTime >= 500L) {
                onClick()
            }
            throttle.lastEventTime = System.currentTimeMillis()
        }
        val result = Modifier.clickable(
            interactionSource = remembered as MutableInteractionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = label,
            role = role,
            onClick = { action() },
        )
        // This closes the group opened by recordModifierCall; every group start must stay paired
        // with an end.
        composer.endReplaceableGroup()
        return result
    }
}
