package app.quarivik

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.AppApiImpl
import app.network.HttpClientModule
import app.prefs.CashPreferences
import app.prefs.UserRepository
import app.prefs.configStateDataStore
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun theBenefitConfigReplyIsDecoded() = runBlocking {
        val user = UserRepository(context.userInfoDataStore)
        // The loader reads its token from this repository, so it must be saved before loadConfig
        // runs.
        user.saveAccessToken(standIn.store.issueToken(standIn.store.userByProvider("kakao-tester")!!))
        val loader = ConfigLoader(
            user, CashPreferences(context.configStateDataStore), AppApiImpl(HttpClientModule.provideHttpClient())
        )

        val reply = loader.loadConfig().getOrThrow()

        assertEquals(20000, reply.code)
        assertEquals(5, reply.data!!.coupang_cash)
    }
}
