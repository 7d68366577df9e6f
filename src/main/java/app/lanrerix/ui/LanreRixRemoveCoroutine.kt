package app.lanrerix.ui

import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel

@Suppress("FunctionName")
suspend inline fun LanreRixRemoveCoroutine(
    viewModel: LanreRixModel,
    lanreRixId: Int,
    noImpl: () -> Unit
) {
    // The local list changes only after cancelStudy succeeds; on failure nothing is removed and
    // noImpl never runs.
    runCatching {
        viewModel.lanreRixRepository.cancelStudy(lanreRixId)
    }.onSuccess {
        viewModel.noteResult.value?.remove(lanreRixId)
        // Re-emit the current list after it was changed in place
        viewModel.noteResult.emit(
            value = viewModel.noteResult.value
        )
        noImpl()
    }
}
