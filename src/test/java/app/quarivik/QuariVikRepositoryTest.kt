package app.quarivik

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.api.AppApiImpl
import app.api.KnockApi
import app.api.MissionApi
import app.api.QuizApi
import app.api.WordRemoteSource
import app.network.HttpClientModule
import app.prefs.AdVisibilityStore
import app.prefs.AppPreferences
import app.prefs.CashPreferences
import app.prefs.DataStoreUpdater
import app.prefs.EventPreferences
import app.prefs.MoneyBagStore
import app.prefs.UserRepository
import app.prefs.adDialogDataStore
import app.prefs.adNetworkStateDataStore
import app.prefs.configStateDataStore
import app.prefs.eventStateDataStore
import app.prefs.missionStateDataStore
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuariVikRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun theServersMoneyBagsReachTheLockScreenStore() = runBlocking {
        val tester = standIn.store.userByProvider("kakao-tester")!!
        standIn.store.addBag(tester, 7, "quiz")
        val user = UserRepository(context.userInfoDataStore)
        user.saveAccessToken(standIn.store.issueToken(tester))
        // WorkManager.initialize throws if WorkManager is already initialized in the process, so
        // that failure is caught and ignored.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val client = HttpClientModule.provideHttpClient()
        val bags = MoneyBagStore()
        // All thirteen dependencies are real, and a single HTTP client is shared by every API.
        val repository = QuariVikRepository(
            user, WordRemoteSource(client), QuizApi(client), KnockApi(client),
            EventPreferences(context.eventStateDataStore), MissionApi(client),
            AdVisibilityStore(context.adNetworkStateDataStore), DataStoreUpdater(context.missionStateDataStore),
            bags, AppPreferences(context.adDialogDataStore), AppApiImpl(client),
            CashPreferences(context.configStateDataStore), WorkManager.getInstance(context)
        )

        repository.syncMoneyBags(true).getOrThrow()

        // single requires exactly one "quiz" bag in the first emitted list, and its cash must be
        // the 7 added above.
        assertEquals(7, bags.rewardUpdates.first()!!.single { it.cash_type == "quiz" }.cash)
    }
}
