package com.melsanix.voca.inapp.home.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.reminder.MessageViewModel
import app.repo.RepoHolder
import app.shop.sheet.GoodsPageLoadAction
import kotlinx.coroutines.flow.MutableStateFlow
import app.user.ShopRepository
import com.melsanix.data.shop.ShopBrand
import com.melsanix.data.shop.ShopCategory
import com.melsanix.data.shop.ShopGoodsItem
import kotlinx.coroutines.flow.StateFlow
import app.shop.sheet.EmptyCallback

class ShoppingViewModel(
    val loadingHelper: MessageViewModel,
    val shopRepository: ShopRepository,
    clickEventUseCase: RepoHolder,
) : ViewModel() {

    val selectedCategory = MutableStateFlow<Any?>(null)

    val selectedItem = MutableStateFlow<Any?>(null)

    val selectedOrder = MutableStateFlow<Any?>(null)

    val pageIndex = MutableStateFlow(0)

    val errorMessage = MutableStateFlow<String?>(null)


    val resultData = MutableStateFlow<Any?>(null)

    val pendingItem = MutableStateFlow<Any?>(null)

    /**
     * Starts true, so the screen reads as loading before the first request is launched.
     */
    val isLoading = MutableStateFlow(true)


    fun launchRequest(page: Int, keyword: String?, size: Int, callback: () -> Unit) {
        // The job runs in viewModelScope and is cancelled when this ViewModel is cleared; repeated
        // calls start parallel jobs rather than replacing earlier ones.
        viewModelScope.launch { GoodsPageLoadAction(this@ShoppingViewModel, page, keyword, size, callback) }
    }



    /**
     * Loads [page] of the goods of the category and brand the last request named; before the
     * categories have come, there is none to page through and nothing is requested.
     */
    fun loadNextPage(page: Int) {
        val category = resultData.value as? Int ?: return
        launchRequest(category, pendingItem.value as String?, page, EmptyCallback)
    }

    /** The goods picked in the list, shown by the goods detail page. */
    val selectedGoods = MutableStateFlow<ShopGoodsItem?>(null)

    /** Typed views of the flows above as the shop screen reads them: categories, brands, goods pages. */
    @Suppress("UNCHECKED_CAST")
    val categories get() = selectedCategory as StateFlow<ShopCategory?>
    @Suppress("UNCHECKED_CAST")
    val selectedBrand get() = selectedItem as StateFlow<ShopBrand?>
    @Suppress("UNCHECKED_CAST")
    val brandProductList get() = selectedOrder as StateFlow<ArrayList<ShopGoodsItem>?>
}
