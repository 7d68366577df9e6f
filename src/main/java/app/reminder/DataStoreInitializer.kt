/*
 * Wipes local app state: every registered ad listener is reset first, then eight preference
 * DataStores are emptied one after another. Each edit suspends until its write finishes, so the
 * stores clear in the order written, and an exception from one edit stops the rest.
 */
package app.reminder

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.prefs.adNetworkStateDataStore
import app.prefs.couponStateDataStore
import app.prefs.lockscreenOffTimeDataStore
import app.prefs.lockscreenWordPositionDataStore
import app.prefs.missionStateDataStore
import app.prefs.routeDataStore
import app.prefs.userCategoryDataStore
import app.prefs.userInfoDataStore
import app.analytics.AdListenerRegistry

internal suspend fun initDataStores(appContext: Context) {
    val listeners = AdListenerRegistry.listeners
    // Listeners are reset before any store is touched, so they do not keep state that refers to
    // data about to be cleared.
    for (listener in listeners) {
        listener.reset()
    }

    // UserCategoryDataStore
    val userCategoryStore = appContext.userCategoryDataStore
    // clear removes every key in this store; an already empty store stays empty and the call still
    // succeeds.
    userCategoryStore.edit { it.clear() }

    // UserInfoDataStore
    val userInfoStore = appContext.userInfoDataStore
    userInfoStore.edit { it.clear() }

    // CouponStateDataStore
    val couponStore = appContext.couponStateDataStore
    couponStore.edit { it.clear() }

    // LockscreenOffTimeDataStore
    val lockscreenOffTimeStore = appContext.lockscreenOffTimeDataStore
    lockscreenOffTimeStore.edit { it.clear() }

    // LockscreenWordPositionDataStore
    val wordPositionStore = appContext.lockscreenWordPositionDataStore
    wordPositionStore.edit { it.clear() }

    // RouteDataStore
    val routeDataStore = appContext.routeDataStore
    routeDataStore.edit { it.clear() }

    // MissionStateDataStore
    val missionStateStore = appContext.missionStateDataStore
    missionStateStore.edit { it.clear() }

    // AdNetworkStateDataStore
    val adNetworkStateStore = appContext.adNetworkStateDataStore
    // This is the last store cleared, so once it returns all eight are empty.
    adNetworkStateStore.edit { it.clear() }
}
