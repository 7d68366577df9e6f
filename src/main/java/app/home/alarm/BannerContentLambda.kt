/*
 * Builds the friend-invite menu card, with the invite cash amount formatted into its two-line
 * text; a click passes the card's title to onClick.
 */
package app.home.alarm

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melsanix.data.config.BannerConfig
import com.melsanix.voca.R
import util.CashFormatter.decimalFormat as numberFormat

@Composable
fun ColumnScope.BannerContent(
    config: BannerConfig?,
    onClick: (String) -> Unit
) {
    // Uses 500 whenever the config chain yields null, so the card always shows an amount.
    val n = run { config?.friend_conf?.friendInviteCash ?: 500 }
    val defaultContent = run {
        "친구 초대하면\n모두 ${numberFormat.format(n)}캐시"
    }
    MenuCard(
        icon = R.drawable.item_mail,
        modifier = Modifier.weight(1f),
        title = "친구 초대",
        content = defaultContent,
        onClick = { onClick("친구 초대") }
    )
}
