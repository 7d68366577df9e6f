package app.signin

import androidx.navigation.PopUpToBuilder

/**
 * Makes popUpTo also remove the destination it names, not only the entries above it.
 */
object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
