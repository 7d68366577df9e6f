/*
 * Pairs click-action data with an optional route name as a Marker value.
 */
package app.shop.sheet

import clickaction.ClickActionData

class ClickActionRoute(
    val clickActionData: ClickActionData,
    val routeName: String?
) : Marker
