/*
 * Runs the closing tutorial page as a scripted quiz round for the word Zebra, with fixed answers
 * and a fixed 12-cash reward. LastTutorialScreen owns the page-level state and gives QuizContent
 * two callbacks. QuizContent owns the card state and passes taps from QuizAnswerOptions back up
 * through those callbacks. A wrong answer raises a counter that reveals the wrong-answer notice
 * from ModuleProvider. The right answer sets the coin count, switches the card to its answer
 * layout and swaps the header text, and the Next button then advances the shared tutorial state
 * once the coin drop is closed.
 */
package app.lockscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.CoinDropScreen
import com.melsanix.voca.lockscreen.QuizPhase
import com.melsanix.voca.lockscreen.SelectionState
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.share.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * Shows the quiz page and adds one to tutorialState when Next is tapped. Apart from coinDropCount,
 * which goes from 0 to 12 and back to 0, the state below is only moved forward in this function.
 */
@Composable
fun LastTutorialScreen(tutorialState: MutableState<Int>) {
    // Counts wrong answers. Every wrong tap adds one, and any value above zero brings up the
    // wrong-answer notice through the effect further down.
    var contentIndex by remember { mutableStateOf(0) }
    // Holds 1 while the quiz is unanswered and 0 after the right answer. It picks the header text,
    // the page counter (2/4 or 3/4) and whether the Next button is shown.
    var buttonState by remember { mutableStateOf(1) }
    // Holds the cash to drop in the coin animation. At 0 the coin drop and its touch hint are
    // hidden and Next is enabled, so Next stays disabled while the 12 coins are on screen.
    var coinDropCount by remember { mutableStateOf(0) }
    var showSignUp by remember { mutableStateOf(false) }
    // Unlike its neighbours this flag uses rememberSaveable, so it is restored from saved instance
    // state while the others start again from their initial values.
    var showCoinScreen by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Before the right answer, the header invites the user to solve the quiz. Afterwards
            // it congratulates them and points at the money bag. The highlighted phrase is drawn
            // in Tone09 and the rest in white, all with the titleBold size, weight and style.
            if (buttonState >= 1) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = ColorPalette.Tone09,
                                fontSize = AppFonts.typography.titleBold.fontSize,
                                fontWeight = AppFonts.typography.titleBold.fontWeight,
                                fontStyle = AppFonts.typography.titleBold.fontStyle
                            )
                        ) {
                            append("돈 버는 똑똑퀴즈")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = AppFonts.typography.titleBold.fontSize,
                                fontWeight = AppFonts.typography.titleBold.fontWeight,
                                fontStyle = AppFonts.typography.titleBold.fontStyle
                            )
                        ) {
                            append("를 풀어보세요!")
                        }
                    },
                    modifier = Modifier.padding(start = 30.dp, top = 58.dp, end = 30.dp)
                )
                Text(
                    text = "정시에 출제되는 똑똑퀴즈를 통해\n학습한 표현을 복습하고 캐시도 쌓을 수 있어요!",
                    style = AppFonts.typography.subtitle2Regular,
                    color = Color.White,
                    modifier = Modifier.padding(start = 30.dp, end = 30.dp)
                )
            } else {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = AppFonts.typography.titleBold.fontSize,
                                fontWeight = AppFonts.typography.titleBold.fontWeight,
                                fontStyle = AppFonts.typography.titleBold.fontStyle
                            )
                        ) {
                            append("정답입니다! 첫 캐시 획득을 축하해요.\n")

                        }
                        withStyle(
                            style = SpanStyle(
                                color = ColorPalette.Tone09,
                                fontSize = AppFonts.typography.titleBold.fontSize,
                                fontWeight = AppFonts.typography.titleBold.fontWeight,
                                fontStyle = AppFonts.typography.titleBold.fontStyle
                            )
                        ) {
                            append("머니백을 눌러 캐시를 수확")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = AppFonts.typography.titleBold.fontSize,
                                fontWeight = AppFonts.typography.titleBold.fontWeight,
                                fontStyle = AppFonts.typography.titleBold.fontStyle
                            )
                        ) {
                            append(
                                "하세요."
                            )
                        }
                    },
                    modifier = Modifier.padding(start = 30.dp, top = 58.dp, end = 30.dp)
                )
                // This line warns that unharvested cash disappears at midnight, and it appears
                // only once buttonState is 0.
                Text(
                    text = "자정 전에 수확하지 않으면 오늘의 캐시가 사라져요.",
                    style = AppFonts.typography.subtitle2Regular,
                    color = Color.White,
                    modifier = Modifier.padding(start = 30.dp, end = 30.dp)
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Wrong taps arrive as true and the right one as false. The right answer calls
                    // coinResult with 12 first and then this callback with false, so coinDropCount
                    // is set before buttonState drops to 0 in the same tap.
                    QuizContent(
                        wrongAnswerToastStateResult = { isWrong ->
                            if (isWrong) contentIndex += 1 else buttonState = 0
                        },
                        coinResult = { coin -> coinDropCount = coin }
                    )
                    // Keyed on contentIndex, so it reruns on each wrong answer. The first rerun
                    // with a value above zero turns the notice on, later reruns set the same true
                    // value again, and nothing here turns it off.
                    LaunchedEffect(key1 = contentIndex) {
                        if (contentIndex > 0) showCoinScreen = true
                    }
                    // Fades the wrong-answer notice in and out over 500 ms each way.
                    AnimatedVisibility(
                        visible = showCoinScreen,
                        enter = fadeIn(
                            animationSpec = tween(500)
                        ),
                        exit = fadeOut(
                            animationSpec = tween(500)
                        )
                    ) {
                        // Receives showCoinScreen as its showSignUp argument and the wrong-answer
                        // count as contentIndex.
                        ModuleProvider(
                            showSignUp = showCoinScreen,
                            contentIndex = contentIndex
                        )
                    }
                }
            }
        }
        // Children of the outer Box are drawn in order, so this coin layer, 60dp above the bottom,
        // sits over the quiz column.
        if (coinDropCount > 0) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = 60.dp
                    )
            ) {
                // With isDemo on and sound and vibration off, this plays the coin drop for the 12
                // coins. Closing it clears coinDropCount, which removes this block and enables
                // Next, and it also sets showSignUp.
                CoinDropScreen(
                    coinCount = coinDropCount,
                    isVisible = true,
                    modifier = Modifier,
                    shouldPlaySound = false,
                    shouldVibrate = false,
                    isDemo = true,
                    onCloseEvent = {
                        coinDropCount = 0
                        showSignUp = true
                    }
                )
            }
            // The touch hint loops forever over the coin drop at the bottom centre, on zIndex 1,
            // until coinDropCount goes back to 0.
            val touchComposition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.touch))
            LottieAnimation(
                composition = touchComposition,
                modifier = Modifier
                    .zIndex(1f)
                    .size(120.dp)
                    .align(Alignment.BottomCenter),
                iterations = LottieConstants.IterateForever
            )
        }
        // Next appears only after the right answer, 16dp from the right and 55dp from the bottom.
        if (buttonState == 0) {
            NextButton(
                modifier = Modifier
                    .padding(
                        end = 16.dp,
                        bottom = 55.dp
                    )
                    .align(Alignment.BottomEnd),
                enabled = coinDropCount == 0,
                onClick = { tutorialState.value += 1 }
            )
        }
        // Page counter 30dp above the bottom: it reads 2/4 while the quiz is open and 3/4 after
        // the right answer.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    bottom = 30.dp
                )
        ) {
            Text(
                text = if (buttonState >= 1) "2/4" else "3/4",
                color = ColorPalette.White,
                style = AppFonts.typography.body2Medium
            )
        }
    }

}

/**
 * Draws the tutorial quiz card in three states: closed (finished false), opened with answers
 * (finished true, phase Quiz) and the answer card (phase Answer). Taps return to the caller
 * through the two callbacks. coinResult is wrapped so that the right answer also switches this
 * card to its Answer layout.
 */
@Composable
fun QuizContent(
    wrongAnswerToastStateResult: (Boolean) -> Unit,
    coinResult: (Int) -> Unit
) {
    // Both Lottie compositions are loaded from raw resources once and reused: the shining coin for
    // the answer card and the touch hint for the quiz card.
    val shiningAnimationComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.shining_coin)
    )
    val touchAnimationComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.touch)
    )
    // This call sits in the composable body, so it runs on every recomposition of QuizContent, not
    // once.
    // Despite the name, finished means the card has been opened, not that the quiz is over. It is
    // only ever set to true, from the expand button.
    val finishedState = remember { mutableStateOf(false) }
    // The state object itself is kept so it can be handed to ExpandMoreButtonContent, which can
    // then write it. The delegated finished reads and writes that same state.
    var finished by finishedState
    // Holds the current phase of the card. It starts at Quiz, and the wrapped coinResult below
    // sets it to Answer.
    var showQuiz by remember { mutableStateOf(QuizPhase.Quiz) }
    // QuizPhaseHandler receives the current phase and a setter. The when below switches layouts on
    // the phase, which the right answer moves to Answer.
    QuizPhaseHandler(showQuiz) { showQuiz = it }
    // quizStep and the four option states go straight to QuizAnswerOptions. There, Default means a
    // row can be tapped and Selected means it is highlighted.
    var quizStep by remember { mutableStateOf(0) }
    var optionState1 by remember { mutableStateOf(SelectionState.Default) }
    var optionState2 by remember { mutableStateOf(SelectionState.Default) }
    var optionState3 by remember { mutableStateOf(SelectionState.Default) }
    var optionState4 by remember { mutableStateOf(SelectionState.Default) }
    // This scope is tied to this composable's place in the composition and is handed to
    // QuizAnswerOptions.
    val scope = rememberCoroutineScope()


    // Items in this Box overlap. zIndex 1 on the touch hint and the cash badge keeps them above
    // the card drawn after them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
    ) {
        // Touch hint: on the closed quiz card first, then on the answers once it is opened
        if (!finished) {
            LottieAnimation(
                composition = touchAnimationComposition,
                modifier = Modifier
                    .zIndex(1f)
                    .padding(top = 174.dp)
                    .size(120.dp)
                    .align(Alignment.Center),
                iterations = LottieConstants.IterateForever
            )
        } else {
            // After the card is opened, the hint moves to the top-left area, 50dp in and 180dp
            // down, and disappears once the phase leaves Quiz.
            if (showQuiz == QuizPhase.Quiz) {
                LottieAnimation(
                    composition = touchAnimationComposition,
                    modifier = Modifier
                        .zIndex(1f)
                        .padding(start = 50.dp, top = 180.dp)
                        .size(120.dp)
                        .align(Alignment.TopStart),
                    iterations = LottieConstants.IterateForever
                )
            }
        }
        // Picks the whole card layout from the phase; any phase other than Quiz draws the answer
        // card.
        when (showQuiz) {
            QuizPhase.Quiz -> {
                // Badge with the coin icon and the 12 cash on offer. zIndex 1 lifts it over the
                // card's top edge instead of letting the card hide it.
                Row(
                    modifier = Modifier
                        .zIndex(1f)
                        .padding(
                            start = 16.dp,
                            top = 20.dp
                        )
                        .clip(shape = RoundedCornerShape(18.dp))
                        .background(
                            ColorPalette.Tone09
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.coin),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(2.dp)
                            .size(20.dp)
                    )
                    Text(
                        text = "12 캐시",
                        style = AppFonts.typography.body1Bold,
                        color = ColorPalette.Black,
                        modifier = Modifier.padding(
                            start = 4.dp,
                            end = 8.dp
                        )
                    )

                }
                Box {
                    // The card's look depends on finished. Closed, it is Tone09 at 60% opacity
                    // with an invisible 0dp border. Opened, it turns white at 80% with a 1dp
                    // Tone09 border.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp)
                            .clip(shape = RoundedCornerShape(20.dp))
                            .border(
                                border = if (!finished) {
                                    BorderStroke(width = 0.dp, color = Color.Transparent)
                                } else {
                                    BorderStroke(width = 1.dp, color = ColorPalette.Tone09)
                                },
                                shape = RoundedCornerShape(20.dp)
                            )
                            .background(
                                if (!finished) {
                                    ColorPalette.Tone09.copy(alpha = 0.6f)
                                } else {
                                    ColorPalette.White.copy(alpha = 0.8f)
                                }
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "생활영어 고급",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 16.dp,
                                    end = 24.dp
                                ),
                            textAlign = TextAlign.End,
                            style = AppFonts.typography.caption1Regular,
                            color = ColorPalette.Black
                        )
                        // The prompt changes from the quiz-arrived message to the question once
                        // the card is opened, while the word stays the same.
                        Text(
                            text = if (!finished) "돈 버는 똑똑퀴즈가 도착했어요!" else "이 단어의 뜻은 무엇일까요?",
                            style = AppFonts.typography.body2Regular,
                            color = ColorPalette.Black,
                            modifier = Modifier.padding(
                                top = 36.dp
                            )
                        )
                        Text(
                            text = "Zebra",
                            color = ColorPalette.Black,
                            fontSize = 32.sp,
                            style = AppFonts.typography.subtitle1Regular,
                            modifier = Modifier.padding(
                                top = 6.dp
                            )
                        )
                        // When the card is opened, the answers come in with the default
                        // AnimatedVisibility transition and the expand button leaves by the
                        // opposite rule. At rest exactly one of the two is shown.
                        AnimatedVisibility(
                            visible = finished
                        ) {
                            // Arguments are positional, so their order must match the
                            // QuizAnswerOptions parameter list, where scope comes before state4.
                            // The lambda forwards the coin count to the caller and then switches
                            // this card to Answer.
                            QuizAnswerOptions(
                                showQuiz,
                                quizStep,
                                { coin -> coinResult(coin); showQuiz = QuizPhase.Answer },
                                wrongAnswerToastStateResult,
                                optionState1,
                                optionState2,
                                optionState3,
                                scope,
                                optionState4
                            )
                        }
                        AnimatedVisibility(
                            visible = !finished
                        ) {
                            // Takes the MutableState itself rather than a callback, so writing it
                            // from inside flips finished here.
                            ExpandMoreButtonContent(
                                state = finishedState
                            )
                        }
                    }
                    // The 70dp quiz box icon sits centred on the top edge. The card's 32dp top
                    // padding leaves room for the icon to overlap the card.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.quiz_box_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(70.dp)
                                .align(Alignment.TopCenter)
                        )
                    }

                }
            }

            else -> {
                // In the answer layout, a +12 cash badge sits 40dp down and is 24dp tall, again on
                // zIndex 1 above the card.
                Row(
                    Modifier
                        .zIndex(1f)
                        .padding(
                            start = 16.dp,
                            top = 40.dp
                        )
                        .clip(shape = RoundedCornerShape(18.dp))
                        .height(24.dp)
                        .background(
                            ColorPalette.Tone09
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "+12캐시",
                        color = ColorPalette.Black,
                        fontSize = 12.sp,
                        style = AppFonts.typography.body1Bold,
                        modifier = Modifier.padding(
                            start = 12.dp,
                            end = 12.dp
                        )
                    )
                }
                // The answer card uses Tone10 at 80% and sits 28dp down. It shows the result, the
                // word, its meaning and an example sentence with its translation.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp)
                        .clip(shape = RoundedCornerShape(20.dp))
                        .background(
                            ColorPalette.Tone10.copy(
                                alpha = 0.8f
                            )
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "정답입니다",
                        color = ColorPalette.Black,
                        style = AppFonts.typography.subtitle2Bold,
                        modifier = Modifier.padding(
                            top = 30.dp
                        )
                    )
                    Text(
                        text = "Zebra",
                        color = Color.Black,
                        fontSize = 32.sp,
                        style = AppFonts.typography.subtitle1Regular,
                        modifier = Modifier.padding(
                            top = 6.dp
                        )
                    )
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )
                    Text(
                        text = "얼룩말",
                        style = AppFonts.typography.subtitle2Bold,
                        color = Color.Black,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .padding(
                                start = 20.dp,
                                end = 20.dp
                            )
                            .fillMaxWidth()
                    )
                    Text(
                        text = "I saw a herd of zebras on my safari trip.\n나는 사파리 여행에서 얼룩말 무리를 보았다.",
                        color = ColorPalette.Black,
                        style = AppFonts.typography.caption1Regular,
                        modifier = Modifier
                            .padding(
                                start = 20.dp,
                                end = 20.dp,
                                bottom = 20.dp
                            )
                            .fillMaxWidth()
                    )
                }
                // A 56 by 28dp tab in the card colour, with only its top corners rounded, sits at
                // the top centre and forms a bump above the card behind the shining coin.
                Box(
                    modifier = Modifier
                        .width(56.dp)
                        .height(28.dp)
                        .align(Alignment.TopCenter)
                        .clip(shape = RoundedCornerShape(28.dp, 28.dp, 0.dp, 0.dp))
                        .background(
                            ColorPalette.Tone10.copy(alpha = 0.8f)
                        )
                )
                // The shining coin loops forever on the tab. Because it is drawn last, it sits
                // over the tab without needing a zIndex.
                LottieAnimation(
                    composition = shiningAnimationComposition,
                    modifier = Modifier
                        .size(58.dp)
                        .align(Alignment.TopCenter),
                    iterations = LottieConstants.IterateForever
                )
            }
        }
    }

}

/** Logs the tutorial quiz page as intro_tutorial_3 while the quiz is open, else intro_tutorial_4. */
@Composable
private fun QuizPhaseHandler(phase: QuizPhase, onPhaseChange: (QuizPhase) -> Unit) {
    // The analytics instance is looked up from the current context on each composition. The
    // logging itself runs in the effect, which restarts only when phase changes, so each phase is
    // logged once each time it is entered.
    val analytics = FirebaseAnalytics.getInstance(LocalContext.current)
    LaunchedEffect(phase) {
        AnalyticsLogger.logScreenView(analytics, if (phase == QuizPhase.Quiz) "intro_tutorial_3" else "intro_tutorial_4")
    }
}

/** The wrong-answer notice shown over the tutorial quiz after a wrong answer. */
@Composable
private fun ModuleProvider(showSignUp: Boolean, contentIndex: Int) {
    // Draws a 60dp black bar at 80% opacity, 24dp in from each side, holding the wrong-answer
    // message from string resources.
    Box(
        modifier = Modifier
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(ColorPalette.Black.copy(alpha = 0.8f)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(com.melsanix.voca.R.string.quiz_box_wrong_answer_message_1),
            color = ColorPalette.White,
            style = AppFonts.typography.body1Bold
        )
    }
}

/**
 * The tutorial quiz's four answers for "Zebra"; the first is right. A right answer reports the
 * 12 cash and no wrong answer, a wrong one reports a wrong answer.
 */
@Composable
private fun QuizAnswerOptions(
    phase: QuizPhase,
    step: Int,
    coinResult: (Int) -> Unit,
    wrongAnswerResult: (Boolean) -> Unit,
    state1: SelectionState,
    state2: SelectionState,
    state3: SelectionState,
    scope: CoroutineScope,
    state4: SelectionState
) {
    // Pairs each label with its selection state in display order, so index 0 (얼룩말) is the right
    // answer and indexes 1 to 3 are wrong.
    val answers = listOf("얼룩말" to state1, "기린" to state2, "코끼리" to state3, "사자" to state4)
    // The right answer, once tapped, stays marked and closes the choices.
    var answered by remember { mutableStateOf(false) }
    // Rows are spaced 8dp apart, with 20dp of padding around the block.
    Column(
        modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A row is highlighted in Tone09 when its state is Selected or, after the right answer,
        // when it is row 0. It accepts taps only while nothing is answered, the phase is Quiz and
        // its state is Default. Wrong rows stay tappable, so each repeated wrong tap reports
        // again.
        answers.forEachIndexed { index, (text, state) ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (state == SelectionState.Selected || (answered && index == 0)) ColorPalette.Tone09 else ColorPalette.Black.copy(alpha = 0.06f))
                    .clickable(enabled = !answered && phase == QuizPhase.Quiz && state == SelectionState.Default) {
                        // Order matters here. answered is set first to lock every row, then 12 is
                        // reported, which also switches the phase to Answer. Last comes the false
                        // result, which makes the caller set buttonState to 0.
                        if (index == 0) {
                            answered = true
                            coinResult(12)
                            wrongAnswerResult(false)
                        } else {
                            // Only reports a wrong answer. The row is not marked, so its highlight
                            // stays unchanged.
                            wrongAnswerResult(true)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(text = text, color = ColorPalette.Black, style = AppFonts.typography.buttonTitleBold)
            }
        }
    }
}
