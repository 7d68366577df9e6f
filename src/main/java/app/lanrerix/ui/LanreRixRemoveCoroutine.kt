package app.lanrerix.ui

import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel

@Suppress("FunctionName")
suspend inline fun LanreRixRemoveCoroutine(
    viewModel: LanreRixModel,
    lanreRixId: Int,
    onDone: () -> Unit
) {
    // The local list changes only after cancelStudy succeeds; on failure nothing is removed and
    // onDone never runs.
    runCatching {
        viewModel.lanreRixRepository.cancelStudy(lanreRixId)
    }.onSuccess {
        // Emit a new list without the cancelled word so observers see the change
        viewModel.noteResult.emit(
            value = viewModel.noteResult.value?.let { ArrayList(it) }?.apply { remove(lanreRixId) }
        )
        onDone()
    }
}
