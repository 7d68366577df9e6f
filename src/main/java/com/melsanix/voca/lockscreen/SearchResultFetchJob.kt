/*
 * Searches only for a non-empty query and emits the data into errorMessageState only when the
 * response code is 20000; exceptions are swallowed.
 */
package com.melsanix.voca.lockscreen

internal suspend fun searchResultFetch(query: String, viewModel: LockscreenViewModel) {
    kotlin.runCatching {
        if (query.isEmpty()) return@runCatching
        val response = viewModel.lockscreenRepository.api.search(query)
        if (response.code == 20000) viewModel.errorMessageState.emit(response.data)
    }
}
