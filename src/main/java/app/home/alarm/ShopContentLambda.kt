/*
 * Shows a fixed shopping menu card that takes a weighted share of the column; a click passes the
 * card's title string to onClick.
 */
package app.home.alarm

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melsanix.voca.R

@Composable
fun ColumnScope.ShopContent(
    onClick: (String) -> Unit
) {
    MenuCard(
        icon = R.drawable.item_shop,
        modifier = Modifier.weight(1f),
        title = "쇼핑",
        content = "편의점 상품권 등 수천개의\n쿠폰 바로 구매 가능!",
        onClick = { onClick("쇼핑") }
    )
}
