/*
 * Builds the header item of a lazy coupon list: a cash summary row, a tab strip, and an event
 * bubble that floats over them only under certain conditions. The returned lambda collects the
 * nickname, cash and unique ID flows from UserRepository, and a visibility flag from a
 * HomeMessageVisibilityStore, as Compose state, so the item recomposes on each emission. The
 * selected tab lives in the caller's MutableState, which this item both reads and writes.
 */
package coupon.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.melsanix.voca.inapp.benefit.CashHeader
import com.melsanix.voca.lockscreen.RotatedDot as BubbleTail
import com.melsanix.voca.inapp.benefit.NavigateToCashHistory
import app.theme.AppFonts
import app.theme.ColorPalette
import kotlinx.coroutines.CoroutineScope
import app.prefs.HomeMessageVisibilityStore
import app.prefs.TextBoxStore
import app.prefs.UserRepository
import app.ui.actions.DispatchLambda

/**
 * Returns the item content instead of composing it directly, so the caller can hand it to a lazy
 * list item; the store below is built inside that lambda from the context's TextBoxStore data
 * store.
 */
fun CouponListItem(
    context: Context,
    couponViewModel: UserRepository,
    coroutineScope: CoroutineScope,
    navController: NavController,
    tabIndex: MutableState<Int>,
    tabs: List<String>,
): @Composable LazyItemScope.() -> Unit = {
    val viewModelStore: HomeMessageVisibilityStore =
        HomeMessageVisibilityStore(TextBoxStore.getTextBoxDataStore2(context))

    Box(modifier = Modifier.fillMaxWidth()) {
        // Starts false, so the bubble stays hidden until the store emits.
        val isCouponEventVisible by viewModelStore.couponEventFlow.collectAsStateWithLifecycle(
            initialValue = false
        )
        // Null until the repository emits; a null ID counts as not containing an event.
        val uniqueId by couponViewModel.uniqueIdFlow.collectAsStateWithLifecycle(
            initialValue = null
        )
        // Case-sensitive substring test: "abc_event_1" gives true, while "EVENT" and null give
        // false.
        val isContainEvent: Boolean = uniqueId?.contains("event") ?: false

        // The bubble shows only when the stored flag is true and the ID contains "event".
        if (isCouponEventVisible == true && isContainEvent) {
            // Aligned to the box's top end with zIndex 1, so it draws over the Column declared
            // after it; a tap runs a DispatchLambda built with the scope and the store.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 14.dp, end = 22.dp)
                    .zIndex(1f)
                    .clickable(onClick = DispatchLambda(5, coroutineScope, viewModelStore) as () -> Unit)
            ) {
                // Drawn in Tone09 like the message body, with 40dp top padding so it sits just
                // above the Column's 46dp offset.
                BubbleTail(
                    ColorPalette.Tone09,
                    0f,
                    Modifier
                        .padding(top = 40.dp, end = 26.dp)
                        .align(Alignment.TopEnd),
                )

                Column(
                    modifier = Modifier
                        .padding(top = 46.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(ColorPalette.Tone09),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The message says that cash for buying roulette prizes has been granted.
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                        text = "룰렛 당첨 상품을 구매할 수 있는\n캐시가 지급됐어요!",
                        color = ColorPalette.White,
                        textAlign = TextAlign.Center,
                        style = AppFonts.typography.body2Bold
                    )
                }
            }
        }

        Column {
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(56.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(ColorPalette.Tone08),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val nickname by couponViewModel.nicknameFlow.collectAsStateWithLifecycle(
                    initialValue = ""
                )
                // Starts at 0 until cashFlow emits; the ?: 0 below also covers a null emission.
                val cash by couponViewModel.cashFlow.collectAsState(initial = 0)

                CashHeader(
                    // Fallback nickname when none is stored
                    userNickname = nickname ?: "단어친구",
                    userCash = cash ?: 0,
                    onCashClick = NavigateToCashHistory(navController),
                )
            }

            // The empty indicator and divider lambdas remove TabRow's default underline and bottom
            // line, so only each Tab's selected state marks the choice.
            TabRow(
                selectedTabIndex = tabIndex.value,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(22.dp)),
                containerColor = ColorPalette.Tone07,
                indicator = {},
                divider = {},
            ) {
                // Adds one Tab per string, in list order; a click writes that index back to the
                // shared state, which recomposes this row with the new selection.
                tabs.forEachIndexed { index, text ->
                    Tab(
                        selected = tabIndex.value == index,
                        onClick = { tabIndex.value = index },
                    ) {
                        Text(text = text)
                    }
                }
            }
        }
    }
}
