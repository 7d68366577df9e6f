/*
 * Lazy-list item that asks the user to log in before buying gift coupons with earned cash. It
 * stacks a centered hint text above the shared LoginButtons. The buttons receive the context and
 * NavController that the caller passes in.
 */
package coupon.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.login.ui.LoginButtons
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * fillParentMaxWidth comes from the LazyItemScope receiver, so the Column spans 90% of the list's
 * width.
 */
fun LoginCouponHintItem(
    context: Context,
    navController: NavController,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillParentMaxWidth(0.9f),
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 50.dp, end = 20.dp),
            text = "로그인 후, 적립한 캐시로\n상품권, 커피 등 원하는 기프티콘을\n구매해보세요!",
            color = ColorPalette.Tone06,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.body2Medium,
        )

        // weight(1f) gives the buttons whatever height the Column has left after the text.
        LoginButtons(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .weight(1f),
            context,
            navController
        )
    }
}
