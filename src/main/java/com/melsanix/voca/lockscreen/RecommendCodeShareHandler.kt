/*
 * Shares the user's recommend code in two steps. One invoke logs an analytics event built from the
 * code state and shows the interstitial ad when one is given. The other builds a plain-text share
 * intent holding an invitation message, the code and the dynamic short link. It wraps that intent
 * in a chooser and starts it through a helper that skips null intents.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import app.ads2.InterstitialAdWrapper
import app.share.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.safedk.android.utils.Logger

private class RecommendCodeShareHandler(
    private val context: Context, private val recommendCode: State<String>
) {
    private companion object {
        fun startActivityGuarded(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    operator fun invoke(adWrapper: InterstitialAdWrapper?) {
        AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(context), AnalyticsEventBlock(1, recommendCode))
        adWrapper?.show(null)
    }

    operator fun invoke(refer: ShortDynamicLink) {
        // createChooser lets the user pick the target app, and passing null gives the chooser no
        // title.
        startActivityGuarded(context, Intent().apply {
            action = Intent.ACTION_SEND

            putExtra(
                Intent.EXTRA_TEXT,
                "돈 버는 영어 퀴즈 첫화면 똑똑보카에 초대됐어요!\n" +
                        "영어 표현 공부하고 캐시 벌어서 네이버페이 상품권, 스타벅스 커피 등으로 바로 교환해보세요!\n\n" +
                        "[추천인코드]  ${recommendCode.value}\n${refer.shortLink}"
            )
            setType("text/plain")
        }.let { Intent.createChooser(it, null) })
    }
}
