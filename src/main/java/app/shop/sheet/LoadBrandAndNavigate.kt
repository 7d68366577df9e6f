package app.shop.sheet

import com.melsanix.data.shop.ShopBrand
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import app.flow.CommonResponse

/**
 * Fetches the item, publishes its brand, then starts a request with the first brand code. A failed
 * fetch stops before anything is emitted.
 */
suspend fun loadBrandAndNavigate(
    viewModel: ShoppingViewModel,
    itemId: Int,
) {
    val result = viewModel.shopRepository.fetchItemById(itemId)
    if (result.isFailure) return
    val brand = (result.getOrNull() as CommonResponse<ShopBrand?>?)?.data
    viewModel.selectedItem.emit(brand)
    // A null brand skips this branch, so pendingItem receives null and the request is launched
    // with a null code.
    if (brand?.brands?.size == 0) {
        viewModel.launchRequest(itemId, null, 1, EmptyCallback)
        return
    }
    val brandCode = brand?.brands?.get(0)?.brand_code
    viewModel.pendingItem.emit(brandCode)
    viewModel.launchRequest(itemId, brandCode, 1, EmptyCallback)
}
