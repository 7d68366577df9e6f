package app.shop.sheet

import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.data.shop.ShopGoods
import app.flow.CommonResponse
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel

internal suspend fun GoodsPageLoadAction(
    viewModel: ShoppingViewModel,
    page: Int,
    keyword: String?,
    pageCount: Int,
    onComplete: () -> Unit
) {
    // Any thrown error, including from getOrThrow, is caught here, and onComplete still
    // runs.
    runCatching {
        viewModel.resultData.emit(page)
        viewModel.pendingItem.emit(keyword)

        val result = (viewModel.shopRepository.searchShop(page, pageCount, keyword).getOrThrow() as CommonResponse<ShopGoods?>).data

        // A null result publishes a total of 0.
        viewModel.pageIndex.emit(result?.goods_total ?: 0)

        val currentItems = ArrayList<ShopGoodsItem>()

        // 기존 아이템 유지 (pageCount > 1 인 경우)
        if (pageCount > 1) {
            (viewModel.selectedOrder.value as ArrayList<ShopGoodsItem>?)?.let {
                currentItems.addAll(it)
            }
        }

        // 새 데이터 추가 및 페이지네이션 상태 결정
        result?.goods?.let {
            currentItems.addAll(it)
            // A null goods list leaves this flag unchanged.
            viewModel.isLoading.emit(it.size == 20) // 20개면 추가 데이터가 있을 가능성 있음
        }

        // A fresh list is emitted, so with pageCount 1 earlier items are dropped.
        viewModel.selectedOrder.emit(currentItems)
        onComplete()
    }.onFailure { onComplete() }
}
