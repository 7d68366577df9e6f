package app.home.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melsanix.voca.R

/** The grid's benefit tile; a tap sends [MenuItem.BENEFIT]. */
@Composable
fun RowScope.BenefitMenuItem(onEvent: (ClickHandler) -> Unit) = MenuCard(
    R.drawable.item_benefit_coin_menu, Modifier.weight(1f), stringResource(R.string.benefit),
    stringResource(R.string.benefit_in_app_menu_text)
) { onEvent(ClickHandler.MenuItemAction(MenuItem.BENEFIT)) }
