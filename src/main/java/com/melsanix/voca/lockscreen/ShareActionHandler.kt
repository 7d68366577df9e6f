/*
 * Handles three lock-screen click actions chosen by mode. Mode 0 toggles a Boolean state and logs
 * an analytics event, mode 1 saves a rendered word card to the gallery, and any other mode sends
 * that image to a story-share intent. valueState holds a Boolean for mode 0 and a WordItemHolder
 * for the other modes, so the mode and the stored value must match or the cast throws.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.R
import com.safedk.android.utils.Logger
import androidx.core.view.drawToBitmap
import app.share.AnalyticsLogger

internal class ShareActionHandler(
    private val mode: Int,
    private val context: android.content.Context,
    private val valueState: androidx.compose.runtime.MutableState<Any?>
) : () -> Unit {

    /**
     * This secondary constructor fixes mode 0, the toggle action.
     */
    constructor(
        context: android.content.Context,
        valueState: androidx.compose.runtime.MutableState<Any?>
    ) : this(0, context, valueState)

    override fun invoke() {
        when (this.mode) {
            0 -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this.context)
                val bundle = Bundle()
                bundle.putString("lkscreen_component", "click_wordopen")
                firebaseAnalytics.logEvent("click_cardview", bundle)
                // The cast to a non-null Boolean throws if the state holds null or another type.
                valueState.value = !((valueState.value as Boolean))
            }
            1 -> {
                val holder = valueState.value as WordItemHolder
                // drawToBitmap requires the view to be laid out already and throws otherwise.
                val bitmap = holder.drawToBitmap()
                val fileName = ShareSheetUtils.createShareFileName()
                // The image is saved under a fresh name from createShareFileName, using the
                // holder's own context rather than the handler's context.
                ShareSheetUtils.saveBitmapToGallery(bitmap, fileName, holder.context)
                android.widget.Toast.makeText(holder.context, "사진을 저장했습니다.", android.widget.Toast.LENGTH_SHORT).show()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this.context)
                AnalyticsLogger.clickLockScreen(
                    firebaseAnalytics,
                    ShareSaveImageClickHandler.instance
                )
            }
            else -> {
                val holder = valueState.value as WordItemHolder
                val bitmap = holder.drawToBitmap()
                val fileName = ShareSheetUtils.createShareFileName()
                val uri = ShareSheetUtils.saveBitmapToGallery(bitmap, fileName, holder.context)
                val intent = android.content.Intent("com.instagram.share.ADD_TO_STORY")
                intent.putExtra("source_application", holder.context.getString(R.string.facebook_app_id))
                intent.setDataAndType(uri, "image/png")
                // This assignment replaces all flags with just the read grant, which lets the
                // receiving app open the saved image uri.
                intent.flags = android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
                // A missing target app only shows a toast, and the analytics click below is logged
                // either way.
                try {
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(holder.context, intent)
                } catch (e: android.content.ActivityNotFoundException) {
                    android.widget.Toast.makeText(holder.context, "앱이 존재하지 않습니다.", android.widget.Toast.LENGTH_SHORT).show()
                }
                val firebaseAnalytics = FirebaseAnalytics.getInstance(this.context)
                AnalyticsLogger.clickLockScreen(
                    firebaseAnalytics,
                    ShareIgStoryClickAction
                )
            }
        }
    }

    companion object {
        /**
         * Logs a debug line, ignores a null intent, and otherwise starts the activity on the given
         * context.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            context.startActivity(intent);
        }
    }
}
