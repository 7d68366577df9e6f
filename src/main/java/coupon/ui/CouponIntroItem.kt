/*
 * Supplies a lazy-list item that shows a centered prompt to log in and spend saved cash on gift
 * coupons, with the login buttons below it.
 */
package coupon.ui

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.login.ui.LoginButtons
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * Returns a LazyItemScope lambda instead of composing directly, so the caller can hand it to a
 * lazy list item. fillParentMaxHeight(0.9f) needs that scope and makes the column 90% of the
 * list's viewport height.
 */
fun couponIntroItem(
    context: Context,
    navController: NavController,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillParentMaxHeight(0.9f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "로그인 후, 적립한 캐시로\n" + "상품권, 커피 등 원하는 기프티콘을\n" + "구매해보세요!",
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 50.dp, end = 20.dp),
            color = ColorPalette.Tone04,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.body2Regular,
        )
        // weight(1f, true) gives the buttons all the column height left over after the text.
        LoginButtons(
            Modifier
                .padding(start = 20.dp, end = 20.dp)
                .weight(
                    1.0f,
                    true,
                ), context, navController,
        )
    }
}
