/*
 * Enumerates four preview states: loading, failed, welcome and chats.
 */
package com.dordavel.channel.plugin.android.activity.lounge.enumerate;

public enum PreviewState {
    LOADING,
    FAILED,
    WELCOME,
    CHATS
}
