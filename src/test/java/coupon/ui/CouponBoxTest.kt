/*
 * Each test seeds the store's tester with coupons built from the store's goods and saves that
 * tester's access token. It then sets the activity content to a NavHost that starts at the
 * "Coupon" route with MainNavGraph. The tests drive the Compose tree: paging as the list scrolls,
 * a coupon's use leading to its PIN, and the empty texts of two tabs.
 */
package coupon.ui

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import backend.Store
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coupon box of a signed-in user, from the main graph's Coupon route. */
@RunWith(RobolectricTestRunner::class)
class CouponBoxTest {

    /**
     * Order 0 makes the backend rule the outer one, so its store exists before the compose rule
     * launches MainActivity.
     */
    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    /**
     * The activity is launched by this rule, and openCouponBox later replaces its content.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Each code must match one of the store's goods, or first throws. The returned tester is the
     * user whose coupons were added.
     */
    private fun openCouponBox(vararg goods: String): Store.User {
        val tester = standIn.store.userByProvider("kakao-tester")!!
        for (code in goods) {
            val item = standIn.store.goods.first { it.code == code }
            // The PIN uses the coupon count before this one is added: the first coupon gets PIN0,
            // the second PIN1, and so on.
            tester.coupons += Store.Coupon(standIn.store.nextId(), item, "TR$code", "PIN${tester.coupons.size}", Store.now())
        }
        // The token is saved before the content is set, so the coupon box loads as this user.
        runBlocking { UserRepository(compose.activity.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        compose.runOnUiThread {
            compose.activity.setContent {
                val nav = rememberNavController()
                // MainNavGraph's extra state starts as a pair of nulls.
                NavHost(nav, startDestination = "Coupon", builder = MainNavGraph(nav, remember { mutableStateOf(null to null) }))
            }
        }
        return tester
    }

    @Test
    fun theUsableCouponsComeAPageOfTwentyAtATimeAsTheListIsScrolled() {
        // The oldest coupon is the 21st, on the second page.
        openCouponBox("G0001", *Array(20) { "G0003" })
        // Waits for the first page to show. The older coupon's text must not be in the tree yet.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("바나나우유").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("아메리카노 T").assertDoesNotExist()

        // Index 20 is the last row of the first page: the tab row plus twenty coupons, counting
        // from 0.
        compose.onNode(hasScrollAction()).performScrollToIndex(20)

        // The second page adds one row (index 21, after the tab row and twenty coupons).
        compose.waitUntil(30_000) { runCatching { compose.onNode(hasScrollAction()).performScrollToIndex(21) }.isSuccess }
        // The older coupon's text appears only once the second page has loaded.
        compose.onNodeWithText("아메리카노 T").assertExists()
    }

    @Test
    fun usingACouponShowsItsPinOnTheDetailPage() {
        // A single coupon, so its PIN is PIN0.
        openCouponBox("G0004")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("사용하기").fetchSemanticsNodes().isNotEmpty() }

        // The use button opens the detail page.
        compose.onNodeWithText("사용하기").performClick()

        // The detail page shows the PIN and the goods' name.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("PIN0").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("삼각김밥").assertExists()
    }

    @Test
    fun anEmptyTabShowsItsEmptyText() {
        // No coupons at all, so the default tab shows its empty text.
        openCouponBox()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("아직 쿠폰이 없습니다.", substring = true).fetchSemanticsNodes().isNotEmpty() }

        // Switching to the used tab must swap in that tab's own empty text.
        compose.onNodeWithText("사용완료").performClick()

        compose.waitUntil(30_000) { compose.onAllNodesWithText("아직 사용완료 한 쿠폰이 없습니다.", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
