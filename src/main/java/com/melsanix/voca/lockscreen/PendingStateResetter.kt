/*
 * Clears the view model's mission id state by emitting null.
 */
package com.melsanix.voca.lockscreen

class PendingStateResetter(
    private val model: LockscreenViewModel,
) {
    suspend fun reset() {
        model.missionIdState.emit(null)
    }
}
