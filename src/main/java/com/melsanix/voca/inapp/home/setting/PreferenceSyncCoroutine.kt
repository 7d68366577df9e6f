/*
 * Writes the negated push flag to the news preference, then passes the marketing, auto-mode and
 * current push flags to requestPushToken.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.prefs.NotificationFlagStore

suspend fun PreferenceSyncCoroutine(
    dataStore: DataStore<Preferences>,
    viewModel: SettingViewModel,
    pushState: State<Boolean?>,
    marketingState: State<Boolean?>,
    autoModeState: State<Boolean?>
){
    // All three states must hold non-null values, or !! throws NullPointerException; for example,
    // a pushState of true stores false.
    val pushEnabled = !pushState.value!!
    dataStore.edit { prefs ->
        prefs[NotificationFlagStore.isNewsKey] = pushEnabled
    }
    val marketingValue = marketingState.value!!
    val autoPlayValue = autoModeState.value!!
    val targetState = pushState.value!!
    requestPushToken(
        viewModel,
        marketingValue,
        autoPlayValue,
        targetState
    )

}
