/*
 * Builds view models and their dependencies from an app component and a SavedStateHandle. Fifteen
 * ViewModelProvider2 instances, created with indices 0 to 14, back the map that Hilt's view-model
 * factory reads. Each provider is paired by position with a class in viewModelClasses. The factory
 * methods and createRepository build repositories and use cases from fresh objects obtained from
 * the app component on every call.
 */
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
import app.prefs.habitMissionDataSource
import app.prefs.missionStateDataStore
import app.prefs.MissionToolTipStore
import app.prefs.routeDataStore
import app.prefs.RouteRepository
import app.user.UserRepository2
import androidx.lifecycle.ViewModel
import com.melsanix.voca.inapp.benefit.BenefitViewModel
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import com.melsanix.voca.inapp.home.coupon.CouponViewModel
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.inapp.home.setting.SettingViewModel
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import com.melsanix.voca.inapp.home.studychart.StudyChartViewModel
import com.melsanix.voca.inapp.login.LoginViewModel
import com.melsanix.voca.inapp.post.PostBoxViewModel
import com.melsanix.voca.inapp.signup.SignupViewModel
import com.melsanix.voca.inapp.splash.SplashViewModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.navigation.NavigationComponentViewModel
import com.melsanix.voca.ui.ad.dialog.FortuneStarLoadingDialogViewModel
import javax.inject.Provider

/**
 * The constructor argument _ctx is accepted but not stored; only component and savedState are
 * kept.
 */
class UseCaseProvider(
    val component: AppComponent,
    _ctx: ComposeTextContent,
    val savedState: SavedStateHandle,
) : ComponentMarker, EntryPointMarker {

    /**
     * Each provider receives this object and its own index, and that index must equal the position
     * of its class in viewModelClasses, because the map pairs the two lists by position.
     */
    var useCase0 = ViewModelProvider2(component, this, 0)
    var useCase1 = ViewModelProvider2(component, this, 1)
    var useCase2 = ViewModelProvider2(component, this, 2)
    var useCase3 = ViewModelProvider2(component, this, 3)
    var useCase4 = ViewModelProvider2(component, this, 4)
    var useCase5 = ViewModelProvider2(component, this, 5)
    var useCase6 = ViewModelProvider2(component, this, 6)
    var useCase7 = ViewModelProvider2(component, this, 7)
    var useCase8 = ViewModelProvider2(component, this, 8)
    var useCase9 = ViewModelProvider2(component, this, 9)
    var useCase10 = ViewModelProvider2(component, this, 10)
    var useCase11 = ViewModelProvider2(component, this, 11)
    var useCase12 = ViewModelProvider2(component, this, 12)
    var useCase13 = ViewModelProvider2(component, this, 13)
    var useCase14 = ViewModelProvider2(component, this, 14)

    /**
     * Hands Hilt's view-model factory the provider of each view model, by its class.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        // The list is in index order, so providers[i] is the provider created with index i.
        val providers = listOf(
            useCase0, useCase1, useCase2, useCase3, useCase4, useCase5, useCase6, useCase7,
            useCase8, useCase9, useCase10, useCase11, useCase12, useCase13, useCase14,
        )
        // Both lists hold 15 entries, so zip drops nothing; for example, position 4 pairs
        // HomeViewModel with useCase4. Each Provider calls get() on every request, so whether an
        // instance is reused depends on ViewModelProvider2.
        return viewModelClasses.zip(providers).associate { (type, provider) ->
            type to Provider { provider.get() as ViewModel }
        }
    }

    /**
     * No view model here uses assisted injection, so the assisted map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Each call creates a new local cache and casts the lockScreenApi instance to HoroscopeApi;
     * any other type throws ClassCastException.
     */
    fun createCardUseCase(): CardUseCase {
        val localCache = component.newLocalCache()
        val horoscopeApi = component.lockScreenApi.get() as HoroscopeApi
        return CardUseCase(localCache, horoscopeApi)
    }

    /**
     * checkNotNull throws IllegalStateException on a null appContext before the cache and database
     * helper are created.
     */
    fun createStorageHelper(): InstallRepository {
        val context = component.appModule.appContext
        checkNotNull(context)
        val localCache = component.newLocalCache()
        val databaseHelper = component.newDatabaseHelper()
        return InstallRepository(context, localCache, databaseHelper)
    }

    /**
     * Builds a MissionRepository from a new cache, a tooltip store on the habitMissionDataSource
     * store, a MissionApi, and an updater on the missionStateDataStore store.
     */
    fun createPreferencesRepository(): MissionRepository {
        val localCache = component.newLocalCache()
        val appModule = component.appModule

        val toolTipContext = appModule.appContext
        checkNotNull(toolTipContext)
        val toolTipDataStore = toolTipContext.habitMissionDataSource
        val toolTipStore = MissionToolTipStore(toolTipDataStore)

        // This cast assumes localDataSource yields a MissionApi. Any other type throws
        // ClassCastException.
        val missionApi = component.localDataSource.get() as MissionApi

        // appContext is read and checked again, so the state store uses the same null rule as the
        // tooltip store.
        val stateContext = appModule.appContext
        checkNotNull(stateContext)
        val stateDataStore = stateContext.missionStateDataStore
        val updater = DataStoreUpdater(stateDataStore)
        return MissionRepository(localCache, toolTipStore, missionApi, updater)
    }

    companion object {
        /**
         * The view models that the graph builds, at the index of their provider.
         */
        private val viewModelClasses: List<Class<*>> = listOf(
            BenefitViewModel::class.java,
            CouponViewModel::class.java,
            FortuneStarLoadingDialogViewModel::class.java,
            FortuneStarViewModel::class.java,
            HomeViewModel::class.java,
            LockscreenViewModel::class.java,
            LoginViewModel::class.java,
            NavigationComponentViewModel::class.java,
            PostBoxViewModel::class.java,
            SettingViewModel::class.java,
            ShoppingViewModel::class.java,
            SignupViewModel::class.java,
            SplashViewModel::class.java,
            StudyChartViewModel::class.java,
            LanreRixModel::class.java,
        )

        /**
         * Marks every class in viewModelClasses with true; the getter builds a new map on each
         * access.
         */
        @JvmStatic
        val viewModelKeys: Map<Class<*>, Boolean> get() = viewModelClasses.associateWith { true }


        /**
         * Static helper that builds a UserRepository2 from the given provider's component.
         */
        @JvmStatic
        fun createRepository(provider: UseCaseProvider): UserRepository2 {
            val component = provider.component
            val localCache = component.newLocalCache()
            val authApi = component.couponApi.get() as AuthApi
            val knockApi = component.wordsApi.get() as KnockApi
            // Going through createStorageHelper gives the install repository its own cache and
            // database helper, separate from the localCache and databaseHelper built here.
            val installRepository = provider.createStorageHelper()
            val databaseHelper = component.newDatabaseHelper()
            // The context is checked here as well; a null value throws IllegalStateException after
            // the APIs and install repository are already created.
            val context = provider.component.appModule.appContext
            checkNotNull(context)
            val routeDataStore = context.routeDataStore
            val routeRepository = RouteRepository(routeDataStore)
            val callbackAdapter = CallbackAdapter(routeRepository)
            val cardRequestApi = component.awsLogsApi.get() as CardRequestApi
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
