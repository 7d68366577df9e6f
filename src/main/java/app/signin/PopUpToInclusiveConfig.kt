/*
 * Sets a pop-up-to navigation option so that the target destination is also removed.
 */
package app.signin

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveConfig : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
