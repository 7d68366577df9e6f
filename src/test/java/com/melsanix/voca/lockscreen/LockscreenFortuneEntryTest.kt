package com.melsanix.voca.lockscreen

import android.app.Application
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import clickaction.ClickActionData
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The lock screen's fortune entry: the horoscope icon under the top menu opens the main app's benefit page. */
@RunWith(AndroidJUnit4::class)
class LockscreenFortuneEntryTest {

    @get:Rule
    val lock = LockScreenRule()

    @Test
    fun theFortuneEntryOpensTheMainAppAtTheBenefitPage() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            val app = shadowOf(lock.context as Application)
            // The fortune icon stands above the bubble that points to it (the bubble's tap only hides it); a tap lost while the page moves is repeated.
            lock.await("the main app") {
                if (lock.shown("운세", substring = true)) runCatching {
                    lock.compose.onNode(hasClickAction() and hasAnyChild(hasText("운세", substring = true))).performTouchInput { click(Offset(width / 2f, 40.dp.toPx())) }
                }
                app.peekNextStartedActivity() != null
            }
            assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
            val route = model.clickEventUseCase.repo.getRouteFlow()
            lock.await("the benefit route") { runBlocking { route.first() } != null }
            assertEquals(ClickActionData("action", "BenefitPage", null), runBlocking { route.first() })
        }
    }
}
