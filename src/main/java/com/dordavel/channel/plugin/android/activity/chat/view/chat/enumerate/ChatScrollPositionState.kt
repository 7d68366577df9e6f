/*
 * Enumerates three scroll positions: attached to bottom, or scrolled up little or much.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.chat.enumerate

enum class ChatScrollPositionState {
    ATTACH_BOTTOM,
    SCROLLED_UP_LITTLE,
    SCROLLED_UP_MUCH
}
