/*
 * Draws an IconTextButton from values fixed at construction and passes the click handler through
 * unchanged.
 */
package app.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.melsanix.voca.lockscreen.IconTextButton

class LoginButtonContent(
    private val iconRes: Int,
    private val textRes: String,
    private val background: Long,
    private val enabled: Modifier,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        IconTextButton(
            icon = iconRes,
            text = textRes,
            color = Color(background),
            modifier = enabled,
            onClick = onClick
        )
    }
}
