/*
 * Builds the application's object graph by hand. Shared services live in lazy provider fields,
 * each backed by a ServiceFactory id. The new* methods build repositories, stores and use cases
 * from those providers and from DataStores read off the application context. The provider fields
 * hand out instances cached by Dagger's DoubleCheck or SingleCheck, while every new* method builds
 * fresh wrapper objects on each call. The factories call each other: newMainUseCase and
 * newSyncRepository pull in newLocalCache and newUserInfoStore, and ViewModelProvider2 calls back
 * into these methods through the component.
 */
package app.di

import androidx.room.Room
import androidx.work.WorkManager
import app.api.AdTestModeStore
import app.api.AppScanApi
import app.api.AuthApi
import app.api.DeletionApi
import app.api.DeletionPreferences
import app.api.KnockApi
import app.api.WordSpacedApi
import app.quarivik.CouponRepository
import app.quarivik.MainUseCase
import app.quarivik.SyncRepository
import app.converters.DateConverters
import app.database.AddUpdateAtMigration
import app.audio.db.DaoMarker
import app.prefs.AdTestConfigStore
import app.prefs.CashPreferences
import app.prefs.DatabaseHelper
import app.prefs.LocalCache
import app.prefs.MissionStateStore
import app.prefs.UserInfoStore
import app.prefs.adDialogDataStore
import app.prefs.configStateDataStore
import app.prefs.eventStateDataStore
import app.prefs.localCacheDataStore
import app.prefs.missionStateDataStore
import app.prefs.userInfoDataStore
import app.repo.StoreRepository as PreferenceStore
import app.prefs.AdVisibilityStore
import app.prefs.adNetworkStateDataStore
import app.api.WordRemoteSource
import app.api.QuizApi
import io.ktor.client.HttpClient
import com.melsanix.local.db.LocalRoomDatabase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import javax.inject.Provider
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import dagger.internal.Preconditions

class AppComponent(
  val appModule: ApplicationContextModule
) : AppComponentBase() {
  /**
   * Declared before every provider because property initializers run in declaration order, so the
   * ServiceFactory constructors below read an already assigned reference instead of null.
   */
  val self: AppComponent = this

  /**
   * DoubleCheck makes the first get() run the factory and every later get() return that same
   * object, with locking for concurrent first calls. Fields are typed Provider<Any>, so each
   * caller casts the result to the type it expects.
   */
  var buildVersion: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 2))

  /** The HTTP client (ServiceFactory id 2) under the name the API bindings read it by. */
  val httpClientProvider: Provider<Any> get() = buildVersion

  var loginApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 1))

  var knockApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 3))

  var wordsApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 4))

  var localDataSource: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 5))

  var adTestConfigStore: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 6))

  var appScanApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 7))

  var workManager: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 8))

  /**
   * SingleCheck also caches the first result but without a lock, so two threads racing on the
   * first get() can each run the factory before one value is kept.
   */
  var db: Provider<Any> = SingleCheck.provider(ServiceFactory(self, 0))

  var cashRewardApi: Provider<Any> = SingleCheck.provider(ServiceFactory(self, 9))

  var localRepository: Provider<Any> = SingleCheck.provider(ServiceFactory(self, 10))

  var subInfoRepository: Provider<Any> = SingleCheck.provider(ServiceFactory(self, 11))

  var adsApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 12))

  /**
   * newCouponRepository casts this provider's value to DeletionPreferences, so whatever id 14
   * yields must be of that type or the cast throws ClassCastException.
   */
  var couponRepo: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 14))

  var localCache: Provider<Any> = SingleCheck.provider(ServiceFactory(self, 13))

  var localStudyLogRepository: Provider<Any> = SingleCheck.provider(ServiceFactory(self, 15))

  var vocaWordLastViewAtRepository: Provider<Any> = SingleCheck.provider(ServiceFactory(self, 16))

  var dailyGoalRemoteDataSource: Provider<Any> = SingleCheck.provider(ServiceFactory(self, 17))

  var vocaWordUserReviewRepository: Provider<Any> = SingleCheck.provider(ServiceFactory(self, 18))

  var messageViewModel: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 19))

  var awsLogsApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 20))

  var bQuizApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 21))

  var dailyGoalApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 22))

  var lockScreenApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 23))

  var couponApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 24))

  var shopApi: Provider<Any> = DoubleCheck.provider(ServiceFactory(self, 25))

  fun newCouponRepository(): CouponRepository {
    // Each call builds a new UserInfoStore and LocalCache but reuses the cached couponRepo
    // instance.
    return CouponRepository(newUserInfoStore(), newLocalCache(), couponRepo.get() as DeletionPreferences)
  }

  fun newUserInfoStore(): UserInfoStore {
    val context = appModule.appContext
    // checkNotNullFromProvides throws NullPointerException when the context is null, so a missing
    // application context fails here rather than inside the store.
    Preconditions.checkNotNullFromProvides(context)
    return UserInfoStore(context.adDialogDataStore)
  }

  /**
   * The ad-visibility store that the lock screen's data sources read, in a new wrapper on every
   * call.
   */
  fun newPreferenceStore(): PreferenceStore {
    return PreferenceStore(newAdVisibilityStore())
  }

  fun newSyncRepository(): SyncRepository {
    // LocalCache and UserInfoStore are new per call while adsApi and adTestConfigStore return
    // cached instances, so separate SyncRepository objects share only that latter pair.
    return SyncRepository(
      newLocalCache(),
      adsApi.get() as DeletionApi,
      adTestConfigStore.get() as AdTestConfigStore,
      newUserInfoStore()
    )
  }

  fun newDatabaseHelper(): DatabaseHelper {
    val context = appModule.appContext
    Preconditions.checkNotNullFromProvides(context)
    return DatabaseHelper(context.eventStateDataStore)
  }

  /**
   * Collects thirteen arguments and passes them to MainUseCase in the same order. Seven come from
   * cached providers cast to their API types (loginApi, knockApi, wordsApi, localDataSource,
   * adTestConfigStore, appScanApi, workManager), and six are built fresh for this call.
   */
  fun newMainUseCase(): MainUseCase {
    val cache = newLocalCache()
    val authApi = loginApi.get() as WordRemoteSource
    val knock = knockApi.get() as QuizApi
    val words = wordsApi.get() as WordSpacedApi
    val databaseHelper = newDatabaseHelper()
    val adTestMode = localDataSource.get() as AdTestModeStore
    val module = appModule
    // The application context is read and null-checked separately before each DataStore-backed
    // store built in this method.
    val eventContext = module.appContext
    Preconditions.checkNotNullFromProvides(eventContext)
    // Built the same way newAdVisibilityStore builds it, from adNetworkStateDataStore.
    val eventPreferences = AdVisibilityStore(eventContext.adNetworkStateDataStore)
    val missionContext = module.appContext
    Preconditions.checkNotNullFromProvides(missionContext)
    val missionState = MissionStateStore(missionContext.missionStateDataStore)
    val adTestConfig = adTestConfigStore.get() as AdTestConfigStore
    val userInfoStore = newUserInfoStore()
    val appScan = appScanApi.get() as AppScanApi
    val cashContext = module.appContext
    Preconditions.checkNotNullFromProvides(cashContext)
    val cashPreferences = CashPreferences(cashContext.configStateDataStore)
    val manager = workManager.get() as WorkManager
    return MainUseCase(
      cache, authApi, knock, words, databaseHelper, adTestMode, eventPreferences,
      missionState, adTestConfig, userInfoStore, appScan, cashPreferences, manager
    )
  }

  /**
   * Builds a new LocalRoomDatabase on every call, registering the DateConverters instance and
   * AddUpdateAtMigration before build(), then returns the database's DAO.
   */
  fun newLocalDao(): DaoMarker {
    val context = appModule.appContext
    Preconditions.checkNotNullFromProvides(context)
    val builder = Room.databaseBuilder(context, LocalRoomDatabase::class.java, "sample_local_db_table")
    builder.addTypeConverter(DateConverters())
    builder.addMigrations(AddUpdateAtMigration())
    val database = builder.build()
    val dao = database.dao()
    // A null DAO is rejected with NullPointerException before it reaches the caller.
    Preconditions.checkNotNullFromProvides(dao)
    return dao
  }

  fun newLocalCache(): LocalCache {
    val context = appModule.appContext
    Preconditions.checkNotNullFromProvides(context)
    return LocalCache(context.localCacheDataStore)
  }

  fun newAdVisibilityStore(): AdVisibilityStore {
    val context = appModule.appContext
    Preconditions.checkNotNullFromProvides(context)
    return AdVisibilityStore(context.adNetworkStateDataStore)
  }
}
