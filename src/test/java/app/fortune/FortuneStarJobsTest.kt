/*
 * Builds a FortuneStarViewModel on real API clients aimed at the backend rule, then runs the
 * fortune page's load coroutine and its money bag job. viewModel() saves the tester's token before
 * any use case is created. All four FortuneStarUseCase objects share one CardUseCase and differ
 * only by the number passed. Loading must give 5 cash and share info. Running the same share link
 * twice must leave the DUPLICATE code.
 */
package app.fortune

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.CashRewardApi
import app.api.HoroscopeApi
import app.data.RepoGateway
import app.fortunestar.FortuneStarUseCase
import app.network.HttpClientModule
import app.prefs.AppPreferences
import app.prefs.UserRepository
import app.prefs.adDialogDataStore
import app.prefs.userInfoDataStore
import app.quarivik.BonusPointService
import app.quarivik.CardUseCase
import app.prefs.MoneyBagStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FortuneStarJobsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule
    val standIn = BackendStandInRule()

    private fun viewModel(): FortuneStarViewModel {
        val user = UserRepository(context.userInfoDataStore)
        // The token is saved first, so the repository already holds it when the use cases make
        // their API calls.
        runBlocking { user.saveAccessToken(standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!)) }
        val card = CardUseCase(user, HoroscopeApi(HttpClientModule.provideHttpClient()))
        val service = BonusPointService(
            user, CashRewardApi(HttpClientModule.provideHttpClient()), MoneyBagStore(), AppPreferences(context.adDialogDataStore)
        )
        // The use cases are passed in the order 0, 1, 2, then the gateway, then 3, matching the
        // constructor's parameter order.
        return FortuneStarViewModel(
            FortuneStarUseCase(card, 0), FortuneStarUseCase(card, 1), FortuneStarUseCase(card, 2),
            RepoGateway(service, 8), FortuneStarUseCase(card, 3)
        )
    }

    @Test
    fun theFortunePageLoadsTheHoroscopeCashAndShareInfo() = runBlocking {
        val model = viewModel()

        LoadFortuneCoroutine(model).invoke(this)

        assertEquals(5, model.cash.value)
        assertTrue(model.fortuneInfo.value is app.horoscope.HoroscopeShareInfo)
    }

    @Test
    fun aShareLinkRewardedTwiceReportsDuplicate() = runBlocking {
        val model = viewModel()

        // Same link id both times: the first run is rewarded and the second must be refused as a
        // duplicate.
        MoneyBagFetchJob(model, "friend-share-1").run()
        MoneyBagFetchJob(model, "friend-share-1").run()

        assertEquals(FortuneStarCode.DUPLICATE, model.errorCode.value)
    }
}
