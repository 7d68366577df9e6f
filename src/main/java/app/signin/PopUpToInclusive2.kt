package app.signin

import androidx.navigation.PopUpToBuilder

/**
 * A popUpTo block that also pops the destination it names.
 */
internal object PopUpToInclusive2 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
