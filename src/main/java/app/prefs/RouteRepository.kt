/*
 * Reads a saved route from a preferences DataStore as flows: the raw type and data strings, and
 * one combined ClickActionData. The keys are static fields so Java callers can use them directly.
 */
package app.prefs

import clickaction.ClickActionData
import kotlinx.coroutines.flow.map
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class RouteRepository(
    val dataStore: DataStore<Preferences>
) {

    companion object {
        @JvmField val ROUTE_TYPE = stringPreferencesKey("ROUTE_TYPE")
        @JvmField val ROUTE_DATA = stringPreferencesKey("ROUTE_DATA")
        /**
         * Stored as a string. routeFlow turns it into an Int with toIntOrNull, so "12" gives 12,
         * while "abc" or a missing value gives null.
         */
        @JvmField val ROUTE_ITEM_ID = stringPreferencesKey("ROUTE_ITEM_ID")
        @JvmField val BENEFIT_ROUTE = stringPreferencesKey("BENEFIT_ROUTE")
    }

    val routeTypeFlow = dataStore.data.map { it[ROUTE_TYPE] }
    val routeDataFlow = dataStore.data.map { it[ROUTE_DATA] }

    /** The saved route as one click action (type, data, clicked item), or null when none is saved. */
    val routeFlow = dataStore.data.map { p ->
        p[ROUTE_TYPE]?.let { ClickActionData(it, p[ROUTE_DATA], p[ROUTE_ITEM_ID]?.toIntOrNull()) }
    }
}
