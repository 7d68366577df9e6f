/*
 * Defines four load states and converts each FetchState into one of them, for example COMPLETE
 * becomes IDLE.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class LoadState {

    LOADING, ERROR, IDLE, EMPTY;

    companion object {
        @JvmStatic
        fun fromFetchState(fetchState: FetchState): LoadState {
            // The when has no else branch, so a new FetchState value will not compile until it is
            // mapped here.
            return when (fetchState) {
                FetchState.COMPLETE -> IDLE
                FetchState.FAILED -> ERROR
                FetchState.EMPTY -> EMPTY
                FetchState.LOADING -> LOADING
            }
        }
    }
}
