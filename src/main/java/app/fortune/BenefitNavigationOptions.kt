package app.fortune

import androidx.navigation.NavOptionsBuilder

// Navigation options that pop back to the benefit page without removing it.
object BenefitNavigationOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        // The string must match the registered route, and only the entries above that page are
        // popped.
        p1.popUpTo("BenefitPage", PopUpToNone)
    }
}
