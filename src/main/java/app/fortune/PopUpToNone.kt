package app.fortune

import androidx.navigation.PopUpToBuilder

// Pops back to the target destination while keeping it on the back stack.
object PopUpToNone : Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        // False keeps the popUpTo destination itself and removes only the entries above it.
        p1.inclusive = false
    }
}
