/*
 * Shows the cash header as a lazy list item with 10dp top padding. A null balance becomes an empty
 * nickname and null points become 0. Tapping the cash amount opens the cash history through
 * NavigateToCashHistory, which does nothing when the controller is null.
 */
package com.melsanix.voca.inapp.benefit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

@Composable
internal fun LazyItemScope.CashBalanceItem(
    balance: State<String?>,
    points: State<Int?>,
    navController: NavController?
) {
    CashHeader(
        modifier = Modifier.padding(top = 10.dp),
        userNickname = balance.value.orEmpty(),
        userCash = points.value ?: 0,
        onCashClick = NavigateToCashHistory(navController)
    )
}
