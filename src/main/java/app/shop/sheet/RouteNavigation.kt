/*
 * Wraps a route name, such as ShoppingDetail, as a Marker value.
 */
package app.shop.sheet

class RouteNavigation(val routeName: String) : Marker
