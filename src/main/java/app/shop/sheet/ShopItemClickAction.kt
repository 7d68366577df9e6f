/*
 * Handles a click using untyped fields that are read according to kind. Kind 0 builds a brand
 * route for a callback, kind 1 starts a tab analytics job in a coroutine scope, and any other kind
 * reports an ad's load state and may show a toast. The field types must match the kind, or the
 * casts throw.
 */
package app.shop.sheet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.adbanner.RewardComposables
import app.adbanner.SayingClickHandler
import app.scope.AppScope
import app.share.AnalyticsLogger
import app.lanrerix.ui.TabAnalyticsLogger
import app.toast.ToastHelper
import app.ui.compose.LoadState
import bitflags.AdDisplayFailed
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateIdle
import com.melsanix.data.shop.ShopBrandsItem
import com.melsanix.voca.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShopItemClickAction(
    private val position: Int,
    private val kind: Int,
    private val callback: Any?,
    private val value: Any?,
    private val item: Any?,
) : Function0<Unit> {
    /**
     * Brand-click form, which always sets kind 0.
     */
    constructor(
        callback: Function1<Any?, Unit>,
        position: Int,
        value: Int?,
        item: ShopBrandsItem,
    ) : this(position, 0, callback, value, item)

    private fun handleClick() {
        when (kind) {
            0 -> {
                // A null brand id becomes 0, and a null brand code becomes an empty string.
                val brandId = value as Int?
                val brandCode = (item as ShopBrandsItem).brandCode
                (callback as Function1<Any?, Unit>)(
                    BrandRoute(position, brandId ?: 0, brandCode ?: ""),
                )
            }
            1 -> {
                val scope = callback as CoroutineScope
                scope.launch(
                    block = TabAnalyticsLogger(value as LoadState, position, item as Context, null),
                )
            }
            else -> {
                // Each handled state sends SayingClickHandler with position and a code: 1 for
                // idle, 2 for load failure and 3 for display failure. Any other state does
                // nothing.
                val state = RewardComposables.stateValue(value as State<*>)
                if (state == AdLoadStateIdle) {
                    AnalyticsLogger.dispatch(
                        AppScope.scope(),
                        SayingClickHandler(position, 1),
                    )
                } else if (state == AdLoadStateFailed) {
                    AnalyticsLogger.dispatch(
                        AppScope.scope(),
                        SayingClickHandler(position, 2),
                    )
                    // Only the load-failure case uses item and callback: item as a MutableState
                    // holding the toast helper, and callback as the Context for the message.
                    val toastHelper = (item as MutableState<*>).value as ToastHelper
                    val context = callback as Context
                    val message = context.getString(R.string.ad_network_load_fail_message)
                    toastHelper.show(context, message)
                } else if (state == AdDisplayFailed) {
                    AnalyticsLogger.dispatch(
                        AppScope.scope(),
                        SayingClickHandler(position, 3),
                    )
                }
            }
        }
    }

    override fun invoke() {
        handleClick()
    }
}
