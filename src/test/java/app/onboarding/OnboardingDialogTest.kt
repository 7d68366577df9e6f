/*
 * Renders the welcome dialog on its own with a fixed prize and a counting onStart callback. The
 * test checks the prize text and that one tap on the start button calls onStart exactly once.
 */
package app.onboarding

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.config.RoulettePrize
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingDialogTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theWelcomeDialogShowsThePrizeAndItsStartButtonRunsOnStart() {
        var started = 0
        compose.setContent {
            ShowDialog(prize = RoulettePrize(cash = 3000, list = listOf("a", "b")), onStart = { started++ })
        }

        // The expected text shows the prize of 3000 written with a thousands separator as "3,000",
        // and includes a line break.
        compose.onNodeWithText("지금 가입하면\n3,000캐시 지급!").assertExists()
        compose.onNodeWithText("룰렛 돌리고 캐시 받기").performClick()
        compose.waitForIdle()
        assertEquals(1, started)
    }
}
