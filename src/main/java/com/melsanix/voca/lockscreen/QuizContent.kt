/*
 * Lays out one lockscreen quiz: a prompt chosen by quiz type, then four answer buttons in two rows
 * of two. Type 1 shows a pronunciation button tied to text-to-speech, types 2 and 4 show the
 * quiz's sentence_kr, and any other type or a null quiz shows no prompt. All buttons share the
 * same text and background colors, and each reports its zero-based position to the view model's
 * updateAnswer.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.flow.collect.TtsManager
import app.theme.AppFonts
import com.melsanix.data.study.Quiz

/**
 * Every state is read during composition, so a change to any of them recomposes the layout with
 * the new value.
 */
@Composable
fun AnimatedVisibilityScope.QuizContent(
    quizState: State<Quiz?>,
    textColorState: MutableState<Color>,
    meaningState: MutableState<SelectionState>,
    colorState: MutableState<Color>,
    viewModel: LockscreenViewModel,
    pronunciationState: MutableState<SelectionState>,
    exampleState: MutableState<SelectionState>,
    hintState: MutableState<SelectionState>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val quiz = quizState.value
        val type = quiz?.quiz_type
        when (type) {
            1 -> {
                // Collected per quiz_idx; until the flow emits, the button receives false.
                val isPlaying = TtsManager.collectEvents(quizState.value?.quiz_idx)
                    .collectAsState(initial = false)
                // The click lambda reads quizState when tapped, so it speaks the tts and quiz_idx
                // of whatever quiz is current at that moment.
                PronunciationButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 2.dp),
                    textColor = textColorState.value,
                    isPlaying = isPlaying,
                    pronunciation = quizState.value?.wordDetail?.pronunciationText,
                    onPlayClick = { TtsManager.speak(quizState.value?.wordDetail?.tts, quizState.value?.quiz_idx) }
                )
            }

            // A missing sentence_kr shows as empty text with 20dp side margins.
            2, 4 -> {
                Text(
                    text = quizState.value?.sentence_kr ?: "",
                    style = AppFonts.typography.p,
                    color = textColorState.value,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp)
                )
            }
        }

        // Top padding of 24dp separates the answers from the prompt; the second row gets its gap
        // from the 10dp spacer instead.
        Row(
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Selection states pair with positions as passed in: meaningState for 0,
            // pronunciationState for 1, exampleState for 2, hintState for 3; null examples show
            // empty text.
            AnswerButton(
                text = quizState.value?.example_1 ?: "",
                state = meaningState.value,
                modifier = Modifier.weight(1f),
                textColor = textColorState.value,
                backgroundColor = colorState.value,
                onClick = { viewModel.updateAnswer(0) }
            )
            // Equal weights split what remains after this 10dp gap, so both buttons get the same
            // width.
            Spacer(modifier = Modifier.width(10.dp))
            AnswerButton(
                text = quizState.value?.example_2 ?: "",
                state = pronunciationState.value,
                modifier = Modifier.weight(1f),
                textColor = textColorState.value,
                backgroundColor = colorState.value,
                onClick = { viewModel.updateAnswer(1) }
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AnswerButton(
                text = quizState.value?.example_3 ?: "",
                state = exampleState.value,
                modifier = Modifier.weight(1f),
                textColor = textColorState.value,
                backgroundColor = colorState.value,
                onClick = { viewModel.updateAnswer(2) }
            )
            Spacer(modifier = Modifier.width(10.dp))
            AnswerButton(
                text = quizState.value?.example_4 ?: "",
                state = hintState.value,
                modifier = Modifier.weight(1f),
                textColor = textColorState.value,
                backgroundColor = colorState.value,
                onClick = { viewModel.updateAnswer(3) }
            )
        }
    }
}
