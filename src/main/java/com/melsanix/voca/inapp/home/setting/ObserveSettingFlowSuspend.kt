/*
 * Suspend block that, only while no category is selected yet, collects the repository's word
 * category name flow. It copies each emitted name into both the result state and the
 * selected-category state.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.MutableState

import app.signin.StateCollector

import app.prefs.UserRepository

import kotlinx.coroutines.CoroutineScope

class ObserveSettingFlowSuspend(
    @JvmField val repository: UserRepository,
    @JvmField val selectedCategoryState: MutableState<String?>,
    @JvmField val resultState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The null check runs once at start; after that, collection keeps going until the flow
        // completes or the coroutine is cancelled.
        if (selectedCategoryState.value == null) {
            repository.wordCategoryNameFlow.collect { resultState.value = it; selectedCategoryState.value = it }
        }
    }
}
