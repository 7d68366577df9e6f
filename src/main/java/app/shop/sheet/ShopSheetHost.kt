package app.shop.sheet

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.prefs.LockscreenSettingsStore as SettingsKeys
import app.prefs.UserRepository as PreferenceKeys
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.compose.ui.res.stringResource
import app.home.LockScreenOffSheet
import com.melsanix.voca.R
import kotlinx.coroutines.launch
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 구매 바텀시트
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShopSheetHost(
    sheetState: ModalBottomSheetState,
    navController: NavController,
    scope: CoroutineScope,
    shouldShowImageDetail: MutableState<Int>,
    priceState: State<String?>,
    isExpandSheetState: MutableState<Boolean>,
    shopKeys: SettingsKeys,
    shopViewModel: ShoppingViewModel,
    context: Context,
    selectGoods: State<ShopGoodsItem?>,
    quantityState: MutableState<Int>,
    isEmptyRemainCash: State<Int?>,
    preferenceKeys: PreferenceKeys,
    scrollState: ScrollState,
) {

    // Only the top corners are rounded, so the sheet's lower edge stays flush with the screen
    // bottom.
    val shape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp)

    // One sheetState drives both slots: the buy button inside content opens sheetContent.
    // selectGoods is handed to both, so the sheet works on the same item the screen displays. The
    // caller owns scrollState, so the scroll position is kept outside this function.
    ModalBottomSheetLayout(
        sheetContent = {
            // The purchase sheet (the shop half of the merged ShopSheetContentLambda): the login
            // sheet without a token, the lock-screen sheet while the lock screen is off, the
            // shortage sheet when the price is above the cash, else the step in
            // shouldShowImageDetail (0 confirm, 1 buy, 2 coupon done, 3 limit, 4 membership
            // pending, 5 unavailable, 6 first-purchase cash).
            val userId = priceState.value
            if (userId.isNullOrEmpty()) {
                LoginRequiredContent(navController)
            } else if (isExpandSheetState.value) {
                LockScreenOffSheet(
                    shopKeys,
                    stringResource(R.string.impossible_buy_item_title),
                    stringResource(R.string.impossible_buy_item_dev),
                    sheetState,
                ) { checked ->
                    scope.launch {
                        if (checked) {
                            shopKeys.setDisabled(false)
                            isExpandSheetState.value = false
                        } else {
                            sheetState.hide()
                        }
                    }
                }
            } else if ((selectGoods.value?.cash_discount_price ?: 0) > quantityState.value) {
                CacheShortageContent(scope, sheetState, navController)
            } else when (shouldShowImageDetail.value) {
                0 -> PurchaseConfirmContent(scope, sheetState, isEmptyRemainCash.value ?: 0, selectGoods.value) {
                    shouldShowImageDetail.value = 1
                }
                1 -> ConfirmPurchaseContent(scope, sheetState) {
                    scope.launch {
                        PurchaseGoodsEffect(
                            preferenceKeys, selectGoods, shopViewModel, scope, context, sheetState,
                            isEmptyRemainCash, shouldShowImageDetail,
                        )
                    }
                }
                2 -> CouponCompleteContent(
                    scope, selectGoods.value, sheetState,
                    { scope.launch { ShowPaymentSheetEffect(context, sheetState, shouldShowImageDetail) } },
                    CouponNavAction(navController),
                )
                3 -> PurchaseLimitContent(scope, sheetState)
                4 -> MemberRegistrationContent(scope, sheetState)
                5 -> UnavailableSheetContent(scope, sheetState)
                6 -> CashCompleteContent(
                    scope, sheetState, CashHistoryNavAction(navController), InviteFriendsNavAction(navController),
                ) { shouldShowImageDetail.value = 0 }
            }
        },
        sheetState = sheetState,
        sheetShape = shape,
        content = {
            ShopSheetContent(
                scrollState = scrollState,
                navController = navController,
                goodsState = selectGoods,
                scope = scope,
                sheetState = sheetState,
            )
        }
    )
}
