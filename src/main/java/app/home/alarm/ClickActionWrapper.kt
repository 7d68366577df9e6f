/*
 * Pairs click action data with an optional label so it can serve as a ClickHandler.
 */
package app.home.alarm

import clickaction.ClickActionData

class ClickActionWrapper(
    val clickActionData: ClickActionData,
    val label: String?
) : ClickHandler
