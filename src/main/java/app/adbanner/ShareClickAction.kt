package app.adbanner

import androidx.compose.runtime.State
import app.click.AppScope
import app.share.AnalyticsLogger

class ShareClickAction(private val onShare: () -> Unit, 
    private val index: Int,
    private val loading: Boolean,
    private val loadingState: State<Boolean>) : () -> Unit {
    override fun invoke() {
        // The click is logged before onShare runs, so the event is already recorded even if
        // onShare throws.
        AnalyticsLogger.logClick(
            actions = AppScope.create(),
            configure = CloseSayingClickHandler(index, loading, loadingState)
        )

        onShare()
    }
}
