package com.melsanix.voca.inapp.home.shop

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import androidx.compose.runtime.mutableStateOf
import app.shop.sheet.BuyCoupon
import app.shop.sheet.FetchEffect
import app.shop.sheet.loadBrandAndNavigate
import app.shop.sheet.loadCategoryCountAction
import backend.SignedInRule
import backend.Store
import backend.readyForHome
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

    @get:Rule(order = 0)
    val signedIn = SignedInRule()

    /**
     * An empty rule launches nothing itself; it attaches to whichever compose activity
     * ActivityScenario launches.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun categoriesAndABrandsGoodsLoadAndBuyingSpendsCash() {
        val (tester, token) = signedIn.tester to signedIn.token
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var model: ShoppingViewModel
            // Default-key lookup, giving the activity's ShoppingViewModel instance.
            scenario.onActivity { model = ViewModelProvider(it)[ShoppingViewModel::class.java] }

            runBlocking { loadCategoryCountAction(model) }
            assertEquals(listOf(1, 2), model.categories.value!!.category.map { it.shop_giftshow_category_idx!!.toInt() })
            // The goods list is filled later on the main looper, so it is polled rather than read
            // at once.
            awaitOnMainLooper("the brand's goods", 30_000) { model.brandProductList.value != null }
            assertEquals(listOf("G0001", "G0002"), model.brandProductList.value!!.map { it.goods_code })

            runBlocking { loadBrandAndNavigate(model, 2) }
            assertEquals("B02", model.selectedBrand.value!!.brands!![0].brand_code)
            // Polls for G0003 at the head of the list, because the previous category's list stays
            // in place until it is replaced.
            awaitOnMainLooper("category 2's goods", 30_000) { model.brandProductList.value?.firstOrNull()?.goods_code == "G0003" }
            assertEquals(listOf("G0003", "G0004"), model.brandProductList.value!!.map { it.goods_code })

            val cash = tester.cash
            // As a type, BuyCoupon here resolves to the data class; as a call on the next line, it
            // resolves to the sheet's function.
            var bought: BuyCoupon? = null
            // The failure callback throws with the code, so a rejected purchase fails the test;
            // the success callback keeps the result.
            runBlocking { BuyCoupon(model, token, "G0003", { code, _ -> error("code $code") }) { bought = it } }
            // The price is spent; a first purchase gets its bonus back.
            assertEquals(cash - 1700 + bought!!.first_purchase_bonus_cash!!, tester.cash)
            // The purchase's tr_id must match the last coupon the server recorded for the tester.
            assertEquals(tester.coupons.last().trId, bought!!.tr_id)
        }
    }

    /** A goods page that cannot load (here signed out) still ends its request, so the list can ask again. */
    @Test
    fun aGoodsPageThatFailsStillEndsItsRequest() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var model: ShoppingViewModel
            scenario.onActivity { model = ViewModelProvider(it)[ShoppingViewModel::class.java] }
            // The token is cleared after the view model exists, so the request goes out signed
            // out.
            runBlocking { UserRepository(signedIn.context.userInfoDataStore).saveAccessToken(null) }

            var ended = false
            // The end callback is the only signal awaited; the test passes once it runs, whatever
            // the request's result.
            model.launchRequest(1, null, 2) { ended = true }
            awaitOnMainLooper("the request's end", 30_000) { ended }
        }
    }

    /** From the launcher: a brand's chip on the shop's second tab reads the brand's name and its count of goods. */
    @Test
    fun aBrandsChipReadsItsGoodsCount() {
        signedIn.standIn.store.goods += Store.Goods("G0009", "도서상품권", "B09", "책나라", 2, 9800)
        val app = signedIn.context as Application
        readyForHome(app)
        // Started with the package's launcher intent, so the app opens along its normal start path
        // after readyForHome.
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            // Waits for the text to appear, then sends OnClick to the first matching node.
            fun tap(text: String) = compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
                .also { compose.onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick) }
            // A longer wait, since the home screen must load in full before the shop tab can be
            // tapped.
            compose.waitUntil(60_000) { compose.onAllNodesWithText("학습노트", substring = true).fetchSemanticsNodes().isNotEmpty() }
            tap("쇼핑")
            tap("편의점")
            tap("책나라")
            compose.waitUntil(30_000) { compose.onAllNodesWithText("책나라1").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** A goods page fetch that runs before the count has come sends nothing and is not left busy. */
    @Test
    fun aFetchBeforeTheCountIsNotLeftBusy() {
        val busy = mutableStateOf(false)
        // Runs the effect's body once, outside any composition, with a null count and busy set to
        // false beforehand.
        FetchEffect(mutableStateOf(2), busy, mutableStateOf(true), mutableStateOf<Int?>(null), null, mutableStateOf<String?>(null), mutableStateOf(false), null)
            .invokeSuspend(Unit)
        // busy is still false afterwards, so the page fetch is not left marked as running.
        assertEquals(false, busy.value)
    }
}
