package com.melsanix.voca.lockscreen

import android.app.Application
import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import clickaction.ClickActionData
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The lock screen's fortune entry: the horoscope icon under the top menu opens the main app's benefit page. */
@RunWith(AndroidJUnit4::class)
class LockscreenFortuneEntryTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tester = standIn.store.userByProvider("kakao-tester")!!

    @Before
    fun signIn() = runBlocking<Unit> {
        UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester))
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
    }

    @Test
    fun theFortuneEntryOpensTheMainAppAtTheBenefitPage() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lateinit var model: LockscreenViewModel
            compose.waitUntil(15_000) { compose.onAllNodesWithText("운세", substring = true).fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { model = it.lockscreenViewModel }
            // The fortune icon stands above the bubble that points to it (the bubble's tap only hides it).
            compose.onNode(hasClickAction() and hasAnyChild(hasText("운세", substring = true)))
                .performTouchInput { click(Offset(width / 2f, 40.dp.toPx())) }

            assertEquals(MainActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component!!.className)
            val route = model.clickEventUseCase.repo.getRouteFlow()
            compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); runBlocking { route.first() } != null }
            assertEquals(ClickActionData("action", "BenefitPage", null), runBlocking { route.first() })
        }
    }
}
