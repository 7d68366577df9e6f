/*
 * Types a navigation argument as String and sets nothing else on the builder.
 */
package app.navgraph

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringArgSpecPlain : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
