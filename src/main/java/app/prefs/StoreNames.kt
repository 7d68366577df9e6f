package app.prefs

import android.content.Context

/*
 * The stores under the names that the DI graph (app/di) gives them, matched by the constructor
 * parameter each one fills.
 */
typealias LocalCache = UserRepository

typealias UserInfoStore = AppPreferences

typealias MissionStateStore = DataStoreUpdater

typealias DatabaseHelper = EventPreferences

typealias AdTestConfigStore = MoneyBagStore

/** The user_info store, which [LocalCache] wraps. */
val Context.localCacheDataStore get() = userInfoDataStore

/** The user_info store of [context], which callers hold as nullable. */
fun getUserInfoDataStore(context: Context?) = UserInfoDataStoreProvider.getUserInfoDataStore(requireNotNull(context))

/** The route store of [context], which callers hold as nullable. */
fun getRouteDataStore2(context: Context?) = requireNotNull(context).routeDataStore
