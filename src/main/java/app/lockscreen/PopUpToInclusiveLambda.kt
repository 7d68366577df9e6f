/*
 * Function object that marks a navigation popUpTo as inclusive, so the target destination is
 * popped too.
 */
package app.lockscreen

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
