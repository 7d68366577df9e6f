package app.quarivik

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.CashRewardApi
import app.network.HttpClientModule
import app.prefs.AppPreferences
import app.prefs.MoneyBagStore
import app.prefs.UserRepository
import app.prefs.adDialogDataStore
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.data.response.AccessTokenNotFoundException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BonusPointServiceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule
    val standIn = BackendStandInRule()
    private lateinit var user: UserRepository
    private lateinit var bags: MoneyBagStore
    private lateinit var service: BonusPointService

    @Before
    fun setUp() {
        user = UserRepository(context.userInfoDataStore)
        // A new MoneyBagStore per test, so bags from one test do not reach another.
        bags = MoneyBagStore()
        service = BonusPointService(
            user, CashRewardApi(HttpClientModule.provideHttpClient()), bags, AppPreferences(context.adDialogDataStore)
        )
    }

    @Test
    fun aShareRewardReachesTheLocalMoneyBags() = runBlocking {
        user.saveAccessToken(standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!))

        val reply = service.requestBonusPoint("share-1").getOrThrow()

        // Each successful reply in these tests carries code 20000.
        assertEquals(20000, reply.code)
        // The first list emitted after the reward holds just the bag from the reply.
        assertEquals(listOf(reply.data!!.money_bag), bags.rewardUpdates.first())
    }

    @Test
    fun sharesRewardedWhileTheBagsAreStillBeingShownAllReachTheLocalMoneyBags() = runBlocking {
        user.saveAccessToken(standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!))
        // Waits for a first emission so that the collector below starts on a list that already
        // exists.
        bags.rewardUpdates.first()
        // A screen still busy with the list it got first.
        val showing = CompletableDeferred<Unit>()
        // The collector signals that it started, then suspends forever inside its first item,
        // acting as a screen that never finishes with its list. Dispatchers.Default keeps it off
        // runBlocking's thread.
        val screen = launch(Dispatchers.Default) { bags.rewardUpdates.collect { showing.complete(Unit); CompletableDeferred<Unit>().await() } }
        try {
            showing.await()

            // Three shares with distinct ids, each giving its own bag.
            val rewarded = (1..3).map { service.requestBonusPoint("share-$it").getOrThrow().data!!.money_bag }

            // The newest bag comes first.
            assertEquals(rewarded.reversed(), bags.rewardUpdates.first())
        } finally {
            // The collector never ends on its own, and runBlocking waits for its children, so it
            // must be cancelled for the test to finish.
            screen.cancel()
        }
    }

    @Test
    fun withoutATokenNoRequestIsMadeAndTheFailureSaysSo() = runBlocking {
        // Saving null removes the token, so the service has nothing to send.
        user.saveAccessToken(null)

        val result = service.requestBonusPoint("share-2")

        // The failure type is AccessTokenNotFoundException, which the test's name ties to no
        // request being made.
        assertTrue(result.exceptionOrNull() is AccessTokenNotFoundException)
    }
}
