/*
 * Renders the lockscreen quiz card's content as a column: a small caption at the top right, a
 * question prompt, a body laid out by quiz_type, and an answer layer once the quiz is revealed.
 * All inputs are Compose State holders passed in by the caller, so reading their values here makes
 * the card recompose when the quiz, the reveal flag or the colors change. The word line sizes
 * itself by shrinking autoSizeTextStyleState on each width overflow, and it draws only after
 * readyToDrawState turns true; this function only shrinks that style and only sets the flag to
 * true. Tapping the word or a type 3 sentence speaks it through TtsManager, and a type 3 sentence
 * shows a speaker icon that follows TtsManager.speakingText.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melsanix.data.study.Quiz
import com.melsanix.voca.R
import dimension.dpToSp
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.theme.AppFonts
import app.theme.ColorPalette
import app.flow.collect.TtsManager
import app.progress.appendStyledText
/**
 * The MutableState parameters are read here and, for autoSizeTextStyleState and readyToDrawState,
 * written here; selection, check, reward and next-quiz holders are only forwarded to
 * QuizAnswerLayer, while lastChance is a plain value fixed for this composition.
 */
@Composable
internal fun ColumnScope.QuizBox(
    quizState: State<Quiz?>,
    walkthroughState: State<String?>,
    isRevealedState: State<Boolean>,
    textColorState: MutableState<Color>,
    lastChance: Boolean,
    readyToDrawState: MutableState<Boolean>,
    autoSizeTextStyleState: MutableState<TextStyle>,
    defaultColorState: MutableState<Color>,
    answerStatusState: State<Int?>,
    selectedAnswerState: MutableState<Int?>,
    answerCheckedState: MutableState<Boolean>,
    viewModel: LockscreenViewModel,
    rewardState: MutableState<Int>,
    rewardVisibleState: MutableState<Boolean>,
    nextQuizVisibleState: MutableState<Boolean>
) {
    // Reading the values once at the top subscribes this composable to both states; later branches
    // still read quizState.value directly.
    val quiz = quizState.value
    val isRevealed = isRevealedState.value
    // quiz_type 3 is the flip type; for it the caption comes from the word detail's contentType
    // instead of walkthroughState.
    val isFlipType = quiz?.quiz_type == 3
    val rawSentence =
        if (isFlipType)
            quiz?.wordDetail?.contentType ?: ""
        else
            walkthroughState.value ?: ""
    // Example: a 15-character caption keeps its first 12 characters plus "...", giving 15
    // characters; 12 or fewer, including an empty string, pass through unchanged.
    val content: String = rawSentence.let { str ->
            // 12글자를 넘는 문장은 잘라서 표시
            if (str.length > 12) {
                str.substring(0, 12) + "..."
            } else str
        }

    // Before reveal the caption is always black; after reveal it follows textColorState.
    Text(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, end = 12.dp),
        text = content ,
        color = if (!isRevealed) ColorPalette.Black else textColorState.value,
        textAlign = TextAlign.End,
        style = AppFonts.typography.caption1Regular.copy(
            fontSize = 10.sp
        ),


    )
    Column {
        /* 퀴즈 내용 */
        Spacer(
            modifier = Modifier.height(14.dp)
        )
        // Built from the current textColorState, so prompts recolor when that state changes.
        val questionStyle = AppFonts.typography.subtitle1Medium.copy(color = textColorState.value)

        val unrevealedTextContent = "돈 버는 똑똑퀴즈가 도착했어요!"
        val lastChangeContent = stringResource(R.string.quiz_answer_last_chance_title_message)
        // Branch order decides the prompt: the unrevealed message wins over the last-chance title,
        // which wins over the per-type question, so a last-chance quiz still shows the arrival
        // message until revealed.
        when {
            !isRevealed -> {
                Text(
                    text = unrevealedTextContent,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = ColorPalette.Black,
                    style = if (quizState.value?.quiz_type == 3)
                        AppFonts.typography.subtitle1Medium.copy(fontSize = 14.sp)
                    else
                        AppFonts.typography.subtitle1Medium,
                )
            }

            lastChance -> {
                Text(
                    text = lastChangeContent,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = ColorPalette.Tone11,
                    style = if (quizState.value?.quiz_type == 3)
                        AppFonts.typography.subtitle1Bold
                    else
                        AppFonts.typography.subtitle1Medium
                )
            }

            else -> {
                // A null quiz, and so a null quiz_type, falls to the else branch and shows the
                // fill-in-the-blank prompt.
                when (quizState.value?.quiz_type) {
                    0 -> {
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                            text = "이 뜻을 가진 단어는 무엇일까요?",
                            textAlign = TextAlign.Center,
                            style = questionStyle,
                        )
                    }

                    1 -> {
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                            text = "이 단어의 뜻은 무엇일까요?",
                            textAlign = TextAlign.Center,
                            style = questionStyle,
                        )
                    }

                    3 -> {
                        // The word is quoted and styled with titleBold in the text color, then the
                        // rest of the question follows in questionStyle, all in one Text.
                        val annotatedString = buildAnnotatedString {
                            this.appendStyledText(
                                text = "'${quizState.value?.word}'",
                                style = AppFonts.typography.titleBold.copy(color = textColorState.value).toSpanStyle()
                            )
                            this.appendStyledText(
                                text = "의 뜻은 무엇일까요?",
                                style = questionStyle.toSpanStyle()
                            )
                        }
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            text = annotatedString,
                            style = questionStyle,
                        )
                    }
                    else -> {
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                            text = "빈칸에 들어갈 영단어는 무엇일까요?",
                            style = questionStyle,
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // Unrevealed sentences use the default color; revealed ones switch to textColorState.
        val questionTextColor = if (isRevealed) textColorState.value else defaultColorState.value

        when (quizState.value?.quiz_type) {
            2, 4 -> {
                // The sentence is expected in three slash-separated parts with the answer in the
                // middle, e.g. "I /go/ home" becomes "I (      ) home"; fewer than three parts
                // throws on index 2, which the catch turns into an empty line.
                val sentenceWithBlank = if (quizState.value?.sentence != null) {
                    try {
                        val sentenceSplitText = quizState.value?.sentence?.split("/")
                        if (sentenceSplitText != null) "${sentenceSplitText[0]}(      )${sentenceSplitText[2]}" else ""
                    } catch (e: Exception) {
                        ""
                    }
                } else ""
                // Before reveal the sentence is cut to two lines with an ellipsis; after reveal it
                // may run to 50 lines.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 20.dp,
                        end = 20.dp,
                        bottom = if (isRevealed) 4.dp else 0.dp
                    ),
                    text = sentenceWithBlank,
                    overflow = if (!isRevealed) TextOverflow.Ellipsis else TextOverflow.Visible,
                    maxLines = if (!isRevealed) 2 else 50,
                    style = AppFonts.typography.body1Bold.copy(color = questionTextColor)
                )
            }

            3 -> {
                // Tokens are split on single spaces so each word can be styled on its own; null
                // when the quiz or its sentence is null, which skips the revealed sentence
                // entirely.
                val sentences = quizState.value?.sentence?.split(" ")
                val boldTextStyle =
                    SpanStyle(
                        color = textColorState.value,
                        fontSize = 18.sp,
                        fontWeight = AppFonts.typography.titleBold.fontWeight,
                        fontStyle = AppFonts.typography.titleBold.fontStyle
                    )

                if (isRevealed) {
                    // The speaking flag is collected only in the revealed branch and compares
                    // against the full sentence, the same string the click handler passes to
                    // speak.
                    val quizSentence = quizState.value?.sentence ?: ""
                    // When speech clears to null the icon returns to its idle state. The value is
                    // true only while the text being spoken equals this exact sentence.
                    val isSpeaking by TtsManager.speakingText
                        .map { it == quizSentence }
                        .collectAsStateWithLifecycle(initialValue = false)
                    if (sentences != null) {
                        // The speaker placeholder comes first, then each token followed by a
                        // space, so the icon sits at the start of the sentence.
                        val annotatedQuestionText = buildAnnotatedString {
                            this.appendInlineContent("speaker", "speaker")
                            sentences.forEach { sentence ->
                                // 콤마, 마침표, 세미콜론 등을 제거하고 정답 비교
                                val cleanSentence =
                                    sentence.replace(Regex("[^A-Za-z0-9]"), "").lowercase()
                                // Only the token is stripped of non-alphanumerics, so e.g. token
                                // "Apple," becomes "apple" and matches word "Apple", which
                                // lowercases to "apple".
                                val cleanAnswer = quizState.value?.word?.lowercase()
                                val blankSpaceStyle = boldTextStyle.copy(
                                    textDecoration = TextDecoration.Underline
                                )
                                // 매칭되면 밑줄을 유지하고, 아니면 제거하여 원본 텍스트를 보여줌
                                if (cleanSentence == cleanAnswer || sentence.contains("/")) {
                                    // A token that matches the answer or holds a slash is
                                    // underlined, with slashes removed, e.g. "/go/" shows as "go".
                                    this.appendStyledText(
                                        text = sentence.replace("/", ""),
                                        style = blankSpaceStyle
                                    )
                                } else {
                                    this.appendStyledText(text = sentence, style = boldTextStyle)
                                }
                                // A space is appended after every token, the last one included.
                                this.appendStyledText(text = " ", style = boldTextStyle)
                            }
                        }

                        // The "speaker" key must match the id given to appendInlineContent above;
                        // the placeholder is 18sp wide and 12dp tall, converted with dpToSp, and
                        // centered on the line.
                        val inlineContent = mapOf(
                            "speaker" to InlineTextContent(
                                Placeholder(
                                    width = 18.sp,
                                    height = 12.dp.dpToSp(),
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                                )
                            ) {
                                // isSpeaking is passed on each recomposition, so the icon updates
                                // when speakingText changes.
                                QuizSpeakerIcon(textColorState.value, isSpeaking)
                            }
                        )

                        // The whole sentence block is clickable and speaks the full sentence, or
                        // an empty string when it is null.
                        Text(
                            modifier = Modifier.padding(start = 20.dp, end = 12.dp)
                                .clickable {
                                    // 문장 전체를 클릭하더라도 TTS 동작
                                    TtsManager.speak(quizState.value?.sentence ?: "")
                                },
                            text = annotatedQuestionText,
                            inlineContent = inlineContent
                        )
                    }
                } else {
                    // Before reveal a type 3 quiz shows only its word, centered at 32sp in the
                    // default color.
                    Text(
                        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp),
                        text = quizState.value?.word ?: "",
                        textAlign = TextAlign.Center,
                        style = AppFonts.typography.navigationTitleBold.copy(
                            color = defaultColorState.value,
                            fontSize = 32.sp
                        )
                    )
                }

                // The sentence translation appears only after reveal, below the sentence, in the
                // text color.
                if (isRevealed) {
                    val sentenceMeaning = quizState.value?.sentenceTranslation ?: ""
                    Text(
                        modifier = Modifier.fillMaxWidth().padding(
                            start = 20.dp,
                            end = 20.dp,
                            bottom = if (isRevealed) 4.dp else 0.dp
                        ),
                        text = sentenceMeaning,
                        textAlign = TextAlign.Start,
                        style = AppFonts.typography.body1Medium.copy(
                            color = textColorState.value,
                            fontSize = 14.sp
                        )
                    )
                }
            }

            else -> {
                // 뜻 문제는 앞의 세 가지 뜻만 표시
                val wordText = if (quizState.value?.quiz_type != 0) {
                    // Every type other than 0 shows the word itself here.
                    quizState.value?.word ?: ""
                } else {
                    // For a meaning quiz, more than three comma-separated meanings are cut to the
                    // first three, e.g. "a,b,c,d" becomes "a,b,c"; three or fewer keep the
                    // original string as is.
                    val meanings = quizState.value?.meaning?.split(",")
                    if ((meanings?.size ?: 0) > 3) {
                        var joinedMeaning = ""
                        for (index in 0 until 3) {
                            joinedMeaning += if (index < 2) meanings?.get(index) + "," else meanings?.get(index).toString()
                        }
                        joinedMeaning
                    } else {
                        quizState.value?.meaning ?: ""
                    }
                }

                // Quiz 단어 Text 항목
                Text(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp)
                        .fillMaxWidth()
                        .height(50.dp)
                        .drawWithContent {
                            // Drawing is suppressed until a layout fits, so the shrinking steps
                            // below are never shown on screen.
                            if (readyToDrawState.value) drawContent()
                        }
                        .clickable {
                            // Tapping speaks the word, except for a meaning quiz before reveal.
                            if (quizState.value?.quiz_type != 0 || isRevealed) {
                                TtsManager.speak(quizState.value?.word ?: "")
                            }
                        },
                    text = wordText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip,
                    softWrap = false,
                    onTextLayout = { result ->
                        // 넘치면 글자 크기를 줄이고, 맞으면 그리기 시작
                        if (result.didOverflowWidth) {
                            // softWrap is off, so a long word overflows in width instead of
                            // wrapping; each overflow multiplies the font size by 0.9 and writes
                            // the state, causing a new layout, e.g. 32sp to 28.8sp to 25.92sp
                            // until it fits.
                            autoSizeTextStyleState.value = autoSizeTextStyleState.value.copy(
                                fontSize = autoSizeTextStyleState.value.fontSize * 0.9
                            )
                        } else {
                            // Once a layout fits, drawing starts; nothing in this function sets
                            // the flag back to false.
                            readyToDrawState.value = true
                        }
                    },
                    style = autoSizeTextStyleState.value.copy(
                        color = if (isRevealed && answerStatusState.value == 1)
                            textColorState.value
                        else
                            defaultColorState.value
                    ),
                )
            }
        }
    }

    // 정답/해설 추가 정보 표시 항목
    AnimatedVisibility(
        visible = isRevealed
    ) {
        // Shown with an animation only after reveal, and receives the mutable holders for answer
        // selection, checking, reward and next-quiz visibility along with the quiz and text color.
        QuizAnswerLayer(
            quizState,
            textColorState,
            selectedAnswerState,
            answerCheckedState,
            viewModel,
            rewardState,
            rewardVisibleState,
            nextQuizVisibleState
        )
    }
}
