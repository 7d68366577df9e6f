/*
 * Marks a popUpTo call inclusive, so the target destination is popped too.
 */
package app.signin

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : Function1<PopUpToBuilder, Unit> {
    override fun invoke(value: PopUpToBuilder) {
        value.inclusive = true
    }
}
