/*
 * Navigation popUpTo option that also removes the popped-to destination itself.
 */
package app.login

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
