/*
 * Composes the lockscreen drawer's quiz card. LockscreenDrawerContent collects the quiz, phase,
 * choice, bookmark and ad state from LockscreenViewModel and picks one of three layouts from the
 * QuizPhase: a correct-answer card, a choice card while the quiz runs, and a wrong-answer card.
 * Each layout hands the body to QuizBody when detail.type is 1 and to QuizCard when it is 2. Those
 * in turn use ExampleSentence, PronunciationButton, PronunciationRow and UnderlineWordRow. Speech
 * goes through TextToSpeechManager: taps call speak, and speaking highlights are derived from its
 * speakingText or isSpeaking flows. The auto-fit word style and its draw flag are state owned by
 * the drawer and passed into QuizBody, and each "다음" button resets both before asking the view
 * model for the next quiz.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.Toast

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import ad.RewardedAdButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.data.study.Quiz
import com.melsanix.voca.R
import quizbox.DoubleJalbeNo
import quizbox.QuizChoiceBox
import repository.BasicAndSentenceDao
import repository.DoublePointRepository
import repository.PushQuizListRepository
import repository.PushVocaRepository
import repository.UserInfoRepository
import repository.basicAndSentenceDataStore
import repository.doublePointDataStore
import repository.pushQuizListDataStore
import repository.pushVocaDataStore
import repository.userInfoDataStore
import speech.TextToSpeechManager
import theme.ChanceColor
import theme.CorrectColor
import theme.DividerColor
import theme.HighlightColor
import theme.MainTextColor
import theme.PlayingColor
import theme.QuizBoxColor
import theme.QuizCardColor
import theme.VocaTypography
import theme.WrongColor
import underline.UnderlineSentence
import util.doublePoint

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Shows a sentence-type quiz: the sentence with its underlines, its translation, an optional
 * author line and, below a divider, the first underlined word with its meaning. Tapping the
 * sentence speaks quiz.sentence. The speaking highlight compares speakingText against that same
 * unmodified quiz.sentence, so the match holds even though the displayed copy has its "/"
 * characters removed.
 */
@Composable
fun QuizCard(
    quiz : Quiz
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 8.dp, end = 20.dp),
    ) {
        // The "/" characters are removed only from the shown text, so "a/b" displays as "ab". A
        // null sentence shows as an empty string.
        UnderlineSentence(
            sentence = quiz.sentence?.replace("/","") ?: "",
            answer = quiz.answer,
            underlines = quiz.underlines,
            isSpeaking = TextToSpeechManager.speakingText
                .map { it != null && it == quiz.sentence }
                .collectAsStateWithLifecycle(false),
            style = VocaTypography.headline,
            onClick = { TextToSpeechManager.speak(quiz.sentence) },
        )
        // A null translation renders as an empty Text, which still takes its 12dp top padding.
        Text(
            text = quiz.translation ?: "",
            modifier = Modifier.padding(top = 12.dp),
            color = Color.White,
            style = VocaTypography.body,
        )
        // The author line is composed only when both detail and author are non-null. It is
        // prefixed with a dash, so an author "Kim" shows as "-Kim", and it is right-aligned within
        // the column.
        quiz.detail?.author?.run {
            Text(
                text = "-$this",
                modifier = Modifier.padding(top = 12.dp).align(
                    Alignment.End),
                color = Color.White,
                style = VocaTypography.quote,
            )
        }

        // This fixed 60dp gap separates the quote block from the underline section, and it is kept
        // even when no underline follows.
        Spacer(Modifier.height(60.dp))
        // This guard keeps the get(0) calls below from running on a null or empty list. Only the
        // first underline is shown, however many the quiz has.
        if(!quiz.underlines.isNullOrEmpty()){
            Spacer(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .height(0.5.dp)
                    .fillMaxWidth()
                    .background(DividerColor)
            )
            UnderlineWordRow(
                word = quiz.underlines?.get(0)?.word ?: "",
                meaning = quiz.underlines?.get(0)?.meaning ?: "",
            )
        }
    }
}


/**
 * Shows a word-type quiz: the headword auto-fitted into a 50dp-high line, a pronunciation button,
 * the meaning, and a list of example sentences that scrolls within 140dp. textStyle and
 * readyToDraw are owned by the caller, so the fitted size survives recomposition and the caller
 * can reset it. A null quiz renders empty texts and no examples.
 */
@Composable
fun QuizBody(
    quiz : Quiz ?,
    textStyle : MutableState<TextStyle>,
    readyToDraw: MutableState<Boolean>
){
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = quiz?.word ?: "",
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .height(50.dp)
                // 글자 크기가 맞춰진 뒤에만 그립니다.
                .drawWithContent {
                    // Drawing is skipped while the size is still being fitted, so the oversized
                    // intermediate frames never appear. Layout still runs, which lets onTextLayout
                    // measure each attempt.
                    if (readyToDraw.value) drawContent()
                }
                .clickable(

                    onClick = {
                        TextToSpeechManager.speak(quiz?.ttsText)
                    }),
            style = textStyle.value.copy(color = HighlightColor),
            overflow = TextOverflow.Clip,
            textAlign = TextAlign.Center,
            onTextLayout = {
                // 넘치면 글자 크기를 줄입니다.
                if (it.didOverflowHeight) {
                    // Each overflowing layout shrinks the shared font size by 10% and triggers
                    // another layout, looping until the word fits the 50dp height. Starting from
                    // 50sp, the sizes go 45sp, 40.5sp, 36.45sp and so on.
                    textStyle.value = textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.9f)
                } else {
                    // The size is never grown back here. A shorter later word therefore keeps the
                    // smaller size unless the caller restores textStyle to 50sp and sets this flag
                    // to false, as the drawer's "다음" buttons do.
                    readyToDraw.value = true
                }
            }
            ,
        )
        // The highlight comes from isSpeaking for the same ttsText that onClick speaks. The raw
        // pronunciation string is trimmed for display by PronunciationRow.
        PronunciationButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 2.dp),
            state = TextToSpeechManager.isSpeaking(quiz?.ttsText).collectAsStateWithLifecycle(false),
            pronounceText = quiz?.detail?.pronunciation,
            onClick = { TextToSpeechManager.speak(quiz?.ttsText) },
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A null detail or meaning shows an empty, full-width line.
        Text(
            text = quiz?.detail?.meaning ?: "",
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth(),
            color = Color.White,
            style = VocaTypography.bodyMedium,
        )
        // 예제 문장을 표시합니다.
        Column(
            modifier = Modifier
                .heightIn(max = 140.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // Examples and their leading 15dp gap appear only when the sentence list is non-null.
            // An empty list adds only the gap.
            quiz?.sentences?.run {
                Spacer(Modifier.height(15.dp))
                this.forEach {
                    // spaceExtendWidth draws a divider under every entry but the last. The check
                    // uses equals, so an entry equal to the last one also gets no divider. Null
                    // sentence or meaning fields become empty strings, and the entry's source
                    // decides whether a source caption appears.
                    ExampleSentence(
                        sentence = it.sentence ?: "",
                        meaning =  it.meaning ?: "",
                        direction = it.direction,
                        spaceExtendWidth = (it != this.last()),
                        imgName = it.source,
                    )
                }
            }
        }
    }
}

/**
 * Shows one example: an inline speaker icon before the sentence, its meaning on the next line, an
 * optional source caption and an optional bottom divider. Tapping the text or the icon speaks the
 * sentence with the given direction.
 */
@Composable
fun ExampleSentence(
    sentence: String,
    meaning: String,
    direction: String? ,
    spaceExtendWidth: Boolean,
    imgName : String?,
){
    // 예제 문장을 표시합니다.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, end = 20.dp),
    ) {
        Spacer(Modifier.height(4.dp))
        // This is true only while the speech engine is speaking exactly this sentence string. It
        // starts as false until the flow emits.
        val isSpeaking = TextToSpeechManager.speakingText
            .map { it == sentence }
            .collectAsStateWithLifecycle(false)
        Text(
            text = buildAnnotatedString {
                // The placeholder is filled from the inlineContent entry with the same key below,
                // so the id string and the map key must stay equal.
                appendInlineContent(id = "speaker", alternateText = "speaker")
                // The sentence and its meaning share one Text, joined by a newline, so a single
                // click target and line height cover both.
                append("$sentence\n" + meaning)
            },
            modifier = Modifier
                .clickable {
                    TextToSpeechManager.speak(sentence, direction)
                },
            color = Color.White,
            lineHeight = 16.sp,
            inlineContent = mapOf(Pair(
                "speaker",
                InlineTextContent(
                    Placeholder(
                        width = 1.em,
                        height = 12.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                    // The placeholder reserves 1em by 12sp, centred on the text line. The icon
                    // drawn in it takes its tint from isSpeaking and its own tap speaks the
                    // sentence too.
                    PronunciationButton(
                        modifier = Modifier,
                        state = isSpeaking,
                        onClick = { TextToSpeechManager.speak(sentence, direction) },
                    )
                }
            )),
            style = VocaTypography.bodySmall,
        )
        // No caption is shown for a null source or for the two listed names. Any other value is
        // shown right-aligned at 70% opacity after the "출처 : " prefix.
        when(imgName){
            null,"크몽","chatgpt" -> {}
            else -> {
                Text(
                    text = "출처 : $imgName",
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = Color.White.copy(alpha = 0.7f),
                    textAlign = TextAlign.End,
                    style = VocaTypography.captionSmall,
                )
            }
        }
        Spacer(Modifier.height(9.dp))
        // The divider follows the 9dp gap only when the caller marks this entry as not the last.
        if(spaceExtendWidth){
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(DividerColor)
            )
        }
    }
}

/**
 * Adapts a State<Boolean> to PronunciationRow. The state is read here, inside this composable,
 * which lets ExampleSentence pass its collected flow state straight into the inline placeholder.
 */
@Composable
fun PronunciationButton(
    modifier: Modifier,
    badgeColor: Color = HighlightColor,
    state: State<Boolean>,
    pronounceText: String? = null,
    onClick: () -> Unit
) {
    PronunciationRow(
        modifier = modifier,
        badgeColor = badgeColor,
        isPlaying = state.value,
        pronounceText = pronounceText,
        onClick = onClick
    )
}

/**
 * Draws a clickable row with a speaker icon, tinted PlayingColor while playing and badgeColor
 * otherwise, and an optional pronunciation label in badgeColor at 70% alpha.
 */
@Composable
fun PronunciationRow(
    modifier: Modifier,
    badgeColor: Color = HighlightColor,
    isPlaying: Boolean,
    pronounceText: String? = null,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.item_speaker),
            contentDescription = null,
            modifier = Modifier
                .padding(4.dp)
                .size(14.dp),
            tint = if (isPlaying) PlayingColor else badgeColor
        )
        // A null or "-" value shows no label. A value containing "[" keeps "[" plus the piece
        // after the first "[", up to any next "[": "word [wɜːd]" becomes "[wɜːd]" and "a[b][c]"
        // becomes "[b]". A value without "[" is shown unchanged.
        pronounceText?.let {
            when(it){
                "-" -> null
                else -> it.split("[").run{
                    when{
                        size>1 -> "[${get(1)}"
                        else -> it
                    }
                }
            }
        }?.run {
            Text(
                text = this,
                modifier = Modifier.padding(start = 4.dp),
                color = badgeColor.copy(alpha = 0.7f),
                style = VocaTypography.bodySmall
            )
        }
    }
}

/**
 * @param drawerState 잠금 화면 drawer 상태
 * @param hidePointButton 더블 포인트 안내를 띄우지 않을지 여부
 * @param onBookmarkClick 북마크 버튼 클릭 시 실행될 event
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LockscreenDrawerContent(
    drawerState: LockscreenDrawerState,
    hidePointButton: Boolean,
    onBookmarkClick: (Quiz) -> Unit,
) {
    // The explicit key makes calls that share a ViewModelStoreOwner get the same
    // LockscreenViewModel. That instance holds the quiz, phase, choice, bookmark and ad state used
    // by every branch below.
    val lockscreenViewModel = viewModel<LockscreenViewModel>(key = "LockscreenViewModel")
    val context = LocalContext.current
    val pushVocaRepository = PushVocaRepository(context.pushVocaDataStore)
    val pushQuizListRepository = PushQuizListRepository(context.pushQuizListDataStore)
    val basicAndSentenceDao = BasicAndSentenceDao(context.basicAndSentenceDataStore)
    val standard by pushVocaRepository.getCheckCount().collectAsStateWithLifecycle(null)
    // quiz is the current question. Together with quizList it drives updateQuiz below, and its
    // detail.type picks the body layout in each branch.
    val quiz by lockscreenViewModel.quizState.collectAsStateWithLifecycle()
    val quizList = lockscreenViewModel.quizList.collectAsStateWithLifecycle()
    val isDoublePointAvailable by lockscreenViewModel.isDoublePointAvailable.collectAsStateWithLifecycle()
    val userInfoRepository = UserInfoRepository(context.userInfoDataStore)
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.shining_coin))
    // The answer sound player is created once for as long as this drawer stays composed. An
    // exception yields null, and later uses go through ?., so a missing player means no sound.
    val mediaPlayer = remember {
        try{
            MediaPlayer.create(context, R.raw.correct)
        } catch(e : java.lang.Exception) {
            null
        }
    }
    // Releases the player when this composable leaves composition.
    DisposableEffect(mediaPlayer) {
        onDispose { mediaPlayer?.release() }
    }
    // The ringer mode read from this service decides whether the correct-answer sound may play.
    val audioManager = context.applicationContext
        .getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val coroutineScope = rememberCoroutineScope()
    val quizState by lockscreenViewModel.quizPhase.collectAsStateWithLifecycle()
    val isQuizStarted by lockscreenViewModel.isQuizStarted.collectAsStateWithLifecycle()
    // The sound setting is treated as on until the repository emits.
    val isSoundOn by userInfoRepository.isSoundOn().collectAsStateWithLifecycle(true)
    // Nothing in this code reassigns textColor, so it stays MainTextColor. It is used to restore
    // the word colour whenever the fitted style is reset.
    val textColor by remember { mutableStateOf(MainTextColor) }
    val cardColor = remember { mutableStateOf(QuizCardColor) }
    val cardBackgroundColor = remember { mutableStateOf(QuizCardColor) }
    // This style is shared with QuizBody, which shrinks its fontSize until the word fits. Each
    // "다음" button restores it to 50sp.
    val openTextStyleState = remember {
        mutableStateOf(
            VocaTypography.display.copy(
                color = textColor,
                fontSize = 50.sp,
            )
        )
    }
    // This is the readyToDraw flag for the fitting above. While it is false, the word is laid out
    // but not drawn.
    val openTextExample = remember {
        mutableStateOf(false)
    }
    val answerCount = userInfoRepository.getAnswerCount().collectAsStateWithLifecycle(0)
    // Runs once, when this composable first enters composition.
    LaunchedEffect(Unit) {
        openTextStyleState.value = openTextStyleState.value.copy(color = textColor)
    }
    // Runs again whenever the current quiz or the quiz list changes, cancelling any run still in
    // progress, and passes both values to updateQuiz.
    LaunchedEffect(quiz, quizList.value) {
        lockscreenViewModel.updateQuiz(quiz, quizList.value)
    }
    val choiceStates = lockscreenViewModel.choiceStates.collectAsStateWithLifecycle()
    // 마지막 기회에서는 모든 보기를 비활성화합니다.
    val weekGrowthRateState: MutableState<ChoiceState> = remember(quizState, choiceStates.value?.first) {
        // Each of the four states is rebuilt when quizState or its own element changes. week,
        // month, year and total take first, second, third and fourth. Outside
        // LastQuizAnswerChance, a null choiceStates or element falls back to Default: with
        // quizState Quiz and choiceStates null, all four are Default.
        mutableStateOf(
            if (quizState == QuizPhase.LastQuizAnswerChance) ChoiceState.Disabled
            else choiceStates.value?.first ?: ChoiceState.Default
        )
    }
    val monthGrowthRateState: MutableState<ChoiceState> = remember(quizState, choiceStates.value?.second) {
        mutableStateOf(
            if (quizState == QuizPhase.LastQuizAnswerChance) ChoiceState.Disabled
            else choiceStates.value?.second ?: ChoiceState.Default
        )
    }
    val yearGrowthRateState: MutableState<ChoiceState> = remember(quizState, choiceStates.value?.third) {
        mutableStateOf(
            if (quizState == QuizPhase.LastQuizAnswerChance) ChoiceState.Disabled
            else choiceStates.value?.third ?: ChoiceState.Default
        )
    }
    val totalGrowthRateState: MutableState<ChoiceState> = remember(quizState, choiceStates.value?.fourth) {
        mutableStateOf(
            if (quizState == QuizPhase.LastQuizAnswerChance) ChoiceState.Disabled
            else choiceStates.value?.fourth ?: ChoiceState.Default
        )
    }
    val rewardedAd by lockscreenViewModel.rewardedAd.collectAsStateWithLifecycle()
    // The card content sits below top padding, and the badges and buttons drawn with zIndex 1
    // overlap its top edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
    ) {
        // Answer shows the reward card, Quiz and LastQuizAnswerChance show the choice box,
        // and every other state shows the wrong-answer card.
        when (quizState) {
            QuizPhase.Answer -> {
                // Keyed on Unit, so the sound plays once each time the Answer branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    // The sound plays only when the user's setting is on and the ringer mode is
                    // normal, so silent and vibrate modes stay quiet.
                    if (isSoundOn && audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        mediaPlayer?.start()
                    }
                }
                // A 56x28dp tab with rounded top corners, in the card's colour, sits above the
                // card's top edge behind the coin animation.
                Box(
                    modifier = Modifier
                        .width(56.dp)
                        .height(28.dp)
                        .align(Alignment.TopCenter)
                        .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                        .background(CorrectColor.copy(alpha = 0.8f))
                )
                LottieAnimation(
                    composition,
                    Modifier
                        .zIndex(1f)
                        .size(58.dp)
                        .align(Alignment.TopCenter),
                    iterations = LottieConstants.IterateForever,
                )
                // The cash badge shows the quiz's cash value with a leading "+".
                Row(
                    modifier = Modifier
                        .zIndex(1f)
                        .padding(start = 16.dp, top = 40.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .height(24.dp)
                        .background(QuizBoxColor),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "+${quiz?.cash} 캐시",
                        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                        color = MainTextColor,
                        fontSize = 12.sp,
                        style = VocaTypography.label,
                    )
                }
                // This flag starts as false and is set to whether the bookmarks list contains this
                // quiz, compared with equals, each time the list changes. Here the click only
                // calls onBookmarkClick, so the icon changes once the updated list arrives.
                val isBookmarked = rememberSaveable { mutableStateOf(false) }
                val bookmarks = lockscreenViewModel.bookmarks.collectAsStateWithLifecycle()
                LaunchedEffect(bookmarks.value) {
                    isBookmarked.value = bookmarks.value?.contains(quiz) == true
                }
                BookmarkButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 40.dp, end = 12.dp)
                        .zIndex(1f)
                        .size(22.dp),
                    isBookmarked = isBookmarked,
                    onClick = {
                        quiz?.let { onBookmarkClick(it) }
                    },
                )
                // The 28dp top padding lines the card up under the tab. Its inner content scrolls
                // within 322dp, and the button row below stays outside the scroll.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(CorrectColor.copy(alpha = 0.8f)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 322.dp)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "정답입니다",
                            modifier = Modifier
                                .padding(top = 30.dp),
                            color = MainTextColor,
                            style = VocaTypography.title,
                        )
                        // Type 1 uses the word layout and type 2 the sentence layout, with quiz
                        // asserted non-null. Any other type or a null detail shows only the title.
                        when (quiz?.detail?.type) {
                            1 -> {
                                QuizBody(quiz = quiz,
                                    textStyle = openTextStyleState,
                                    readyToDraw = openTextExample)
                            }
                            2 -> {
                                QuizCard(
                                    quiz = quiz!!
                                )
                            }
                            else -> {}
                        }
                    }
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 20.dp)
                            .height(40.dp),
                    ) {
                        // The double-point area is composed only while the view model reports it
                        // as available.
                        if (isDoublePointAvailable) {
                            Box(
                                modifier = Modifier.fillMaxHeight()
                            ) {
                                val doublePointRepository =
                                    DoublePointRepository(LocalContext.current.doublePointDataStore)
                                // drawer가 완전히 닫혀 있을 때만 안내를 띄웁니다.
                                val isPopupVisible = if (!hidePointButton &&
                                    drawerState.swipeableState.currentValue == DrawerValue.Closed
                                ) {
                                    // The popup shows only when the caller does not hide it, the
                                    // drawer has settled Closed, and the progress fraction is
                                    // below 0.05 or exactly 1.0. A fraction of 0.03 or 1.0 shows
                                    // it, and 0.5 hides it.
                                    val fraction = drawerState.swipeableState.progress.fraction
                                    fraction < 0.05f || fraction == 1.0f
                                } else {
                                    false
                                }
                                // Tapping the popup persists its hidden state through the
                                // repository in a coroutine tied to this composition.
                                DoubleJalbeNo(
                                    isVisible = isPopupVisible,
                                    state = doublePointRepository.getPopupState(),
                                    point = quiz?.doublePoint() ?: 0,
                                    onClick = {
                                        coroutineScope.launch {
                                            doublePointRepository.hidePopup()
                                        }
                                    },
                                )
                                // onReward only shows a toast with the doubled point value. The
                                // view model learns of the reward through onComplete.
                                RewardedAdButton(
                                    modifier = Modifier.fillMaxHeight(),
                                    adUnitId = "YOUR_AD_UNIT_ID",
                                    point = quiz?.doublePoint() ?: 0,
                                    placement = "double point",
                                    adState = rewardedAd,
                                    onShow = {},
                                    onReward = {
                                        Toast.makeText(context, "+${quiz?.doublePoint()}", Toast.LENGTH_SHORT).show()
                                    },
                                    onComplete = { lockscreenViewModel.onDoublePointRewarded() },
                                    onError = {},
                                )
                            }
                        }
                        // The weighted spacer pushes the "다음" button to the row's right end,
                        // whether or not the double-point area is present.
                        Spacer(modifier = Modifier.weight(1f))
                        Box(
                            modifier = Modifier
                                .width(80.dp)
                                .fillMaxHeight()
                                .clip(RoundedCornerShape(22.dp))
                                .background(Color.Black)
                                .clickable {
                                    // The word style is restored to 50sp and MainTextColor, and
                                    // drawing is turned off, before the next quiz loads. The new
                                    // word is then fitted from full size while hidden.
                                    openTextStyleState.value = openTextStyleState.value.copy(
                                        color = textColor,
                                        fontSize = 50.sp,
                                    )
                                    openTextExample.value = false
                                    // The scope is tied to this composition, so leaving
                                    // composition cancels a nextQuiz call still in progress.
                                    coroutineScope.launch {
                                        lockscreenViewModel.nextQuiz(pushQuizListRepository, basicAndSentenceDao)
                                    }
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = "다음",
                                color = Color.White,
                                style = VocaTypography.label,
                            )
                        }
                    }
                }
            }
            // This branch covers both the running quiz and the last-chance retry, which share the
            // choice card.
            QuizPhase.Quiz, QuizPhase.LastQuizAnswerChance -> {
                // Last-chance styling needs both a started quiz and the LastQuizAnswerChance
                // phase. That phase alone, before the quiz starts, keeps the normal styling.
                val isLastChance = isQuizStarted && quizState == QuizPhase.LastQuizAnswerChance
                // The quiz box icon appears except on the last chance.
                if (!isLastChance) {
                    Box(
                        modifier = Modifier
                            .zIndex(1f)
                            .align(Alignment.TopCenter)
                    ) {
                        Image(
                            painterResource(R.drawable.quiz_box_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(70.dp)
                                .align(Alignment.TopCenter),
                        )
                    }
                }
                // The cash badge turns ChanceColor on the last chance and shows the amount without
                // a "+".
                Row(
                    modifier = Modifier
                        .zIndex(1f)
                        .padding(start = 16.dp, top = 20.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(if (isLastChance) ChanceColor else QuizBoxColor),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(R.drawable.coin),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(2.dp)
                            .size(20.dp),
                    )
                    Text(
                        text = "${quiz?.cash} 캐시",
                        modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                        color = MainTextColor,
                        style = VocaTypography.label,
                    )
                }
                Box {
                    // Before the quiz starts, the border is zero-width and transparent. Once it
                    // starts, the border is 1dp in the badge colour.
                    val border = if (!isQuizStarted) {
                        BorderStroke(0.dp, Color.Transparent)
                    } else {
                        BorderStroke(1.dp, if (isLastChance) ChanceColor else QuizBoxColor)
                    }
                    // The background is QuizBoxColor before the start and cardBackgroundColor
                    // after, both at 60% alpha. In this code cardBackgroundColor stays
                    // QuizCardColor.
                    Column(
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .fillMaxWidth()
                            .heightIn(max = 350.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .border(border, RoundedCornerShape(20.dp))
                            .background(
                                (if (!isQuizStarted) QuizBoxColor else cardBackgroundColor.value)
                                    .copy(alpha = 0.6f)
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // QuizChoiceBox forwards its open, setting and close actions to the view
                        // model. Its trailing content picks the body by detail.type, as the other
                        // branches do.
                        QuizChoiceBox(
                            isStarted = isQuizStarted,
                            isLastChance = isLastChance,
                            answerCount = answerCount.value ?: 0,
                            onOpen = { lockscreenViewModel.openQuiz() },
                            onSetting = { lockscreenViewModel.openQuizSetting(context) },
                            onClose = { lockscreenViewModel.closeQuiz() },
                        ) {
                            when (quiz?.detail?.type) {
                                1 -> {
                                    QuizBody(
                                        quiz = quiz,
                                        textStyle = openTextStyleState,
                                        readyToDraw = openTextExample
                                    )
                                }
                                2 -> {
                                    QuizCard(
                                        quiz = quiz!!
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            else -> {
                // Any phase other than Answer, Quiz and LastQuizAnswerChance shows the
                // wrong-answer card with a cracked coin.
                Box(
                    modifier = Modifier
                        .width(56.dp)
                        .height(28.dp)
                        .align(Alignment.TopCenter)
                        .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                        .background(WrongColor.copy(alpha = 0.8f))
                )
                Image(
                    painterResource(R.drawable.crack_coin),
                    contentDescription = null,
                    modifier = Modifier
                        .zIndex(1f)
                        .padding(top = 4.dp)
                        .size(40.dp)
                        .align(Alignment.TopCenter),
                )
                // Unlike the Answer branch, the click here flips the flag at once. The next
                // bookmarks emission then sets it to whether the list contains the quiz.
                val isBookmarked = rememberSaveable { mutableStateOf(false) }
                val bookmarks = lockscreenViewModel.bookmarks.collectAsStateWithLifecycle()
                LaunchedEffect(bookmarks.value) {
                    isBookmarked.value = bookmarks.value?.contains(quiz) == true
                }
                BookmarkButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 40.dp, end = 12.dp)
                        .zIndex(1f)
                        .size(22.dp),
                    isBookmarked = isBookmarked,
                    onClick = {
                        isBookmarked.value = !isBookmarked.value
                        quiz?.let { onBookmarkClick(it) }
                    },
                )
                // This card scrolls within 400dp, and its "다음" button sits inside the scrolling
                // column, aligned to the right.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(WrongColor.copy(alpha = 0.8f)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 400.dp)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "아쉽습니다",
                            modifier = Modifier
                                .padding(top = 30.dp),
                            color = MainTextColor,
                            style = VocaTypography.title,
                        )
                        when (quiz?.detail?.type) {
                            1 -> {
                                QuizBody(
                                    quiz = quiz,
                                    textStyle = openTextStyleState,
                                    readyToDraw = openTextExample
                                )
                            }
                            2 -> {
                                QuizCard(
                                    quiz = quiz!!
                                )
                            }
                            else -> {}
                        }
                        Box(
                            modifier = Modifier
                                .padding(top = 18.dp, end = 20.dp, bottom = 20.dp)
                                .width(80.dp)
                                .height(40.dp)
                                .clip(RoundedCornerShape(22.dp))
                                .align(Alignment.End)
                                .background(Color.Black)
                                .clickable {
                                    // Like the correct branch, this next button resets the
                                    // fitted word size.
                                    openTextStyleState.value = openTextStyleState.value.copy(
                                        color = textColor,
                                        fontSize = 50.sp,
                                    )
                                    // Clearing the flag hides the next word until its size has
                                    // been fitted again.
                                    openTextExample.value = false
                                    coroutineScope.launch {
                                        lockscreenViewModel.nextQuiz(pushQuizListRepository, basicAndSentenceDao)
                                    }
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = "다음",
                                color = Color.White,
                                style = VocaTypography.label,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one underlined word as "* word meaning" in three Texts sharing the body style. The
 * trailing space in the word text separates it from the meaning.
 */
@Composable
fun UnderlineWordRow(
    word: String,
    meaning: String,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        Text(
            text = "* ",
            color = Color.White,
            style = VocaTypography.body,
        )
        Text(
            text = "$word ",
            color = Color.White,
            style = VocaTypography.body,
        )
        Text(
            text = meaning,
            color = Color.White,
            style = VocaTypography.body,
        )
    }
}
