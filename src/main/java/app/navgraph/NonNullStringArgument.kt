package app.navgraph

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Sets the navigation argument's type to NavType.StringType.
object NonNullStringArgument : Function1<NavArgumentBuilder, Unit> {
    /**
     * This sets the same type as NullableStringArgument despite the name.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
