/*
 * Feeds the repository's name and cash flows into CashHeader and turns its charge and subscribe
 * actions into MenuAction clicks.
 */
package app.shop.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.prefs.UserRepository
import com.melsanix.voca.inapp.benefit.CashHeader

@Composable
internal fun LazyItemScope.StoreItemComposable(
    viewModel: UserRepository,
    onClick: (MenuAction) -> Unit,
) {
    // Starts empty until the first emission, and a null name falls back to the fixed default name
    // below.
    val userName by viewModel.userInsertPushState20Flow.collectAsStateWithLifecycle(initialValue = "")
    val currentCashAmount by viewModel.cashFlow.collectAsState(initial = 0)
    CashHeader(
        starCount = userName ?: "단어친구",
        heartCount = currentCashAmount ?: 0,
        onCharge = remember(onClick) { { onClick(MenuAction.CASH) } },
        onSubscribe = remember(onClick) { { onClick(MenuAction.UNLIMITED) } },
    )
}
