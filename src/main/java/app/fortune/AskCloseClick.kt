/*
 * Logs the ask-popup close click as click_ask_close on an analytics click builder.
 */
package app.fortune

import app.analytics.ClickActionsBuilder
import app.share.logClick

internal object AskCloseClick : (ClickActionsBuilder) -> Unit {
    override fun invoke(builder: ClickActionsBuilder) =
        builder.logClick("click_ask_close")
}
