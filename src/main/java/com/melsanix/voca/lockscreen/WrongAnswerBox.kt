/*
 * Draws a rounded quiz message box over its siblings and picks one of two wrong-answer strings
 * from the integer held in answerState. A LaunchedEffect keyed on the current answer runs a block
 * remembered for resetState, so each new answer value restarts it.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.melsanix.voca.R
import app.data.serializer.DrawerStateValue
import theme.QuizBoxBackground

@Composable
internal fun AnimatedVisibilityScope.WrongAnswerBox(
    resetState: MutableState<Boolean>,
    answerState: State<DrawerStateValue>
) {
    // The 500.dp top padding places the box low on the screen, and zIndex 1f keeps it above
    // siblings drawn in the same parent.
    Box(
        modifier = Modifier
            .padding(start = 40.dp, top = 500.dp, end = 40.dp)
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(10.dp))
            .zIndex(1f)
            .background(QuizBoxBackground),
        contentAlignment = Alignment.Center
    ) {
        // data must be a Number or this cast throws. Values 1 and 2 select message_1, and any
        // other value, such as 0 or 3, selects message_2.
        val answerValue = (answerState.value.data as Number).toInt()
        // Message text at 16.sp; the two middle arguments are left to their defaults
        kotlin.jvm.internal.q_2.a(
            if (answerValue != 1 && answerValue != 2) stringResource(R.string.quiz_box_wrong_answer_message_2)
            else stringResource(R.string.quiz_box_wrong_answer_message_1),
            16.sp,
            0L,
            0,
            QuizBoxDefaults.messageStyle,
            currentComposer,
            24624,
            12
        )
    }
    LaunchedEffect(answerState.value, remember(resetState) { ResetStateAfterDelay(resetState, null) })
}
