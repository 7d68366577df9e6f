package com.melsanix.voca.inapp.home.shop

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.shop.sheet.BuyCoupon
import app.shop.sheet.loadBrandAndNavigate
import app.shop.sheet.loadCategoryCountAction
import backend.SignedInRule
import backend.awaitOnMainLooper
import com.melsanix.data.BuyCoupon
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shop as the app's DI graph builds it: categories, a brand's goods, and buying goods with cash. */
@RunWith(RobolectricTestRunner::class)
class ShoppingTest {

    @get:Rule
    val signedIn = SignedInRule()

    @Test
    fun categoriesAndABrandsGoodsLoadAndBuyingSpendsCash() {
        val (tester, token) = signedIn.tester to signedIn.token
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var model: ShoppingViewModel
            scenario.onActivity { model = ViewModelProvider(it)[ShoppingViewModel::class.java] }

            runBlocking { loadCategoryCountAction(model) }
            assertEquals(listOf(1, 2), model.categories.value!!.category.map { it.shop_giftshow_category_idx!!.toInt() })
            awaitOnMainLooper("the brand's goods", 30_000) { model.brandProductList.value != null }
            assertEquals(listOf("G0001", "G0002"), model.brandProductList.value!!.map { it.goods_code })

            runBlocking { loadBrandAndNavigate(model, 2) }
            assertEquals("B02", model.selectedBrand.value!!.brands!![0].brand_code)
            awaitOnMainLooper("category 2's goods", 30_000) { model.brandProductList.value?.firstOrNull()?.goods_code == "G0003" }
            assertEquals(listOf("G0003", "G0004"), model.brandProductList.value!!.map { it.goods_code })

            val cash = tester.cash
            var bought: BuyCoupon? = null
            runBlocking { BuyCoupon(model, token, "G0003", { code, _ -> error("code $code") }) { bought = it } }
            // The price is spent; a first purchase gets its bonus back.
            assertEquals(cash - 1700 + bought!!.first_purchase_bonus_cash!!, tester.cash)
            assertEquals(tester.coupons.last().trId, bought!!.tr_id)
        }
    }
}
