package app.lanrerix.ui

import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel

@Suppress("FunctionName")
suspend inline fun LanreRixAddCoroutine(
    lanreRixModel: LanreRixModel,
    lanreRixId: Int,
    onDone: () -> Unit
) {
    // The local list changes only after the repository call succeeds; a failure is swallowed and
    // onDone never runs.
    runCatching {
        lanreRixModel.lanreRixRepository.updateStudy(lanreRixId)
    }.onSuccess {
        // Emit a new list with the added word so observers see the change
        lanreRixModel.noteResult.emit(
            value = lanreRixModel.noteResult.value?.let { ArrayList(it) }?.apply { add(lanreRixId) }
        )
        onDone()
    }
}
