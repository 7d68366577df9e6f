/*
 * Reusable popUpTo option that also pops the target destination itself.
 */
package app.login

import androidx.navigation.PopUpToBuilder

object PopUpInclusiveLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: PopUpToBuilder) {
        navOptionsBuilder.inclusive = true
    }
}
