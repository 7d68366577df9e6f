/*
 * Logs the floating open click as click_fortune_floating_open; DismissSheetAction sends it for
 * kind 0.
 */
package app.fortune

import app.analytics.ClickActionsBuilder
import app.share.logClick

internal object FortuneFloatingOpenClick : (ClickActionsBuilder) -> Unit {
    override fun invoke(builder: ClickActionsBuilder) {
        builder.logClick("click_fortune_floating_open")
    }
}
