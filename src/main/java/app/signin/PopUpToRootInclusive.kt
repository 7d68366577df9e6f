package app.signin

import androidx.navigation.PopUpToBuilder

internal object PopUpToRootInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // Each invoke only sets the builder's a to true; nothing else changes.
        popUpTo.inclusive = true
    }
}
