package com.melsanix.voca.inapp.home.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutine.CoroutineLauncher
import app.reminder.MessageViewModel
import app.repo.RepoHolder
import app.shop.sheet.GoodsPageLoadAction
import states.mutableStateOf
import app.user.ShopRepository

class ShoppingViewModel(
    private val loadingHelper: MessageViewModel,
    private val shopRepository: ShopRepository,
    clickEventUseCase: RepoHolder,
) : ViewModel() {

    val selectedCategory = mutableStateOf<Any?>(null)

    val selectedItem = mutableStateOf<Any?>(null)

    val selectedOrder = mutableStateOf<Any?>(null)

    val pageIndex = mutableStateOf(0)

    val errorMessage = mutableStateOf<String?>(null)


    val resultData = mutableStateOf<Any?>(null)

    val pendingItem = mutableStateOf<Any?>(null)

    /**
     * Starts true, so the screen reads as loading before the first request is launched.
     */
    val isLoading = mutableStateOf(true)


    fun launchRequest(page: Int, keyword: String?, size: Int, callback: () -> Unit) {
        // The job runs in viewModelScope and is cancelled when this ViewModel is cleared; repeated
        // calls start parallel jobs rather than replacing earlier ones.
        CoroutineLauncher.launch(viewModelScope, null, null, GoodsPageLoadAction(this, page, keyword, size, callback, null), 3)
    }



}
