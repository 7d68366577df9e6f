/*
 * Function object that, given a click-actions builder, logs one fixed click event name through it.
 */
package com.melsanix.voca.lockscreen

import app.share.logClick
import app.analytics.ClickActionsBuilder

object ClickDrawerAction : (ClickActionsBuilder) -> Unit {

    override fun invoke(builder: ClickActionsBuilder) {
        builder.logClick("click_drawer_brief")
    }
}
