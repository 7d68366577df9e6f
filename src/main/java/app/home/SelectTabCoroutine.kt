/*
 * Scrolls navState to the page that matches route. Shop routes go to page 1, coupon routes to page
 * 2, and "setting" to page 3.
 */
package app.home

import app.ui.compose.LoadState

/** Suspending-function body. */
class SelectTabCoroutine(
    private val route: String?,
    private val navState: LoadState,
) {
    suspend fun run() {
        val isShop = route == "shopPage" || route == "ShoppingDetail"
        val isCoupon = route == "couponPage" || route == "CouponDetail"
        // A null route or any other route leaves the current page unchanged.
        when {
            isShop -> {
                navState.animateScrollToPage(1, 0f)
            }

            isCoupon -> {
                navState.animateScrollToPage(2, 0f)
            }

            route == "setting" -> {
                navState.animateScrollToPage(3, 0f)
            }
        }
    }
}
