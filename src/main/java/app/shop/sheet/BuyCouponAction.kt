/*
 * Buys a coupon through the shop service, with isLoading set to true before the request and false
 * after it, each emission launched in the loading helper's scope. Code 20000 passes non-null data
 * to onSuccess, and any other code goes to onError. A thrown error posts its message and clears
 * the loading flag.
 */
package app.shop.sheet

import com.melsanix.data.BuyCoupon
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import kotlinx.coroutines.launch

internal suspend fun BuyCoupon(
    viewModel: ShoppingViewModel,
    itemId: String,
    receipt: String,
    onError: (Int, String?) -> Unit,
    onSuccess: (BuyCoupon) -> Unit
) {
    runCatching {
        viewModel.loadingHelper.let {
            it.scope.launch {
                it.isLoading.emit(true)
            }
        }
        val response = viewModel.shopRepository.shopService.buyCoupon(itemId, receipt)
        viewModel.loadingHelper.let {
            it.scope.launch {
                it.isLoading.emit(false)
            }
        }
        if (response.code == 20000) {
            val data = response.data
            // With code 20000 but null data, neither callback runs.
            if (data != null) {
                onSuccess(data)
            }
        } else {
            onError(response.code, response.message)
        }
    }.onFailure {
        viewModel.loadingHelper.postMessage(it.message.toString())
        viewModel.loadingHelper.let { helper ->
            helper.scope.launch {
                helper.isLoading.emit(false)
            }
        }
    }
}
