/*
 * Dispatches shop screen events by type. Route events navigate; click-action events log analytics
 * and open the banner link; brand events reset paging and request that brand; page-range events
 * reset filters, scroll up and load through the view model. The handler writes the brand, page and
 * tag states it is given, so the screen reads them back. Unmatched event types are ignored.
 */
package app.shop.sheet

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 상점 화면의 ShopEvent를 처리한다.
 */
class ShopEventHandler(
    private val navController: NavController?,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val viewModel: ShoppingViewModel,
    private val selectedBrandState: MutableState<Int>,
    private val selectedPageState: MutableState<Int>,
    private val selectedTagState: MutableState<Int>,
    private val lazyListState: LazyListState,
) : (Marker) -> Unit {
    override fun invoke(event: Marker) {
        when (event) {
            is RouteNavigation -> {
                // 전달받은 경로로 이동
                navController?.navigate(event.routeName)
            }

            is ClickActionRoute -> {
                // Button analytics are logged only when the event carries a route name.
                val button = event.routeName
                if (button != null) {
                    val firebaseAnalytics: FirebaseAnalytics =
                        FirebaseAnalytics.getInstance(context)
                    Bundle()
                        .apply { putString("click_button", button) }
                        .run { firebaseAnalytics.logEvent("click_btn", this) }
                }
                // Launched rather than awaited, so invoke returns without waiting for the link to
                // open.
                coroutineScope.launch {
                    BannerClickEffect(context, navController, event)
                }
                // The banner event is logged for every click-action event, whether or not a route
                // name was present.
                val bannerAnalytics: FirebaseAnalytics =
                    FirebaseAnalytics.getInstance(context)
                Bundle()
                    .apply { putString("inapp_setting", "click_invitebanner") }
                    .run { bannerAnalytics.logEvent("click_banner", this) }
            }
            is BrandRoute -> {
                selectedBrandState.value = event.brandId
                // The page is reset to 1 before readIndex reads it, so the request uses the reset
                // page rather than the previous one.
                selectedPageState.value = 1
                val page = readIndex(selectedPageState)
                viewModel.launchRequest(
                    event.categoryId,
                    event.brandCode,
                    page,
                    EmptyCallback,
                )
            }
            is PageRange -> {
                // A tag change resets the page to 1 and the brand to 0 before loading.
                selectedPageState.value = 1
                selectedTagState.value = event.end
                selectedBrandState.value = 0
                coroutineScope.launch {
                    ScrollToTopEffect(lazyListState)
                }
                // The load runs in viewModelScope while the scroll runs in the screen scope, so
                // the load keeps going if the screen scope is cancelled.
                viewModel.viewModelScope.launch {
                    loadBrandAndNavigate(
                        viewModel = viewModel,
                        itemId = event.start,
                    )
                }
            }
            else -> {
            }
        }
    }
}
