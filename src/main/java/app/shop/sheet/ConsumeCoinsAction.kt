/*
 * Applies a completed coupon purchase by subtracting the selected item's cash_discount_price from
 * the stored amount. It then starts the lock-screen service through ReminderHelper, records any
 * first-purchase bonus, and reopens the sheet with visibleState set to 2. The sheet is hidden
 * before the state change and shown after it, so it reappears with the new content.
 */
package app.shop.sheet

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.prefs.PurchaseStateStore
import app.prefs.UserRepository
import app.prefs.couponStateDataStore
import app.reminder.ReminderHelper
import com.melsanix.data.BuyCoupon
import com.melsanix.data.shop.ShopGoodsItem
import kotlinx.coroutines.CoroutineScope

internal suspend fun ConsumeCoinsAction(
    context: Context,
    scope: CoroutineScope,
    couponData: BuyCoupon,
    sheetState: ModalBottomSheetState,
    savedDayState: State<Int?>,
    userRepository: UserRepository,
    selectedItemState: State<ShopGoodsItem?>,
    visibleState: MutableState<Int?>
) {
    val savedDay = savedDayState.value
    // With no stored cash the cash is left alone.
    if (savedDay != null) {
        // For example, 100 stored and a price of 30 saves 70; a null item or a null price throws
        // here.
        val cashPrice = getGoodsItem(selectedItemState)?.cash_discount_price!!
        // 캐시 갱신
        userRepository.saveCash(savedDay - cashPrice)
    }

    // 서비스 시작
    ReminderHelper.startLockScreenService(context, scope)

    // 첫 구매 등록
    couponData.first_purchase_bonus_cash?.let { bonus ->
        PurchaseStateStore(context.couponStateDataStore)
            .saveFirstPurchase(bonus)
    }

    // 시트를 닫고 상태 변경 후 다시 표시
    sheetState.hide()
    visibleState.value = 2
    sheetState.show()
}
