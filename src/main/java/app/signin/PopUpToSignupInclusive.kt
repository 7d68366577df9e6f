package app.signin

import androidx.navigation.PopUpToBuilder

internal object PopUpToSignupInclusive : Function1<PopUpToBuilder, Unit> {
    /**
     * Each invoke only sets the builder's a to true; nothing else changes.
     */
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
