/*
 * Adapts a callback value into a Compose state. Kind 0 stores a String; any other kind reduces a
 * Play Core AppUpdateInfo to a Boolean saying whether an immediate update can start.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.MutableState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class StateUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // The cast follows kind alone, so a value of the other type throws ClassCastException.
        when (kind) {
            0 -> {
                state.value = value as String
            }
            else -> {
                val info = value as AppUpdateInfo
                // An immediate update is only possible when one is available and its intent exists
                val canUpdate =
                    info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                state.value = canUpdate
            }
        }
    }
}
