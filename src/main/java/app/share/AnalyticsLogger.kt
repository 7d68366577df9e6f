/*
 * Sends the app's Firebase Analytics events, each through a ParametersBuilder block. Every event
 * helper ends in send, which runs the caller's block on a new builder and logs the resulting
 * bundle under one fixed event name. Several helpers are only second or third names that forward
 * to another helper, so different names can produce the same event or the same key. The param
 * helpers each write one string under one key into the builder they are given, so they take effect
 * only when called inside an event block before send reads the bundle. The top-level extensions
 * let call sites write analytics.logEvent { logClick("x") } without naming the object.
 */
package app.share

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

/**
 * Logs the app's Firebase Analytics events. Each event helper sends one event under its own name
 * with the params its block puts; each param helper puts the given label under its own key.
 */
object AnalyticsLogger {
    /**
     * Custom event names, passed to logEvent exactly as written; the other events use
     * FirebaseAnalytics.Event constants.
     */
    const val EVENT_LOCK_SCREEN = "click_lockscreen"
    const val EVENT_DRAWER = "click_drawer"
    const val EVENT_REVIEW_STOP = "review_stop"
    const val EVENT_PUSH_SEND = "send_event"
    const val EVENT_TUTORIAL = "tutorial"

    /** Builds the params with [block] and logs them under [name]. */
    @JvmStatic
    fun send(analytics: FirebaseAnalytics, name: String, block: ParametersBuilder.() -> Unit) {
        // A new builder is made for each call, so the params of one event never carry into the
        // next. The bundle is read only after the whole block has run.
        analytics.logEvent(name, ParametersBuilder().apply(block).bundle)
    }

    /**
     * Sends under SELECT_CONTENT. log, dispatch and both SELECT_CONTENT extensions at the bottom
     * forward here, so all of them produce the same event.
     */
    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, block: ParametersBuilder.() -> Unit) =
        send(analytics, FirebaseAnalytics.Event.SELECT_CONTENT, block)

    @JvmStatic
    fun log(analytics: FirebaseAnalytics, block: ParametersBuilder.() -> Unit) = logEvent(analytics, block)

    @JvmStatic
    fun dispatch(analytics: FirebaseAnalytics, block: ParametersBuilder.() -> Unit) = logEvent(analytics, block)

    /**
     * Only this helper and the logLockScreenEvent extension send click_lockscreen.
     */
    @JvmStatic
    fun clickLockScreen(analytics: FirebaseAnalytics, block: ParametersBuilder.() -> Unit) =
        send(analytics, EVENT_LOCK_SCREEN, block)

    @JvmStatic
    fun clickDrawer(analytics: FirebaseAnalytics, block: ParametersBuilder.() -> Unit) =
        send(analytics, EVENT_DRAWER, block)

    /**
     * A second name for clickDrawer; both send click_drawer.
     */
    @JvmStatic
    fun logDrawerEvent(analytics: FirebaseAnalytics, block: ParametersBuilder.() -> Unit) =
        clickDrawer(analytics, block)

    @JvmStatic
    fun logReviewStop(analytics: FirebaseAnalytics, block: ParametersBuilder.() -> Unit) =
        send(analytics, EVENT_REVIEW_STOP, block)

    @JvmStatic
    fun logSendEvent(analytics: FirebaseAnalytics, block: ParametersBuilder.() -> Unit) =
        send(analytics, EVENT_PUSH_SEND, block)

    @JvmStatic
    fun logTutorialEvent(analytics: FirebaseAnalytics, block: ParametersBuilder.() -> Unit) =
        send(analytics, EVENT_TUTORIAL, block)

    /** Logs a screen view, sending [screenName] as both screen name and screen class. */
    @JvmStatic
    fun logScreenView(analytics: FirebaseAnalytics, screenName: String) =
        send(analytics, FirebaseAnalytics.Event.SCREEN_VIEW) {
            // Both params get the same string, so the screen name and the screen class always
            // match in reports.
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        }

    /**
     * The "click" key, also written by setClickName and by the ParametersBuilder.logClick
     * extension.
     */
    @JvmStatic
    fun logClick(builder: ParametersBuilder, label: String) = builder.param("click", label)

    @JvmStatic
    fun setClickName(builder: ParametersBuilder, label: String) = logClick(builder, label)

    /**
     * Writes the standard CONTENT_TYPE key, the one that goes with the SELECT_CONTENT events
     * above.
     */
    @JvmStatic
    fun applyLabel(builder: ParametersBuilder, label: String) =
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, label)

    @JvmStatic
    fun logPushEvent(builder: ParametersBuilder, label: String) = builder.param("push", label)

    @JvmStatic
    fun putAction(builder: ParametersBuilder, label: String) = builder.param("action", label)

    @JvmStatic
    fun addAction(builder: ParametersBuilder, label: String) = putAction(builder, label)

    @JvmStatic
    fun addEvent(builder: ParametersBuilder, label: String) = builder.param("event", label)

    @JvmStatic
    fun setEventName(builder: ParametersBuilder, label: String) = addEvent(builder, label)

    @JvmStatic
    fun putButtonName(builder: ParametersBuilder, label: String) = builder.param("button", label)

    @JvmStatic
    fun setButtonName(builder: ParametersBuilder, label: String) = putButtonName(builder, label)

    /**
     * setDrawerName, clickParam and logClickDrawer all write this same "drawer" key.
     */
    @JvmStatic
    fun setDrawerName(builder: ParametersBuilder, label: String) = builder.param("drawer", label)

    @JvmStatic
    fun clickParam(builder: ParametersBuilder, label: String) = setDrawerName(builder, label)

    @JvmStatic
    fun logClickDrawer(builder: ParametersBuilder, label: String) = setDrawerName(builder, label)

    @JvmStatic
    fun menuParam(builder: ParametersBuilder, label: String) = builder.param("menu", label)

    @JvmStatic
    fun putItem(builder: ParametersBuilder, label: String) = builder.param("item", label)

    @JvmStatic
    fun setItemName(builder: ParametersBuilder, label: String) = putItem(builder, label)

    @JvmStatic
    fun setScreenName(builder: ParametersBuilder, label: String) =
        builder.param(FirebaseAnalytics.Param.SCREEN_NAME, label)

    @JvmStatic
    fun putTarget(builder: ParametersBuilder, label: String) = builder.param("target", label)

    /**
     * The key is sent exactly as written, with no prefix added.
     */
    @JvmStatic
    fun putComponent(builder: ParametersBuilder, label: String) = builder.param("lkscreen_component", label)

    @JvmStatic
    fun logIconClick(builder: ParametersBuilder, label: String) = builder.param("icon", label)
}

/**
 * analytics.logEvent { } and analytics.logAnalyticsEvent { } both send SELECT_CONTENT through
 * AnalyticsLogger.logEvent.
 */
fun FirebaseAnalytics.logEvent(block: ParametersBuilder.() -> Unit) = AnalyticsLogger.logEvent(this, block)

fun FirebaseAnalytics.logLockScreenEvent(block: ParametersBuilder.() -> Unit) =
    AnalyticsLogger.clickLockScreen(this, block)

fun FirebaseAnalytics.logTutorialEvent(block: ParametersBuilder.() -> Unit) =
    AnalyticsLogger.logTutorialEvent(this, block)

fun FirebaseAnalytics.logAnalyticsEvent(block: ParametersBuilder.() -> Unit) = AnalyticsLogger.logEvent(this, block)

fun ParametersBuilder.logClick(label: String) = AnalyticsLogger.logClick(this, label)
