/*
 * Suspend block that fetches the category list from the view model's study repository and
 * publishes it on categoryList. A failed call emits nothing, so observers see no change.
 */
package com.melsanix.voca.inapp.home.setting

import com.melsanix.data.study.CategoryList

import kotlinx.coroutines.CoroutineScope

class LoadCategoryListSuspend(
    @JvmField val viewModel: SettingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.studyRepository.getCategoryList()
        if (result.isSuccess) {
            val list: CategoryList? = result.getOrNull()
            // A successful result that carries null is dropped as well, so an emission happens
            // only for a real list.
            if (list != null) {
                viewModel.categoryList.emit(list)
            }
        }
    }
}
