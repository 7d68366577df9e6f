/*
 * Marks a popUpTo inclusive, removing the target destination along with those above it; pass the
 * shared instance as builder.
 */
package app.nav

import androidx.navigation.PopUpToBuilder

internal class PopUpToInclusiveFirst : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }

    companion object {
        @JvmField
        val instance = PopUpToInclusiveFirst()
    }
}
