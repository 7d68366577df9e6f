package app.signin

import androidx.navigation.PopUpToBuilder

/**
 * Each invoke only sets the builder's a to true; nothing else changes.
 */
internal object PopUpToLoginInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
