/*
 * A click-logging action that passes the builder to AnalyticsLogger under the tutorial mission
 * reward name.
 */
package app.tutorial

import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger

val RewardDrawerClick: (ClickActionsBuilder) -> Unit = { onClick ->
    AnalyticsLogger.logClick(onClick, "tutorial_mission_reward")
}
