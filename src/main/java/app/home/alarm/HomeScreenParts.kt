package app.home.alarm

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.missions.model.MissionRankers
import app.missions.model.Ranker
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.config.HomeInfo
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.lockscreen.LockScreenActivity
import kotlinx.coroutines.CoroutineScope
import util.CashFormatter

/** Loads the mission rankers into [HomeViewModel.eventList] while none are loaded; a failed request keeps null. */
suspend fun EventListCheckCoroutine(viewModel: HomeViewModel, eventList: MissionRankers?) {
    if (eventList != null) return
    viewModel.homeRepository.fetchAppConfig().onSuccess { if (it.code == 20000) viewModel.eventList.emit(it.data) }
}

/** Opens the event sheet for the home info's "toyou" event while it still holds items. */
fun HomeEventHandler(homeInfo: HomeInfo?, context: Context, scope: CoroutineScope, showEventBottomSheet: (String) -> Unit) {
    val event = homeInfo?.event_list?.firstOrNull { it.name.equals("toyou", ignoreCase = true) } ?: return
    if ((event.item_cnt ?: 0) > 0) showEventBottomSheet(event.name.orEmpty())
}

/** Opens the lock screen, where the missions of the event section are done. */
fun openEventList(context: Context) {
    context.startActivity(Intent(context, LockScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
}

/** One tile per mission ranker: read (1), listen (2), quiz (others). */
@Composable
fun EventCardContent(ranker: List<Ranker>?) {
    Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        ranker.orEmpty().forEach {
            val (title, image) = when (it.missionId) {
                1 -> "단어 읽기" to R.drawable.book
                2 -> "단어 듣기" to R.drawable.item_speaker
                else -> stringResource(R.string.habit_mission_quiz_guide_answer_one) to R.drawable.quiz_box_icon
            }
            InfoTile(Modifier, ColorPalette.Tone07, title, stringResource(R.string.habit_mission), image, it)
        }
    }
}

/** The grid's invite tile, with the invite cash from the banner config (500 without one). */
@Composable
fun RowScope.BannerContentLambda(config: BannerConfig?, function: (ClickHandler) -> Unit) = MenuCard(
    R.drawable.item_mail, Modifier.weight(1f), "친구 초대",
    "친구 초대하면\n모두 ${CashFormatter.decimalFormat.format(config?.friend_conf?.friendInviteCash ?: 500)}캐시"
) { function(ClickHandler.MenuItemAction(MenuItem.INVITE_FRIENDS)) }

/** The grid's shopping tile. */
@Composable
fun RowScope.ShopContentLambda(function: (ClickHandler) -> Unit) = MenuCard(
    R.drawable.item_shop, Modifier.weight(1f), "쇼핑", "편의점 상품권 등 수천개의\n쿠폰 바로 구매 가능!"
) { function(ClickHandler.MenuItemAction(MenuItem.SHOPPING)) }

/** The grid's roulette tile (shown while the roulette event runs). */
@Composable
fun RowScope.RouletteTicketContent(function: (ClickHandler) -> Unit) = MenuCard(
    R.drawable.item_benefit_coin, Modifier.weight(1f), "행운룰렛",
    stringResource(R.string.onboarding_start_button_title_with_roulette)
) { function(ClickHandler.MenuItemAction(MenuItem.ROULETTE)) }

/** The grid's letter tile (shown while the "toyou" event runs). */
@Composable
fun RowScope.SendGiftContent(function: (ClickHandler) -> Unit) = MenuCard(
    R.drawable.ls_letter, Modifier.weight(1f), "편지",
    stringResource(R.string.lockscreen_off_post_to_you_bottom_sheet_dec)
) { function(ClickHandler.MenuItemAction(MenuItem.TO_YOU)) }

/** The grid's coupon box tile. */
@Composable
fun RowScope.CouponContent(function: (ClickHandler) -> Unit) = MenuCard(
    R.drawable.support_coupon, Modifier.weight(1f), stringResource(R.string.my_coupon_box), "구매한 쿠폰을\n확인해 보세요"
) { function(ClickHandler.MenuItemAction(MenuItem.COUPON)) }

/** The grid's usage guide tile. */
@Composable
fun RowScope.UsageGuideContent(function: (ClickHandler) -> Unit) = MenuCard(
    R.drawable.guide_tap, Modifier.weight(1f), "사용 방법", "단어친구 사용법을\n알려드려요"
) { function(ClickHandler.MenuItemAction(MenuItem.USE_MANUAL)) }

/** Keeps a half-filled grid row at two columns. */
@Composable
fun RowScope.EmptyBoxContent() = Spacer(Modifier.weight(1f))

/** The event section's title. */
@Composable
fun RemainingMissionCount(modifier: Modifier) =
    Text(text = stringResource(R.string.habit_mission), modifier = modifier, style = AppFonts.typography.subtitle1Bold)

/** How many users finished the mission ([remainUsers]), or the first-finisher prompt for none. */
@Composable
fun missionUserRow(remainUsers: Int, rankers: List<String?>?) = Text(
    text = if (remainUsers > 0) stringResource(R.string.mission_complete_user_cnt, CashFormatter.decimalFormat.format(remainUsers))
    else stringResource(R.string.mission_complete_user_empty),
    style = AppFonts.typography.caption1Medium,
    color = ColorPalette.Tone03
)
