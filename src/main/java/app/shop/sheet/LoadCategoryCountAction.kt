package app.shop.sheet

import com.melsanix.data.shop.ShopCategory
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import app.flow.CommonResponse

/**
 * Fetches the shop items and publishes the category. The first category's index is then used both
 * as resultData and for the request.
 */
suspend fun loadCategoryCountAction(viewModel: ShoppingViewModel) {
    val result = viewModel.shopRepository.fetchShopItems()
    if (result.isFailure) return
    val category = (result.getOrNull() as CommonResponse<ShopCategory?>?)?.data
    viewModel.selectedCategory.emit(category)
    // Read back from selectedCategory. With no category, no first entry or no index, the function
    // returns before emitting resultData or launching.
    val idx =
        (viewModel.selectedCategory.value as ShopCategory?)
            ?.category
            ?.firstOrNull()
            ?.shop_giftshow_category_idx
            ?.toInt() ?: return
    viewModel.resultData.emit(idx)
    viewModel.launchRequest(idx, null, 1, EmptyCallback)
}
