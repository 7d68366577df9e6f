package app.shop.sheet

import com.melsanix.data.shop.ShopCategory
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import event.ShopEventSource

suspend fun loadCategoryCountAction(viewModel: ShoppingViewModel) {
    val result = viewModel.shopRepository.fetchCategory()
    if (result.isFailure) return
    val category = result.getOrNull() as ShopCategory?
    viewModel.selectedCategory.emit(category)
    // Reads back the emitted value. When there is no category or the list is empty, it stops after
    // emitting, and no request is made.
    val idx =
        viewModel.selectedCategory.value
            ?.category
            ?.firstOrNull()
            ?.shopGiftshowCategoryIdx
            ?.toInt() ?: return
    viewModel.resultData.emit(idx)
    viewModel.launchRequest(idx, null, 1, ShopEventSource.SHOP)
}
