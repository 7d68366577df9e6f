package com.melsanix.voca.inapp.home.setting

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.dordavel.channel.plugin.android.ChannelIO

/**
 * The "문의하기" row: opens the Channel.io messenger over the activity. The push and bookmark
 * settings are handed along for the chat profile.
 */
class OpenChannelTalkAction(
    private val context: Context,
    private val pushState3: State<Boolean?>,
    private val activity: Activity,
    private val pushState20: State<Boolean?>,
    private val addBookmark: State<Boolean?>,
) : () -> Unit {
    override fun invoke() {
        ChannelIO.showMessenger(activity)
    }
}
