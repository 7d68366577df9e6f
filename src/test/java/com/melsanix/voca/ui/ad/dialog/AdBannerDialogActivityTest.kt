package com.melsanix.voca.ui.ad.dialog

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.ads2.RewardedAdWrapper
import backend.SignedInRule
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The reward ad dialog (a manifest activity): its rewarded ad loads, is shown and rewards the user;
 * the reward points worker stores the reward on the server and its end closes the dialog.
 */
// WorkManager is one per process and keeps the first test's app, so the reward's test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class AdBannerDialogActivityTest {

    // A phone creates the manifest's providers at process start; this host creates one on first use.
    @get:Rule(order = 0)
    val signedIn = SignedInRule { context.contentResolver.acquireContentProviderClient("com.melsanix.voca.admoduleinitprovider")!!.close() }

    private val tester = signedIn.tester

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<AdBannerDialogActivity>()

    /** An ad as AppLovin hands it to the callbacks (no revenue). */
    private val ad = Proxy.newProxyInstance(MaxAd::class.java.classLoader, arrayOf(MaxAd::class.java)) { _, m, _ ->
        if (m.returnType == java.lang.Double.TYPE) -1.0 else if (m.returnType == java.lang.Long.TYPE) 0L else null
    } as MaxAd

    @Test
    fun aWatchedAdStoresTheRewardAndClosesTheDialog() {
        val activity = compose.activity
        compose.waitForIdle()
        compose.runOnUiThread {
            val wrapper = activity.disposables.values.single() as RewardedAdWrapper
            wrapper.onAdLoaded(ad)
            wrapper.onAdDisplayed(ad)
            wrapper.onUserRewarded(ad, object : MaxReward {
                override fun getLabel() = MaxReward.DEFAULT_LABEL
                override fun getAmount() = MaxReward.DEFAULT_AMOUNT
            })
            wrapper.onAdHidden(ad)
        }
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("reward"), tester.bags.map { it.cashType })
    }

    /** The work's end closes the dialog once, however often the ad's state recomposed the dialog. */
    @Test
    fun theWorksEndClosesTheDialogOnce() {
        val activity = compose.activity
        var closes = 0
        compose.runOnUiThread { activity.setContent { activity.DialogContent(activity.intent) { _, _ -> closes++ } } }
        compose.waitForIdle()
        val wrapper = activity.disposables.values.single() as RewardedAdWrapper
        compose.runOnUiThread { wrapper.onAdLoaded(ad) }
        compose.waitForIdle()
        compose.runOnUiThread { wrapper.onAdDisplayed(ad) }
        compose.waitForIdle()
        compose.runOnUiThread {
            wrapper.onUserRewarded(ad, object : MaxReward {
                override fun getLabel() = MaxReward.DEFAULT_LABEL
                override fun getAmount() = MaxReward.DEFAULT_AMOUNT
            })
            wrapper.onAdHidden(ad)
        }
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); closes > 0 }
        assertEquals(1, closes)
    }
}
