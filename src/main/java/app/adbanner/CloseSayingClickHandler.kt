package app.adbanner

import androidx.compose.runtime.State
import app.analytics.ClickActionsBuilder
import app.share.AnalyticsLogger
import bitflags.AdStateLoading

/**
 * Logs the close click as saying_complete_close_<idx> when the state equals [AdStateLoading],
 * otherwise as saying_close_<idx>, with a _soft suffix when [isSoft] is set.
 */
class CloseSayingClickHandler(
    private val sayingIndex: Int,
    private val isSoft: Boolean,
    private val stateSource: State<Any?>,
) : Function1<ClickActionsBuilder, Unit> {
    override operator fun invoke(builder: ClickActionsBuilder) {
        // isSoft only affects the non-loading name. For example, index 3 gives
        // saying_complete_close_3, or saying_close_3_soft.
        val action = if (stateSource.value == AdStateLoading) {
            "saying_complete_close_$sayingIndex"
        } else {
            "saying_close_$sayingIndex${if (isSoft) "_soft" else ""}"
        }
        AnalyticsLogger.logClick(builder, action)
    }
}
