package com.melsanix.voca.lockscreen

private suspend fun SetIntValueCoroutine(model: LockscreenViewModel, toast: Int) {
    // Emits toast as given, with no range check.
    model.missionCompleteEventState.emit(toast)
}
