package app.analytics

import app.share.AnalyticsLogger

/** Puts [label] as the event name of a click's params (the "event" param, as [AnalyticsLogger.setEventName]). */
fun ClickActionsBuilder.logEvent(label: String) = AnalyticsLogger.setEventName(this, label)
