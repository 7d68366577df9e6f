package app.di

import androidx.lifecycle.SavedStateHandle
import app.api.AuthApi
import app.api.CardRequestApi
import app.api.HoroscopeApi
import app.api.KnockApi
import app.api.MissionApi
import app.quarivik.CardUseCase
import app.quarivik.MissionRepository
import app.component.ComponentMarker
import app.coroutines.InstallRepository
import app.dispatch.CallbackAdapter
import app.entry.EntryPointMarker
import app.prefs.DataStoreUpdater
import app.prefs.HabitMissionDataSourceKt
import app.prefs.MissionStateDataStoreProvider
import app.prefs.MissionToolTipStore
import app.prefs.RouteDataStoreKt
import app.prefs.RouteRepository
import app.share.AnalyticsLogger
import app.user.UserRepository2

/**
 * Builds repositories and use cases from the app component. Each create call asks the component
 * again and does not reuse objects from earlier calls.
 */
class UseCaseProvider(
    val component: AppComponent,
    _ctx: ComposeTextContent,
    val savedState: SavedStateHandle,
) : ComponentMarker, EntryPointMarker {

    /**
     * Each provider gets the same component and this object, plus its own index from 0 to 14. Two
     * fields must not share an index.
     */
    var useCase0 = ViewModelProvider(component, this, 0)
    var useCase1 = ViewModelProvider(component, this, 1)
    var useCase2 = ViewModelProvider(component, this, 2)
    var useCase3 = ViewModelProvider(component, this, 3)
    var useCase4 = ViewModelProvider(component, this, 4)
    var useCase5 = ViewModelProvider(component, this, 5)
    var useCase6 = ViewModelProvider(component, this, 6)
    var useCase7 = ViewModelProvider(component, this, 7)
    var useCase8 = ViewModelProvider(component, this, 8)
    var useCase9 = ViewModelProvider(component, this, 9)
    var useCase10 = ViewModelProvider(component, this, 10)
    var useCase11 = ViewModelProvider(component, this, 11)
    var useCase12 = ViewModelProvider(component, this, 12)
    var useCase13 = ViewModelProvider(component, this, 13)
    var useCase14 = ViewModelProvider(component, this, 14)

    fun createCardUseCase(): CardUseCase {
        val localCache = component.newLocalCache()
        val horoscopeApi = component.provider23.get() as HoroscopeApi
        return CardUseCase(localCache, horoscopeApi)
    }

    fun createStorageHelper(): InstallRepository {
        val context = component.appModule.appContext
        // checkNotNull stops here if the app context is missing, before any dependency is built.
        AnalyticsLogger.checkNotNull(context)
        val localCache = component.newLocalCache()
        val databaseHelper = component.newDatabaseHelper()
        return InstallRepository(context, localCache, databaseHelper)
    }

    fun createPreferencesRepository(): MissionRepository {
        val localCache = component.newLocalCache()
        val appModule = component.appModule

        val toolTipContext = appModule.appContext
        AnalyticsLogger.checkNotNull(toolTipContext)
        // The store is reached through the shared delegate, not built here. DataStore forbids two
        // active stores on the same file.
        val toolTipDataStore = HabitMissionDataSourceKt.getDataStoreDelegate()
            .getValue(toolTipContext, HabitMissionDataSourceKt.getProperties()[0])
        val toolTipStore = MissionToolTipStore(toolTipDataStore)

        // This cast assumes provider4 yields a MissionApi. Any other type throws
        // ClassCastException.
        val missionApi = component.provider4.get() as MissionApi

        val stateContext = appModule.appContext
        AnalyticsLogger.checkNotNull(stateContext)
        val stateProperty = MissionStateDataStoreProvider.getDelegatedProperties()[0]
        val stateDelegate = MissionStateDataStoreProvider.getSingletonDelegate()
        val stateDataStore = stateDelegate.getValue(stateContext, stateProperty)
        val updater = DataStoreUpdater(stateDataStore)
        return MissionRepository(localCache, toolTipStore, missionApi, updater)
    }

    companion object {

        @JvmStatic
        fun createRepository(provider: UseCaseProvider): UserRepository2 {
            val component = provider.component
            val localCache = component.newLocalCache()
            val authApi = component.provider24.get() as AuthApi
            val knockApi = component.provider3.get() as KnockApi
            val installRepository = provider.createStorageHelper()
            val databaseHelper = component.newDatabaseHelper()
            val context = provider.component.appModule.appContext
            AnalyticsLogger.checkNotNull(context)
            val routeDataStore = RouteDataStoreKt.getRouteDataStore(context)
            val routeRepository = RouteRepository(routeDataStore)
            // The route repository is reached only through this CallbackAdapter, which is what
            // UserRepository2 receives.
            val callbackAdapter = CallbackAdapter(routeRepository)
            val cardRequestApi = component.provider20.get() as CardRequestApi
            return UserRepository2(
                localCache,
                authApi,
                knockApi,
                installRepository,
                databaseHelper,
                callbackAdapter,
                cardRequestApi,
            )
        }
    }
}
