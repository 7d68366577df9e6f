/*
 * Opens the modal bottom sheet only when the flag reads "readPostcard" and sending has finished; a
 * null or false isSendingFinished keeps it closed.
 */
package com.melsanix.voca.inapp.post

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ShowPostcardSheetCoroutine(
    private val state: ModalBottomSheetState,
    private val flagState: MutableState<String>,
    private val isSendingFinished: State<Boolean?>
) {

    suspend operator fun invoke() {
        /**
         * [Async] 조건이 맞으면 모달 바텀시트를 show 한다.
         */
        if (flagState.value == "readPostcard" && isSendingFinished.value == true) {
            // show suspends while the opening animation runs.
            state.show()
        }
    }

}
