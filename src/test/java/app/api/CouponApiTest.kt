/*
 * Buys goods "G0003" through the shop API with a seeded user's token, then lists that user's
 * coupons and expects exactly one, named "바나나우유". The purchase reply itself is not checked.
 */
package app.api

import app.network.HttpClientModule
import backend.BackendStandInRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponApiTest {

    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var api: CouponApiImpl
    private lateinit var token: String

    @Before
    fun setUp() {
        api = CouponApiImpl(HttpClientModule.provideHttpClient())
        token = standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)
    }

    @Test
    fun aBoughtCouponIsListedAsUsable() = runBlocking {
        ShopApi(HttpClientModule.provideHttpClient()).buyCoupon(token, "G0003")

        // The coupon list is fetched with 0 and 0 as its first two arguments. The single() fails
        // the test unless the coupon just bought is the only one listed.
        val coupons = api.fetchCouponList(0, 0, token).data!!.getCouponList()
        assertEquals("바나나우유", coupons.single().getGoodsName())
    }
}
