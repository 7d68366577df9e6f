// Stand-in for the Channel.io SDK's ChannelIO entry point (io.channel:plugin-android, not served here),
// under the package the in-tree Channel.io fragments give it.
package com.dordavel.channel.plugin.android

/**
 * The Channel.io chat plugin. The stand-in never boots, so there is nothing to shut down.
 */
object ChannelIO {
    @JvmStatic
    fun shutdown() {
    }
}
