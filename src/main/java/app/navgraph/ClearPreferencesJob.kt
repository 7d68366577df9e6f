package app.navgraph

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.dispatch.CallbackAdapter
import app.prefs.ClearPreferencesAction
import app.prefs.RouteRepository
import com.melsanix.voca.navigation.NavigationComponentViewModel

// Edits the preferences data store behind the view model with ClearPreferencesAction.
class ClearPreferencesJob(private val viewModel: NavigationComponentViewModel) {
    suspend fun clearPreferences() {
        val repository = viewModel.removeRouteInfoUseCas
        // Either cast throws ClassCastException if the target or its own target is of any other
        // type.
        val dataStore = (repository.repo.target as CallbackAdapter).target as RouteRepository
        // DataStore runs the edit as one atomic read-modify-write and suspends until it is stored.
        dataStore.dataStore.edit(ClearPreferencesAction(null) as suspend (MutablePreferences) -> Unit)
    }
}
