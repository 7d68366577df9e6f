/*
 * A function object with two uses selected by kind. Kind 0 fills a LazyListScope: it adds a
 * CouponListItem first, then reads the selected tab from loading and, for tab 0 or 1, adds a hint
 * when the search text is empty, a fixed placeholder when that tab's list is empty, or one
 * CouponItem per coupon. Kind 1 launches the sign-up/login coroutine when it receives a true
 * BooleanEvent. Each kind dereferences only its own constructor arguments with !!.
 */
package coupon.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.signin.SignupLoginCoroutine
import app.prefs.UserRepository
import com.melsanix.data.Coupon
import com.melsanix.voca.inapp.home.coupon.CouponViewModel
import com.melsanix.voca.inapp.signup.SignupViewModel
import events.BooleanEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.image.ConfigBlock
import signupform.SignupFormState

class CouponListBuilder(
    private val kind: Int,
    private val context: Context? = null,
    private val repository: UserRepository? = null,
    private val coroutineScope: CoroutineScope? = null,
    private val navController: NavController? = null,
    private val loading: MutableState<Int>? = null,
    private val searchText: State<String?>? = null,
    private val couponsState: State<ArrayList<Coupon>?>? = null,
    private val stateBox: State<ArrayList<Coupon>?>? = null,
    private val list: List<String>? = null,
    private val model: CouponViewModel? = null,
    private val signupModel: SignupViewModel? = null,
    private val errorState: MutableState<Boolean>? = null,
    private val agreeState: SignupFormState? = null,
    private val name: String? = null,
    private val email: String? = null,
) : (Any?) -> Unit {
    private fun readSelected(tabState: MutableState<Int>): Int {
        return tabState.value
    }

    override operator fun invoke(value: Any?) {
        if (kind == 0) {
            val scope = value as LazyListScope
            // This item is added before the tab check, so it appears for every tab value,
            // including values outside 0 and 1.
            scope.item {
                CouponListItem(
                    context!!,
                    repository!!,
                    coroutineScope!!,
                    navController!!,
                    loading!!,
                    list!!,
                )()
            }
            // The same loading state handed to the CouponListItem doubles as the selected tab
            // index.
            val selectedTab = readSelected(loading!!)
            if (selectedTab != 0) {
                if (selectedTab != 1) {
                    // Any tab other than 0 or 1, such as 2, leaves the list with only the
                    // CouponListItem.
                    return
                }
                val query = searchText!!.value
                // A null or empty search text shows the hint instead of any coupons.
                if (query.isNullOrEmpty()) {
                    scope.item {
                        SecondTabLoginHintItem(context!!, navController!!)
                    }
                    return
                }
                val stored = stateBox!!.value
                // A non-null empty list shows the fixed placeholder, while a null list falls
                // through and renders zero items.
                if (stored != null && stored.size == 0) {
                    scope.item(null, null, CouponListSingletons.emptySecondTab)
                    return
                }
                val coupons = stored ?: emptyList()
                // Keys are null, so items are identified by position, and ListItemMapper supplies
                // each item's content type through the ConfigBlock transform.
                scope.items(
                    coupons.size,
                    null,
                    ListItemMapper(1, ConfigBlock.configW, coupons, ),
                ) { index ->
                    with(
                        CouponItemsBuilder(
                            1,
                            coupons,
                            model!!,
                            navController!!
                        )
                    ) { renderItem(index) }
                }
                return
            }
            // Tab 0 mirrors tab 1 but reads couponsState and uses the kind-0 builder, mapper
            // transform and placeholder.
            val query = searchText!!.value
            if (query.isNullOrEmpty()) {
                scope.item {
                    LoginCouponHintItem(context!!, navController!!)
                }
                return
            }
            val stored = couponsState!!.value
            if (stored != null && stored.size == 0) {
                scope.item(null, null, CouponListSingletons.emptyFirstTab)
                return
            }
            val coupons = stored ?: emptyList()
            scope.items(
                coupons.size,
                null,
                ListItemMapper(0, ConfigBlock.configA, coupons, ),
            ) { index ->
                with(
                    CouponItemsBuilder(
                        0,
                        coupons,
                        model!!,
                        navController!!
                    )
                ) { renderItem(index) }
            }
        } else {
            // Only a non-null event whose value is true launches the coroutine; null or false
            // returns at once.
            val event = value as BooleanEvent?
            if (event?.value != true) return
            // The coroutine runs in the supplied scope, so invoke returns without waiting for it
            // to finish.
            coroutineScope!!.launch {
                SignupLoginCoroutine(
                    signupModel!!,
                    repository!!,
                    loading!!,
                    errorState!!,
                    agreeState!!,
                    context!!,
                    name!!,
                    email!!,
                    couponsState!!,
                    null,
                ).invoke()
            }
        }
    }
}
