/*
 * Starts mirroring userRepository.clearChannelTask into vm.isClearChannel, then applies a
 * DataStore edit with BooleanPrefWriter(false).
 */
package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.prefs.BooleanPrefWriter
import app.prefs.UserRepository

suspend fun runLockscreenStartup(vm: LockscreenViewModel, userRepository: UserRepository) {
    // This is launched separately, so the edit below runs without waiting for the collection.
    vm.viewModelScope.launch {
        userRepository.clearChannelTask
            .collect { isClear ->
                vm.isClearChannel.value = isClear
            }
    }
    userRepository.dataStore.edit(BooleanPrefWriter(false))
}
