/*
 * Acts as a Provider that builds one of fifteen view models each time get() is called, chosen by
 * the index fixed at construction. Constructor arguments are drawn from two places: the
 * AppComponent passed in directly and the one reached through the UseCaseProvider. They mix cached
 * provider instances with objects the component's factory methods create fresh. DataStore-backed
 * stores are wrapped in CallbackAdapter, RepoHolder, RepoGateway or UserIdxNotifier before being
 * handed on. Any index outside 0 to 14 throws AssertionError.
 */
package app.di

import androidx.work.WorkManager
import app.api.AppScanApi
import app.api.WordRemoteSource
import app.api.CodeGenerator
import app.api.DailyGoalApi
import app.api.ShopApi
import app.api.WordSpacedApi
import app.quarivik.ConfigLoader
import app.quarivik.CoupangAuthRequester
import app.quarivik.StudyRepository
import app.data.ConfigRepoHolder
import app.data.DataSourceFactory
import app.data.RepoGateway
import app.data.UserIdxNotifier
import app.dispatch.CallbackAdapter
import app.flow.continuation.GetItemUseCase
import app.flow.continuation.ListSyncUseCase
import app.flow.continuation.RepositoryHolder
import app.fortunestar.FortuneStarUseCase
import app.prefs.AdStateConfigRepository
import app.prefs.ApiStateRepository
import app.prefs.CashPreferences
import app.prefs.LockscreenSettingsStore
import app.prefs.RouteRepository
import app.prefs.adStateConfigDataStore
import app.prefs.configStateDataStore
import app.prefs.lockscreenApiStateDataStore
import app.prefs.lockscreenOffTimeDataStore
import app.prefs.routeDataStore
import app.api.CoupangDeepLinkApi as MixedQuizApi
import app.reminder.MessageViewModel
import app.repo.RepoHolder
import app.user.HomeRepository
import app.user.ShopRepository
import app.user.UserRepository
import io.ktor.client.HttpClient as VersionTokenProvider
import com.melsanix.voca.inapp.benefit.BenefitViewModel
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import com.melsanix.voca.inapp.home.coupon.CouponViewModel
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.inapp.home.setting.SettingViewModel
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import com.melsanix.voca.inapp.home.studychart.StudyChartViewModel
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.inapp.login.LoginViewModel
import com.melsanix.voca.inapp.post.PostBoxViewModel
import com.melsanix.voca.inapp.signup.SignupViewModel
import com.melsanix.voca.inapp.splash.SplashViewModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.navigation.NavigationComponentViewModel
import com.melsanix.voca.ui.ad.dialog.FortuneStarLoadingDialogViewModel
import paging.PagedFetcher
import javax.inject.Provider
import dagger.internal.Preconditions

class ViewModelProvider2(
  val component: AppComponent,
  val module: UseCaseProvider,
  val index: Int
) : Provider<Any> {
  // Builds the view model selected by [index].
  override fun get(): Any = when (index) {
    // Builds two CallbackAdapters, one over a CoupangAuthRequester on the cached bQuizApi and one
    // over a ConfigLoader. It also builds two separate SyncRepository objects: one from component
    // for GetItemUseCase and one from module.component for the gateway.
    0 -> {
      // A provider value of another type makes this cast throw ClassCastException when this case
      // runs; the same holds for every provider cast below.
      val quizApi = module.component.bQuizApi.get() as MixedQuizApi
      val authRequester = CoupangAuthRequester(quizApi)
      val authAdapter = CallbackAdapter(authRequester)
      val moduleComponent = module.component
      val localCache = moduleComponent.newLocalCache()
      val context = moduleComponent.appModule.appContext
      Preconditions.checkNotNullFromProvides(context)
      val cashPreferences = CashPreferences(context.configStateDataStore)
      val appScanApi = moduleComponent.appScanApi.get() as AppScanApi
      val configLoader = ConfigLoader(localCache, cashPreferences, appScanApi)
      val configAdapter = CallbackAdapter(configLoader)
      val syncRepository = component.newSyncRepository()
      val getItemUseCase = GetItemUseCase(syncRepository)
      val moduleSyncRepository = moduleComponent.newSyncRepository()
      // The integer is the only argument that differs between the RepoGateway instances built
      // across these cases (4 here, 5 for the loading dialog, 8 for fortune stars), so it alone
      // tells those gateways apart.
      val gateway = RepoGateway(moduleSyncRepository, 4)
      BenefitViewModel(authAdapter, configAdapter, getItemUseCase, gateway)
    }

    1 -> {
      // CouponViewModel receives the cached DailyGoalApi itself, wrapped in a CallbackAdapter,
      // rather than a repository.
      val dailyGoalApi = module.component.dailyGoalApi.get() as DailyGoalApi
      val adapter = CallbackAdapter(dailyGoalApi)
      CouponViewModel(adapter)
    }

    2 -> {
      val syncRepository = module.component.newSyncRepository()
      val gateway = RepoGateway(syncRepository, 5)
      FortuneStarLoadingDialogViewModel(gateway)
    }

    3 -> {
      // Builds four FortuneStarUseCase objects numbered 0 to 3, each over its own card use case
      // from createCardUseCase. The gateway goes in fourth position and use case 3 last, so the
      // argument order does not follow the numbering.
      val firstCard = module.createCardUseCase()
      val first = FortuneStarUseCase(firstCard, 0)
      val secondCard = module.createCardUseCase()
      val second = FortuneStarUseCase(secondCard, 1)
      val thirdCard = module.createCardUseCase()
      val third = FortuneStarUseCase(thirdCard, 2)
      val syncRepository = module.component.newSyncRepository()
      val gateway = RepoGateway(syncRepository, 8)
      val fourthCard = module.createCardUseCase()
      val fourth = FortuneStarUseCase(fourthCard, 3)
      FortuneStarViewModel(first, second, third, gateway, fourth)
    }

    4 -> {
      // HomeRepository gets a new storage helper plus the cached words and app-scan APIs. The
      // notifier over a fresh LocalCache takes 0, the same value as the lock screen's notifier0.
      val storageHelper = module.createStorageHelper()
      val moduleComponent = module.component
      val wordsApi = moduleComponent.wordsApi.get() as WordSpacedApi
      val appScanApi = moduleComponent.appScanApi.get() as AppScanApi
      val homeRepository = HomeRepository(storageHelper, wordsApi, appScanApi)
      // createRepository is called through UseCaseProvider with the module as its argument, as in
      // the login, settings, signup and splash cases.
      val repository = UseCaseProvider.createRepository(module)
      val localCache = module.component.newLocalCache()
      val cacheAdapter = CallbackAdapter(localCache)
      val notifier = UserIdxNotifier(cacheAdapter, 0)
      HomeViewModel(homeRepository, repository, notifier)
    }

    5 -> {
      // LockscreenViewModel takes thirty positional arguments. Many share a type: six
      // PagedFetcher, five DataSourceFactory, five RepoGateway, two ListSyncUseCase and two
      // UserIdxNotifier. Swapping two of the same type still compiles, so the order must match the
      // constructor exactly.
      val mainUseCase = component.newMainUseCase()
      val databaseHelper = component.newDatabaseHelper()
      val routeContext = module.component.appModule.appContext
      Preconditions.checkNotNullFromProvides(routeContext)
      val routeRepository = RouteRepository(routeContext.routeDataStore)
      val routeAdapter = CallbackAdapter(routeRepository)
      // The route repository is wrapped twice, with the outer CallbackAdapter taking 0, and then
      // held by RepoHolder with 2; the shopping case builds the same chain.
      val routeWrapper = CallbackAdapter(routeAdapter, 0)
      val routeHolder = RepoHolder(routeWrapper, 2)
      // Each fetcher gets its own preferences repository from createPreferencesRepository; only
      // the integer differs between them.
      val fetcher1 = PagedFetcher(module.createPreferencesRepository(), 1)
      val localCache = component.newLocalCache()
      val fetcher5 = PagedFetcher(module.createPreferencesRepository(), 5)
      val fetcher3 = PagedFetcher(module.createPreferencesRepository(), 3)
      val fetcher0 = PagedFetcher(module.createPreferencesRepository(), 0)
      val moduleComponent = module.component
      // newPreferenceStore returns a new wrapper per call, so each of the five DataSourceFactory
      // objects gets its own store; they are built in the order 3, 1, 4, 0, 2 and passed in that
      // order.
      val store3 = moduleComponent.newPreferenceStore()
      val source3 = DataSourceFactory(3, store3)
      val store1 = moduleComponent.newPreferenceStore()
      val source1 = DataSourceFactory(1, store1)
      val store4 = moduleComponent.newPreferenceStore()
      val source4 = DataSourceFactory(4, store4)
      val store0 = moduleComponent.newPreferenceStore()
      val source0 = DataSourceFactory(0, store0)
      val store2 = moduleComponent.newPreferenceStore()
      val source2 = DataSourceFactory(2, store2)
      val fetcher2 = PagedFetcher(module.createPreferencesRepository(), 2)
      // Every gateway and the RepositoryHolder get their own SyncRepository, so six are built
      // here, each with fresh cache and user stores.
      val sync2 = moduleComponent.newSyncRepository()
      val gateway2 = RepoGateway(sync2, 2)
      val sync0 = moduleComponent.newSyncRepository()
      val gateway0 = RepoGateway(sync0, 0)
      val sync7 = moduleComponent.newSyncRepository()
      val gateway7 = RepoGateway(sync7, 7)
      val holderSync = moduleComponent.newSyncRepository()
      val repositoryHolder = RepositoryHolder(holderSync)
      val sync1 = moduleComponent.newSyncRepository()
      val gateway1 = RepoGateway(sync1, 1)
      val sync6 = moduleComponent.newSyncRepository()
      val gateway6 = RepoGateway(sync6, 6)
      // Besides mainUseCase from component, two more MainUseCase objects are built from
      // module.component for ListSyncUseCase 0 and 1, so each lock screen view model constructs
      // three.
      val mainUseCase0 = moduleComponent.newMainUseCase()
      val listSync0 = ListSyncUseCase(mainUseCase0, 0)
      val cache0 = moduleComponent.newLocalCache()
      val cacheAdapter0 = CallbackAdapter(cache0)
      val notifier0 = UserIdxNotifier(cacheAdapter0, 0)
      val cache = moduleComponent.newLocalCache()
      val cacheAdapter = CallbackAdapter(cache)
      // Uses the one-argument constructor, unlike notifier0 above, which passes 0.
      val notifier = UserIdxNotifier(cacheAdapter)
      val apiStateContext = component.appModule.appContext
      Preconditions.checkNotNullFromProvides(apiStateContext)
      val apiStateRepository = ApiStateRepository(apiStateContext.lockscreenApiStateDataStore)
      val mainUseCase1 = moduleComponent.newMainUseCase()
      val listSync1 = ListSyncUseCase(mainUseCase1, 1)
      val fetcher4 = PagedFetcher(module.createPreferencesRepository(), 4)
      val couponRepository = moduleComponent.newCouponRepository()
      val couponAdapter = CallbackAdapter(couponRepository)
      val adStateContext = moduleComponent.appModule.appContext
      Preconditions.checkNotNullFromProvides(adStateContext)
      val adStateRepository = AdStateConfigRepository(adStateContext.adStateConfigDataStore)
      val adStateAdapter = CallbackAdapter(adStateRepository)
      // The ad-state repository gets two CallbackAdapter layers with no extra argument, unlike the
      // route chain, whose outer layer takes 0.
      val adStateWrapper = CallbackAdapter(adStateAdapter)
      val preferenceStore = component.newPreferenceStore()
      val configRepoHolder = ConfigRepoHolder(preferenceStore)
      val savedState = module.savedState
      LockscreenViewModel(
        mainUseCase, databaseHelper, routeHolder, fetcher1, localCache,
        fetcher5, fetcher3, fetcher0, source3, source1, source4, source0, source2, fetcher2, gateway2,
        gateway0, gateway7, repositoryHolder, gateway1, gateway6, listSync0, notifier0, notifier,
        apiStateRepository, listSync1, fetcher4, couponAdapter, adStateWrapper, configRepoHolder, savedState
      )
    }

    6 -> {
      val repository = UseCaseProvider.createRepository(module)
      LoginViewModel(repository)
    }

    7 -> {
      // Two independent route chains are built over the same routeDataStore and differ only in
      // RepoHolder's second argument, 0 and 1.
      val firstContext = module.component.appModule.appContext
      Preconditions.checkNotNullFromProvides(firstContext)
      val firstRoute = RouteRepository(firstContext.routeDataStore)
      val firstAdapter = CallbackAdapter(firstRoute)
      val firstWrapper = CallbackAdapter(firstAdapter, 0)
      val firstHolder = RepoHolder(firstWrapper, 0)
      val secondContext = module.component.appModule.appContext
      Preconditions.checkNotNullFromProvides(secondContext)
      val secondRoute = RouteRepository(secondContext.routeDataStore)
      val secondAdapter = CallbackAdapter(secondRoute)
      val secondWrapper = CallbackAdapter(secondAdapter, 0)
      val secondHolder = RepoHolder(secondWrapper, 1)
      NavigationComponentViewModel(firstHolder, secondHolder)
    }

    8 -> {
      // buildVersion holds the HTTP client, cast here through the VersionTokenProvider alias for
      // HttpClient.
      val versionTokenProvider = component.buildVersion.get() as VersionTokenProvider
      val storageHelper = module.createStorageHelper()
      val moduleComponent = module.component
      val wordsApi = moduleComponent.wordsApi.get() as WordSpacedApi
      val appScanApi = moduleComponent.appScanApi.get() as AppScanApi
      val homeRepository = HomeRepository(storageHelper, wordsApi, appScanApi)
      val localCache = component.newLocalCache()
      val context = component.appModule.appContext
      Preconditions.checkNotNullFromProvides(context)
      val lockscreenSettings = LockscreenSettingsStore(context.lockscreenOffTimeDataStore)
      val syncRepository = module.component.newSyncRepository()
      val gateway = RepoGateway(syncRepository, 3)
      PostBoxViewModel(versionTokenProvider, homeRepository, localCache, lockscreenSettings, gateway)
    }

    9 -> {
      // UserRepository combines a new storage helper with four cached providers: couponApi as
      // CodeGenerator, wordsApi, loginApi as WordRemoteSource, and WorkManager. The notifier here
      // takes 1 instead of 0.
      val storageHelper = module.createStorageHelper()
      val moduleComponent = module.component
      val codeGenerator = moduleComponent.couponApi.get() as CodeGenerator
      val wordsApi = moduleComponent.wordsApi.get() as WordSpacedApi
      val authApi = moduleComponent.loginApi.get() as WordRemoteSource
      val manager = moduleComponent.workManager.get() as WorkManager
      val userRepository = UserRepository(storageHelper, codeGenerator, wordsApi, authApi, manager)
      val repository = UseCaseProvider.createRepository(module)
      val localCache = moduleComponent.newLocalCache()
      val cacheAdapter = CallbackAdapter(localCache)
      val notifier = UserIdxNotifier(cacheAdapter, 1)
      SettingViewModel(userRepository, repository, notifier)
    }

    10 -> {
      // messageViewModel is a DoubleCheck provider, so the shopping and signup view models get the
      // same MessageViewModel instance as long as the field is not replaced.
      val messageViewModel = component.messageViewModel.get() as MessageViewModel
      val storageHelper = module.createStorageHelper()
      val moduleComponent = module.component
      val wordsApi = moduleComponent.wordsApi.get() as WordSpacedApi
      val shopApi = moduleComponent.shopApi.get() as ShopApi
      val shopRepository = ShopRepository(storageHelper, wordsApi, shopApi)
      val context = moduleComponent.appModule.appContext
      Preconditions.checkNotNullFromProvides(context)
      val routeRepository = RouteRepository(context.routeDataStore)
      val routeAdapter = CallbackAdapter(routeRepository)
      val routeWrapper = CallbackAdapter(routeAdapter, 0)
      val routeHolder = RepoHolder(routeWrapper, 2)
      ShoppingViewModel(messageViewModel, shopRepository, routeHolder)
    }

    11 -> {
      val messageViewModel = component.messageViewModel.get() as MessageViewModel
      val repository = UseCaseProvider.createRepository(module)
      SignupViewModel(messageViewModel, repository)
    }

    12 -> {
      val repository = UseCaseProvider.createRepository(module)
      SplashViewModel(repository)
    }

    13 -> {
      // Uses a single fetcher with argument 1, the same value as the lock screen's fetcher1, but
      // over its own preferences repository.
      val preferencesRepository = module.createPreferencesRepository()
      val fetcher = PagedFetcher(preferencesRepository, 1)
      StudyChartViewModel(fetcher)
    }

    14 -> {
      val moduleComponent = module.component
      val localCache = moduleComponent.newLocalCache()
      val authApi = moduleComponent.loginApi.get() as WordRemoteSource
      // StudyRepository pairs a fresh LocalCache with the cached loginApi cast to
      // WordRemoteSource.
      val studyRepository = StudyRepository(localCache, authApi)
      LanreRixModel(studyRepository)
    }

    else -> throw AssertionError(index)
  }
}
