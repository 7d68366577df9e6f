package app.shop.sheet

/** A request, handed to a click's result callback, to open the screen of [route]. */
data class Navigation(val route: String)
