package app.lanrerix.ui

import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel

@Suppress("FunctionName")
suspend inline fun LanreRixAddCoroutine(
    lanreRixModel: LanreRixModel,
    lanreRixId: Int,
    noImpl: () -> Unit
) {
    // The local list changes only after the repository call succeeds; a failure is swallowed and
    // noImpl never runs.
    runCatching {
        lanreRixModel.lanreRixRepository.updateStudy(lanreRixId)
    }.onSuccess {
        lanreRixModel.noteResult.value?.add(lanreRixId)
        // Re-emit the current list after it was changed in place
        lanreRixModel.noteResult.emit(
            value = lanreRixModel.noteResult.value
        )
        noImpl()
    }
}
