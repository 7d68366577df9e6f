/*
 * Renders ActionButton alone and checks that a click runs its callback only while enabled is true.
 */
package app.login.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionButtonTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aDisabledButtonDropsTheClickAndAnEnabledOneRunsIt() {
        var clicks = 0
        // Held outside the composition and read inside it, so changing it recomposes the button.
        val enabled = mutableStateOf(false)
        compose.setContent {
            ActionButton(
                modifier = Modifier,
                enabled = enabled.value,
                backgroundColor = Color.Black,
                title = "확인",
                textColor = Color.White,
            ) { clicks++ }
        }

        compose.onNodeWithText("확인").performClick()
        // Disabled: the click reaches the button, but the callback does not run.
        assertEquals(0, clicks)

        enabled.value = true
        // performClick waits for Compose to go idle first, so the recomposition with enabled true
        // happens before the click.
        compose.onNodeWithText("확인").performClick()
        assertEquals(1, clicks)
    }
}
