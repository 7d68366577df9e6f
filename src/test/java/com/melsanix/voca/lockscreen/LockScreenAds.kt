package com.melsanix.voca.lockscreen

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.ads2.InterstitialAdWrapper
import backend.LockScreenRule
import com.applovin.mediation.MaxAd
import java.lang.reflect.Proxy

/** An ad as AppLovin hands it to the callbacks (no revenue). */
private val ad = Proxy.newProxyInstance(MaxAd::class.java.classLoader, arrayOf(MaxAd::class.java)) { _, m, _ ->
    if (m.returnType == java.lang.Double.TYPE) -1.0 else if (m.returnType == java.lang.Long.TYPE) 0L else null
} as MaxAd

/** A phone creates the manifest's providers at process start; this host creates the ad module's on first use. */
fun LockScreenRule.startAdModule() {
    context.contentResolver.acquireContentProviderClient("com.melsanix.voca.admoduleinitprovider")!!.close()
}

/** Taps [text] until the lock screen's interstitial of ad unit [key] has its listener, then loads, shows and closes that ad. */
fun LockScreenRule.watchInterstitial(scenario: ActivityScenario<LockScreenActivity>, text: String, key: String) {
    var wrapper: InterstitialAdWrapper? = null
    await("the ad of $text") {
        runCatching { compose.onNodeWithText(text).performScrollTo().performClick() }
        scenario.onActivity { wrapper = it.disposables[key] as? InterstitialAdWrapper }
        wrapper?.sinks?.isNotEmpty() == true
    }
    scenario.onActivity {
        wrapper!!.onAdLoaded(ad)
        wrapper!!.onAdDisplayed(ad)
        wrapper!!.onAdHidden(ad)
    }
}
