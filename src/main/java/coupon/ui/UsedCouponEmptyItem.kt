/*
 * Lazy-list item for an empty used-coupons tab: a centered grey message urging the user to use
 * coupons before they expire.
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
 * Same layout and style as EmptyCouponItem; only the text differs.
 */
val UsedCouponEmptyItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 50.dp, end = 20.dp),
        text = "아직 사용완료 한 쿠폰이 없습니다.\n쿠폰기간이 만료되기 전에,\n놓치지 말고 쿠폰 사용하세요!",
        color = ColorPalette.Tone06,
        textAlign = TextAlign.Center,
        style = AppFonts.typography.body2Medium,
    )
}
