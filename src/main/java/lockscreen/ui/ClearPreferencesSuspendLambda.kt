/*
 * When invoked, reads the store currently held in the Compose state and runs a DataStore edit on
 * its dataStore, with SetBooleanSettingR(false, null) as the transform applied to the mutable
 * preferences.
 */
package lockscreen.ui

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import app.prefs.HomeMessageVisibilityStore
import app.prefs.SetBooleanSettingR

class ClearPreferencesSuspendLambda(
    val preferences: MutableState<HomeMessageVisibilityStore>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        val homeMessageVisibilityStore = this.preferences.value
        homeMessageVisibilityStore.dataStore.edit(SetBooleanSettingR(false, null) as suspend (MutablePreferences) -> Unit)
    }
}
