/*
 * Adds a click_open analytics parameter that names the cash bag amount. For example, amount 10
 * with soft true gives rv_bag_cash_10_soft.
 */
package app.adbanner

import app.analytics.ClickActionsBuilder

class ClickOpenAnalyticsLambda(private val amount: Int, private val soft: Boolean) : (ClickActionsBuilder) -> Unit {
    override fun invoke(actionsBuilder: ClickActionsBuilder) {
        val suffix = if (soft) "_soft" else ""
        actionsBuilder.param("click_open", "rv_bag_cash_$amount$suffix")
    }
}
