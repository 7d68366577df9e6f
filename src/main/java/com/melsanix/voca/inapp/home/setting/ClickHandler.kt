package com.melsanix.voca.inapp.home.setting

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Settings buttons that leave the page: kind 0 opens the app's store page (the update button),
 * any other kind starts the app anew from its launcher screen (after a new study course).
 */
class ClickHandler(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }
}
