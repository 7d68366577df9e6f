/*
 * Acts as a zero-argument callback whose behaviour depends on an integer type. Types 0 and 1
 * perform a click action and return Unit. Any other type returns a new Compose state holding a
 * bookmark flag. The two untyped fields are read differently for each type, so callers must pair
 * each type with matching argument kinds, or the casts throw ClassCastException.
 */
package com.melsanix.voca.lockscreen.drawer

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.study.StudyWordItem
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.safedk.android.utils.Logger
import app.share.AnalyticsLogger
import java.io.Serializable

// type 0: copy the referral code, 1: open the study category settings, other: bookmark state of a word
class DrawerClickAction2 private constructor(
    private val dataStore: Any,
    private val context: Any?,
    private val type: Int
) : () -> Any? {
    /**
     * Swaps the arguments so dataStore holds the Context and context holds the view model, and
     * fixes the type to 1, which is what the casts in the category branch expect.
     */
    constructor(viewModel: LockscreenViewModel, context: Context) : this(context, viewModel, 1)
    constructor(dataStore: Any, context: Serializable?, type: Int) : this(dataStore, context as Any?, type)

    override fun invoke(): Any? {
        // For any other type, dataStore must be a StudyWordItem. The flag is true when the item is
        // already bookmarked or when the optional list contains its word_idx; a null list counts
        // as not containing it.
        when(this.type){
            0, 1 -> invokeAction()
            else -> return mutableStateOf(
                (dataStore as StudyWordItem).is_bookmark ||
                        (context as ArrayList<*>?)?.contains(dataStore.word_idx) ?: false
            )
        }
        return Unit
    }

    private fun invokeAction() {
        when(type) {
            0 -> {
                val activityContext = dataStore as Context
                val referralCode = context.toString()

                AnalyticsLogger.logEvent(
                    FirebaseAnalytics.getInstance(activityContext),
                    ClickReferralAction
                )

                val clipboard =
                    activityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val code = "code"
                // Only the text, which is context's toString, is copied; the label is fixed.
                val clip = ClipData.newPlainText(code, referralCode)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(activityContext, "추천인 코드가 복사되었습니다.", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val viewModel = context as LockscreenViewModel
                val activityContext = dataStore as Context
                viewModel.onEventClick("manual", "StudyCategorySetting")

                AnalyticsLogger.logEvent(
                    FirebaseAnalytics.getInstance(activityContext),
                    ClickClassCourseAction
                )
                // The activity is finished after the start request. dataStore must be an Activity
                // here, or the cast throws after MainActivity has already been started.
                startActivitySafely(activityContext, Intent(activityContext, MainActivity::class.java))
                (activityContext as Activity).finish()
            }
        }
    }

    companion object {
        // Logs the call and starts the activity unless the intent is missing.
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
