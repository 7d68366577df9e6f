package app.navgraph

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Sets the navigation argument's type to NavType.StringType.
object NullableStringArgument : Function1<NavArgumentBuilder, Unit> {
    /**
     * This sets the same type as NonNullStringArgument despite the name.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
