/*
 * Sets the view_popup parameter to view_tomorrow on a click builder rather than logging a click
 * name.
 */
package app.fortune

import app.analytics.ClickActionsBuilder

internal object ViewTomorrowPopupClick : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(builder: ClickActionsBuilder) {
        builder.param("view_popup", "view_tomorrow")
    }
}
