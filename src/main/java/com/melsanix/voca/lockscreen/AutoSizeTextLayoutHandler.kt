/*
 * Two private Compose callbacks: one shrinks a shared text style on each overflowing layout until
 * the text fits, then marks it ready to draw; the other creates a WordItemHolder and publishes it
 * into a second state.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

private class AutoSizeTextLayoutHandler(
    private val textStyle: MutableState<TextStyle>, private val readyToDraw: MutableState<Boolean>
) {
    operator fun invoke(textLayoutResult: TextLayoutResult) {
        // 텍스트가 박스 영역을 넘었는지 검사
        if (textLayoutResult.hasVisualOverflow) {
            // 넘었다면 폰트 사이즈를 0.9배로 줄임
            textStyle.value = textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.9)
        } else {
            // 안 넘었다면 줄이기 완료 상태로 변경
            readyToDraw.value = true
        }
    }
}

private class StateHostViewFactory(
    private val viewState: MutableState<*>, private val postState: MutableState<*>
) {
    operator fun invoke(context: Context): View {
        val view = WordItemHolder(context, viewState as MutableState<com.melsanix.data.study.StudyWordItem?>)
        // The state is assigned in a posted runnable, so it changes after this factory call
        // returns rather than during it.
        view.post { (postState as MutableState<WordItemHolder?>).value = view }
        return view
    }
}
