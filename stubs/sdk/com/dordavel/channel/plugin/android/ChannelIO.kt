// Stand-in for the Channel.io SDK's ChannelIO entry point (io.channel:plugin-android, not served here),
// under the package the in-tree Channel.io fragments give it.
package com.dordavel.channel.plugin.android

import android.app.Activity

/**
 * The Channel.io chat plugin. The stand-in never boots, so there is nothing to shut down.
 */
object ChannelIO {
    @JvmStatic
    fun shutdown() {
    }

    /** Opens the chat over the activity; the stand-in has no messenger, so nothing opens. */
    @JvmStatic
    fun showMessenger(activity: Activity) {
    }
}
