package app.home.alarm

/**
 * The click events that the home tab's menu tiles, banners and routes hand to HomeEventHandler.
 */
sealed interface ClickHandler {
    /** Closes the current home overlay. */
    object MissionContentLambda : ClickHandler

    /** Navigates to the route of that name. */
    class RouteAction(val routeName: String) : ClickHandler

    /** A tap on one of the home menu tiles. */
    class MenuItemAction(val menuItem: MenuItem) : ClickHandler
}
