/*
 * Suspend block that loads the user's category through the study repository and emits it on
 * userCategory. It emits null when the call fails, so observers always get one value per run.
 */
package com.melsanix.voca.inapp.home.setting

import com.melsanix.data.auth.UserCategory

import kotlinx.coroutines.CoroutineScope

class LoadUserCategorySuspend(
    @JvmField val viewModel: SettingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.studyRepository.getUserCategory()
        if (result.isSuccess) {
            val category: UserCategory? = result.getOrNull()
            // A success carrying null is also emitted as null, so observers cannot tell it apart
            // from a failure.
            viewModel.userCategory.emit(category)
        }
        // A Result is either success or failure, so exactly one of the two emits runs.
        if (result.exceptionOrNull() != null) {
            viewModel.userCategory.emit(null)
        }
    }
}
