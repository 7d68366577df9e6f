/*
 * Lazy-list item for an empty coupon list: a centered grey message, 50dp below the item's top,
 * that suggests solving more quizzes and buying coupons with cash.
 */
package coupon.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * Declared as a value, not a function, because it takes no parameters and can be passed straight
 * to a lazy list item.
 */
val EmptyCouponItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 50.dp, end = 20.dp),
        text = "아직 쿠폰이 없습니다.\n퀴즈를 조금만 더 풀어보세요!\n캐시를 모아 상점에서 쿠폰을 구매해보세요.",
        color = ColorPalette.Tone06,
        textAlign = TextAlign.Center,
        style = AppFonts.typography.body2Medium,
    )
}
