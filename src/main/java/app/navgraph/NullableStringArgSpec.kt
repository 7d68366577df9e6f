/*
 * Argument spec that declares a navigation argument as a String that accepts null values.
 */
package app.navgraph

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableStringArgSpec : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
    }
}
