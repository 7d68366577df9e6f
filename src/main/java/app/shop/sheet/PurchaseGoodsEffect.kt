/*
 * Starts a goods purchase by reading the access token and the selected item's goods code. It then
 * builds success and failure callbacks that share the sheet, result and purchase states, and
 * launches BuyCoupon with them. If either value is missing, it returns without doing anything.
 */
package app.shop.sheet

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.prefs.UserRepository
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.inapp.home.setting.SettingActionHandler
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import purchase.PurchaseFailCallback

/**
 * 구매 요청 실행.
 */
suspend fun PurchaseGoodsEffect(
    userRepositoryViewModel: UserRepository,
    item: State<ShopGoodsItem?>,
    viewModel: ShoppingViewModel,
    coroutineScope: CoroutineScope,
    context: Context,
    sheetState: ModalBottomSheetState,
    resultState: State<*>,
    purchaseState: MutableState<Int>
) {
    // Only the first emitted token is used; an empty flow or a null token ends the call silently.
    val token = userRepositoryViewModel.accessTokenFlow.firstOrNull() ?: return
    val goodsCode = getGoodsItem(item)?.goods_code ?: return
    val onResult = SettingActionHandler(
        coroutineScope,
        context,
        sheetState,
        resultState,
        userRepositoryViewModel,
        item,
        purchaseState,
    )
    val onFail = PurchaseFailCallback(
        coroutineScope,
        sheetState,
        purchaseState,
        context,
    )
    // Launched in viewModelScope, so the request outlives the caller's coroutine and this function
    // returns before it completes.
    viewModel.viewModelScope.launch {
        BuyCoupon(
            viewModel = viewModel,
            itemId = token,
            receipt = goodsCode,
            onError = onFail,
            onSuccess = onResult,
        )
    }
}
