/*
 * Logs the samefriend share click as click_samefriend_share on a click builder.
 */
package app.fortune

import app.analytics.ClickActionsBuilder
import app.share.logClick

internal object SamefriendShareClick : Function1<ClickActionsBuilder, Unit> {
    override fun invoke(builder: ClickActionsBuilder) =
        builder.logClick("click_samefriend_share")
}
