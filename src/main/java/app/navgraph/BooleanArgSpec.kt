/*
 * Argument spec that types a navigation argument as Boolean, defaulting to false when absent.
 */
package app.navgraph

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BooleanArgSpec : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }
}
