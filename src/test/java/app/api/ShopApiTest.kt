/*
 * Walks the shop path with the tester's token: categories, then the goods of the first category,
 * then buying the first goods item. A purchase while the tester has cash must answer 20000 with a
 * non-empty tr_id. After the tester's cash is set to zero in the rule's store, the same purchase
 * must answer 10504.
 */
package app.api

import app.network.HttpClientModule
import backend.BackendStandInRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var shopApi: ShopApi
    private lateinit var token: String

    @Before
    fun setUp() {
        shopApi = ShopApi(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun buyingACouponTakesCashAndAnsweredNotEnoughCashWhenShort() = runBlocking {
        val categories = shopApi.fetchCategories(token)
        assertEquals(20000, categories.code)
        val categoryId = categories.data!!.category.first().shop_giftshow_category_idx!!

        // Only the first goods item is used, both for the paid purchase and for the short one
        // below.
        val goods = shopApi.fetchGoods(token, categoryId, null, 1).data!!.goods
        val bought = shopApi.buyCoupon(token, goods.first().goods_code!!)
        assertEquals(20000, bought.code)
        assertTrue(bought.data!!.tr_id!!.isNotEmpty())

        val tester = standIn.store.userByProvider("kakao-tester")!!
        // Cash is set on the user record the store returns, and that is what makes the next
        // purchase come up short.
        tester.cash = 0
        assertEquals(10504, shopApi.buyCoupon(token, goods.first().goods_code!!).code)
    }
}
