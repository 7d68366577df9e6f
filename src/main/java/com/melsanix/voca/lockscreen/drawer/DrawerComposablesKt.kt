/*
 * Builds the Compose pieces of a lock-screen study drawer: a quiz banner, a shortcut row, a header
 * for today's words with tab chips, and cards that show a study word with its pronunciation,
 * meaning and example sentences. Tapping word or sentence text plays it through TtsManager, and
 * that manager's per-index speaking flow recolors the text while it plays. WordItemCard is built
 * from WordTitleRow, WordSubtitle and SentenceItem. When a card's word_sources is empty, the
 * headword sits in the title row beside the bookmark button; otherwise the source label takes that
 * spot and the word moves below it. Bookmark and navigation choices leave through callbacks, while
 * local UI state lives in remember or rememberSaveable.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.melsanix.data.study.StudyWordItem
import com.melsanix.data.study.TodayStudyWordList
import com.melsanix.data.study.WordSentence
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.BookmarkButton
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.ui.SelectableRow as ChipSelector
import com.melsanix.voca.ui.TooltipIconBox
import kotlinx.coroutines.CoroutineScope
import app.prefs.UserInfoDataStoreProvider
import app.prefs.UserRepository
import app.theme.AppFonts
import app.theme.ColorPalette
import app.flow.collect.TtsManager
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.melsanix.data.study.WordUnderline
import kotlinx.coroutines.launch

/**
 * A pill-shaped banner whose background and content depend on isComplete. Taps reach onClick only
 * when isComplete is true; otherwise the click is consumed and does nothing.
 */
@Composable
fun QuizProgressBanner(
    isComplete: Boolean,
    onClick: () -> Unit,
) {
    val brushMint = Brush.linearGradient(listOf(Color(0x605FED5F), Color(0x6042CDD4)))

    // Both gradient stops are the same 4% white, so this brush paints a flat tint rather than a
    // visible gradient.
    val defaultBrush = Brush.linearGradient(
        listOf(
            Color.White.copy(alpha = 0.04f),
            Color.White.copy(alpha = 0.04f),
        )
    )

    Row(
        modifier =
            Modifier
                .height(28.dp)
                .background(
                    brush = if (isComplete) brushMint else defaultBrush,
                    shape = RoundedCornerShape(14.dp),
                )
                .padding(start = 10.dp, end = 4.dp)
                .composed {
                    // composed lets remember create the interaction source inside a modifier, and
                    // indication = null removes the press ripple. The same pattern is used for
                    // every tap area in this file.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { if (isComplete) onClick() },
                    )
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "오늘 복습퀴즈 현황 |",
            color = ColorPalette.Tone03,
            style = AppFonts.typography.navigationTitleBold,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The true branch shows the coin, the text and a chevron. The false branch shows only
        // text, followed by a 6dp spacer where the chevron would be.
        if (isComplete) {
            CashCoinIcon()
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "퀴즈 풀고 캐시 받기",
                style = AppFonts.typography.titleRegular,
            )
            Icon(
                painter = painterResource(id = R.drawable.item_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        } else {
            Text(
                text = "✓ 대단해요! 복습퀴즈 완료",
                style = AppFonts.typography.titleRegular,
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
    }
}

/**
 * Two tap areas split by a divider, each calling onNavigate with a fixed route string, "note" or
 * "chart". The caller must map exactly these strings to destinations.
 */
@Composable
fun StudyShortcuts(
    onNavigate: (String) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .border(1.dp, ColorPalette.Tone05, RoundedCornerShape(10.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Both halves use weight(1f), so they share equally the width left after the 1dp divider.
        Row(
            modifier =
                Modifier
                    .weight(1f)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onNavigate("note") },
                        )
                    },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.study_note),
                modifier = Modifier.padding(end = 4.dp),
                color = Color.White,
                style = AppFonts.typography.navigationTitleBold,
            )
            Image(
                painterResource(R.drawable.item_note),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
        // A 1dp-wide, 16dp-tall spacer with a background, drawn as the vertical divider between
        // the two halves.
        Spacer(
            modifier =
                Modifier
                    .height(16.dp)
                    .width(1.dp)
                    .background(ColorPalette.Tone05),
        )
        Row(
            modifier =
                Modifier
                    .weight(1f)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onNavigate("chart") },
                        )
                    },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.study_chart),
                modifier = Modifier.padding(end = 4.dp),
                color = Color.White,
                style = AppFonts.typography.navigationTitleBold,
            )
            Image(
                painterResource(R.drawable.item_chart),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

/**
 * Collects the shared view model's state and the user's preference flows as lifecycle-aware
 * values, and keeps an expansion flag.
 */
@Composable
fun DrawerContent(
    drawerState: DrawerSwipeState,
    navController: NavController?,
    onBookmarkClick: (StudyWordItem, Boolean) -> Unit,
) {
    val mContext = LocalContext.current
    val scope = rememberCoroutineScope()
    // The activity-level owner plus a fixed key means every lookup here with that owner and key
    // returns the same LockscreenViewModel instance.
    val mLockscreenViewModel = viewModel<LockscreenViewModel>(
        viewModelStoreOwner = rememberViewModelStoreOwner(),
        key = "LockscreenViewModel",
    )
    val todayWordList by mLockscreenViewModel.todayStudyWordList.collectAsStateWithLifecycle()
    // A UserRepository is built from the context's data store each time this function runs. Its
    // two flows read as null until their first value arrives.
    val userRepository = UserRepository(UserInfoDataStoreProvider.getUserInfoDataStore(mContext))
    val studyWordAverage by userRepository.studyWordAverageFlow.collectAsStateWithLifecycle(initialValue = null)
    val userLevelState by userRepository.userLevelFlow.collectAsStateWithLifecycle(initialValue = null)
    val quizInfo by mLockscreenViewModel.selectedQuizState.collectAsStateWithLifecycle()
    // rememberSaveable keeps this flag across configuration changes and process recreation.
    val expanded = rememberSaveable { mutableStateOf(false) }
    val isVisibleState by mLockscreenViewModel.isVisibleState.collectAsStateWithLifecycle()
    val missionListState by mLockscreenViewModel.missionListState.collectAsStateWithLifecycle()
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Black),
    ) {
    }
}

/**
 * The whole row is one tap target that runs onCategoryClick.
 */
@Composable
fun CategoryHeader(
    title: String? = null,
    subtitle: String? = null,
    onCategoryClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onCategoryClick,
                    )
                },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null subtitle or title becomes an empty string, so with both null the text is a
        // leading space, another space, and the fixed suffix.
        Text(
            text = "${subtitle ?: ""} ${title ?: ""} 공부 중",
            style = AppFonts.typography.body2Regular,
        )

        Box(
            modifier =
                Modifier
                    .padding(start = 8.dp)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(color = ColorPalette.Tone07),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(R.drawable.item_edit),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = ColorPalette.Tone03,
            )
        }
    }
}

/**
 * Two separate expansion flags are involved. isExpanded comes from the caller and only hides the
 * bookmark button in WordTitleRow, while the local expanded state toggles the example sentences.
 */
@Composable
fun WordItemCard(
    item: StudyWordItem,
    selectedSources: ArrayList<String> = arrayListOf(),
    isExpanded: Boolean = false,
    onBookmarkClick: (StudyWordItem, Boolean) -> Unit,
) {
    var expanded by rememberSaveable { mutableStateOf(false) }
    Box(
        modifier =
            Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 10.dp)
                .fillMaxWidth()
                .border(1.dp, ColorPalette.Tone07, RoundedCornerShape(20.dp)),
    ) {
        Column(modifier = Modifier.padding(horizontal = 14.dp)) {
            WordTitleRow(item, selectedSources, isExpanded, onBookmarkClick)
            // With word_sources present, the title row shows the source text instead of the word,
            // so the word is drawn here. Otherwise WordTitleRow has already drawn it.
            if (!item.word_sources.isNullOrEmpty()) {
                // collectAsStateWithLifecycle(false) keeps the word unhighlighted until the
                // speaking flow for word_idx emits.
                HighlightedWordText(
                    word = item.word ?: "",
                    wordUnderline = item.word_underline,
                    isPlaying = TtsManager.isSpeaking(item.word_idx).collectAsStateWithLifecycle(false),
                    textStyle = AppFonts.typography.body1Bold,
                    onClick = { TtsManager.speak(item.tts, item.word_idx) },
                )
            }
            WordSubtitle(item)
            Text(
                text = item.meaning ?: "",
                modifier = Modifier.padding(vertical = 6.dp),
                style = AppFonts.typography.navigationTitleBold,
            )
            AnimatedVisibility(visible = expanded) {
                Column {
                    // Index 0 and lastIndex mark the first and last sentences, so each
                    // SentenceItem can pick its source label form and its trailing divider.
                    item.word_sentence.forEachIndexed { index, sentence ->
                        SentenceItem(
                            wordSentence = sentence,
                            isFirst = index == 0,
                            isLast = index == item.word_sentence.lastIndex,
                        )
                    }
                }
            }

            // The toggle arrow appears only when there is at least one sentence; otherwise a 16dp
            // spacer supplies the bottom padding.
            if (item.word_sentence.size != 0) {
                // The arrow rotates 180 degrees while expanded, and its own tap flips expanded
                // without a ripple.
                Icon(
                    painter = painterResource(R.drawable.item_expand_more),
                    modifier =
                        Modifier
                            .padding(bottom = 6.dp)
                            .align(Alignment.CenterHorizontally)
                            .rotate(if (expanded) 180f else 0f)
                            .size(24.dp)
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { expanded = !expanded },
                                )
                            },
                    contentDescription = null,
                )
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun WordTitleRow(
    item: StudyWordItem,
    selectedSources: ArrayList<String> = arrayListOf(),
    isExpanded: Boolean,
    onBookmarkClick: (StudyWordItem, Boolean) -> Unit,
) {
    // Keyed on selectedSources, so a list that is not equal to the previous one discards the saved
    // flag and recomputes membership from item.word. Otherwise a toggled value survives
    // recomposition and recreation.
    val isBookmarked = rememberSaveable(selectedSources) {
        mutableStateOf(selectedSources.contains(item.word))
    }
    Row(
        modifier = Modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (item.word_sources.isNullOrEmpty()) {
            HighlightedWordText(
                modifier = Modifier.weight(1f),
                word = item.word ?: "",
                wordUnderline = item.word_underline,
                isPlaying = TtsManager.isSpeaking(item.word_idx).collectAsStateWithLifecycle(false),
                textStyle = AppFonts.typography.body1Bold,
                onClick = { TtsManager.speak(item.tts, item.word_idx) },
            )
        } else {
            item.word_sources?.let {
                // Only the last "#" segment is kept, with "#" put back in front. For example,
                // "abc#def" becomes "#def", "a#b#c" becomes "#c", and text without "#" is shown
                // unchanged.
                Text(
                    text = if (it.contains("#")) "#" + it.split("#").last() else it,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    style = AppFonts.typography.titleRegular,
                )
            }
        }
        // When isExpanded is true, no bookmark button is shown.
        if (!isExpanded) {
            // The local flag flips first and then its new value is passed on, so onBookmarkClick
            // receives the state after the tap.
            BookmarkButton(
                bookmarkState = isBookmarked,
                onClick = {
                    isBookmarked.value = !isBookmarked.value
                    onBookmarkClick(item, isBookmarked.value)
                },
            )
        }
    }
}

@Composable
fun WordSubtitle(item: StudyWordItem) {
    val pronunciation = item.pronunciation_text
    // "-", the empty string and null all mean there is no subtitle, and in those cases nothing is
    // drawn.
    val subtitle =
        if (pronunciation != "-" && pronunciation != "" && pronunciation != null) {
            // keep only the bracketed part when the text contains one
            val parts = pronunciation.split("[")
            // For example, "abc [x]" splits into "abc " and "x]", which gives "[x]". For "a[b][c]"
            // the result is "[b]", because only the second piece is used. Text with no "[" is kept
            // whole.
            if (parts.size > 1) "[" + parts[1] else pronunciation
        } else {
            null
        }

    subtitle?.let {
        Text(
            text = it,
            color = ColorPalette.Tone03,
            style = AppFonts.typography.caption2Regular,
        )
    }
}

@Composable
fun SentenceItem(
    wordSentence: WordSentence,
    isFirst: Boolean,
    isLast: Boolean,
) {
    // The speaking flow is keyed by sentence_idx, so only the sentence being played turns the
    // highlight color.
    val isLoading by TtsManager.isSpeaking(wordSentence.sentence_idx).collectAsStateWithLifecycle(false)
    val sources = wordSentence.sources
    // The sentence goes on the first line and sentence_kr on the second, joined with a newline.
    val sentence = listOf(wordSentence.sentence, wordSentence.sentence_kr).joinToString("\n")

    // selectedSources receives an empty list, and isExpanded carries the playing flag, which
    // HighlightedSentenceText uses only to choose the text color.
    HighlightedSentenceText(
        sentence = sentence,
        selectedSources = arrayListOf(),
        isExpanded = isLoading,
        customTextStyle = AppFonts.typography.caption2Regular,
        textLinearHeight = 14.sp,
        onClick = { TtsManager.speak(wordSentence.tts, wordSentence.sentence_idx) },
    )
    // A null source shows no label, and the two source names listed in the condition are hidden as
    // well.
    sources?.let { source ->
        if (source != "크몽" && source != "chatgpt") {
            // The first sentence shows the bare source name; every later sentence gets the "출처 : "
            // prefix.
            val sourceText = if (!isFirst) "출처 : $source" else source
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, end = 20.dp),
                text = sourceText,
                color = ColorPalette.Tone08,
                textAlign = TextAlign.End,
                style = AppFonts.typography.caption2Regular,
            )
        }
    }

    // The last sentence ends with 10dp of space. Every other sentence ends with a 1dp divider,
    // inset 20dp on each side with 16dp above and below.
    if (isLast) {
        Spacer(modifier = Modifier.height(10.dp))
    } else {
        Spacer(
            modifier =
                Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = ColorPalette.Tone07),
        )
    }
}

/**
 * The parameter named style only sets text alignment, which defaults to End.
 */
@Composable
fun CountLabel(
    title: String?,
    count: Int?,
    modifier: Modifier = Modifier,
    style: TextAlign = TextAlign.End,
) {
    // A non-null title takes precedence and count is ignored; the title is drawn on one line and
    // ellipsized if too long.
    title?.let {
        Text(
            text = title,
            modifier = modifier,
            textAlign = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppFonts.typography.subtitle1Bold.copy(Color.White),
        )
    } ?: run {
        // With no title, the count is drawn followed by a fixed unit suffix. The number uses the
        // subtitle2Bold weight and the suffix the subtitle1Regular weight, both in white.
        Text(
            text =
                buildAnnotatedString {
                    withStyle(SpanStyle(color = Color.White, fontWeight = AppFonts.typography.subtitle2Bold.fontWeight)) {
                        append("$count")
                    }
                    withStyle(SpanStyle(color = Color.White, fontWeight = AppFonts.typography.subtitle1Regular.fontWeight)) {
                        append("개")
                    }
                },
            modifier = modifier,
            textAlign = style,
        )
    }
}

/**
 * Renders the section header with an optional count label, plus tab chips when the list has more
 * than one tab.
 */
@Composable
fun TodayWordsSection(
    todayWordList: TodayStudyWordList?,
    studyWordAverage: String?,
    onNavigate: (Int) -> Unit,
) {
    // Tooltip visibility is saved across recreation, whereas selectedIndex uses plain remember and
    // starts again at 0 after recreation.
    val expanded = rememberSaveable { mutableStateOf(false) }
    val selectedIndex = remember { mutableStateOf(0) }
    Column(
        modifier =
            Modifier
                .background(Color.Black, RectangleShape)
                .padding(horizontal = 20.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .background(Color.Black, RectangleShape)
                    .padding(top = 20.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Falls back to a fixed label when either the list or its today_study_name is null.
            Text(
                text = todayWordList?.today_study_name ?: "오늘 단어",
                modifier = Modifier.padding(end = 8.dp),
                color = Color.White,
                style = AppFonts.typography.body2Regular,
            )
            // The tooltip offset is converted to pixels with the current density; for example,
            // 16dp becomes 32px at density 2.
            val tooltipOffset = with(LocalDensity.current) { Offset(16.dp.toPx(), 0.dp.toPx()) }
            // Tapping the icon toggles the tooltip, while dismissing it always sets the flag to
            // false.
            TooltipIconBox(
                modifier = Modifier.padding(top = 4.dp),
                showingTip = expanded.value,
                offset = tooltipOffset,
                onTooltipClick = { expanded.value = !expanded.value },
                onDismiss = { expanded.value = false },
            ) {
            }
            // The label needs a non-null average and a non-empty tab list. Because
            // studyWordAverage is non-null here, CountLabel takes its title branch and shows the
            // average text.
            studyWordAverage?.let {
                if (!todayWordList?.today_study_tab_list.isNullOrEmpty()) {
                    val count = todayWordList?.today_study_tab_list?.get(0)?.tab_data_cnt
                    CountLabel(studyWordAverage, count, Modifier.padding(start = 12.dp).fillMaxWidth())
                }
            }
        }
        val tabCount = todayWordList?.today_study_tab_list?.size ?: 0
        // Chips are shown only when there are two or more tabs.
        if (tabCount > 1) {
            // Null and blank tab names are dropped, so the index sent to onSelect counts positions
            // in this filtered list. For tabs "A", null, "B", the chips are A and B, and tapping B
            // gives 1 even though it is the third tab.
            val chips = todayWordList?.today_study_tab_list?.mapNotNull { it.tab_name }?.filterNot { it.isBlank() }
            if (chips != null) {
                ChipSelector(
                    modifier = Modifier.padding(bottom = 20.dp).height(44.dp),
                    items = chips,
                    onSelect = { index: Int ->
                        selectedIndex.value = index
                        onNavigate(index)
                    },
                )
            }
        }
    }
}

/**
 * A title row with a close icon that closes the drawer when tapped.
 */
@Composable
fun MyStudyHeader(
    scope: CoroutineScope,
    drawerState: DrawerSwipeState,
) {
    Row(
        modifier =
            Modifier
                .padding(start = 0.dp, top = 42.dp, end = 0.dp, bottom = 0.dp)
                .height(65.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.my_study),
            modifier = Modifier.weight(1f),
            style = AppFonts.typography.headlineBold.copy(Color.White),
        )
        Icon(
            painterResource(R.drawable.item_close),
            null,
            modifier =
                Modifier.clickable {
                    // The close call is launched in the caller's scope, so it is cancelled
                    // together with that scope.
                    scope.launch { drawerState.close() }
                },
        )
    }
}

/** The small cash coin shown before the drawer's "solve the quiz, get cash" call. */
@Composable
private fun CashCoinIcon() {
    Image(painter = painterResource(R.drawable.coin), contentDescription = null, modifier = Modifier.size(20.dp))
}

/**
 * The word, its underlined parts ([wordUnderline]) underlined, in [textStyle]; green while its
 * sound plays. A tap plays it.
 */
@Composable
private fun HighlightedWordText(
    modifier: Modifier = Modifier,
    word: String,
    wordUnderline: List<WordUnderline>?,
    isPlaying: State<Boolean>,
    textStyle: TextStyle,
    onClick: () -> Unit,
) {
    // Null and empty underline texts are removed. An empty part would make indexOf return the same
    // start every time, and the loop below would never end.
    val marked = wordUnderline.orEmpty().mapNotNull { it.underline_text }.filter { it.isNotEmpty() }
    val text = buildAnnotatedString {
        append(word)
        marked.forEach { part ->
            var start = word.indexOf(part)
            // Matches are found from left to right without overlap, because each search resumes at
            // the end of the previous match. For example, "banana" with part "an" underlines [1,3)
            // and then [3,5).
            while (start >= 0) {
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, start + part.length)
                start = word.indexOf(part, start + part.length)
            }
        }
    }
    // The whole word is one tap target, whether or not any part of it is underlined.
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        color = if (isPlaying.value) ColorPalette.Tone09 else Color.White,
        style = textStyle,
    )
}

/** A sentence and its translation in [customTextStyle]; green while its sound plays. A tap plays it. */
@Composable
private fun HighlightedSentenceText(
    sentence: String,
    selectedSources: ArrayList<String>,
    isExpanded: Boolean,
    customTextStyle: TextStyle,
    textLinearHeight: TextUnit,
    onClick: () -> Unit,
) {
    // textLinearHeight replaces the style's line height, and fillMaxWidth makes the tap area span
    // the full row.
    Text(
        text = sentence,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        color = if (isExpanded) ColorPalette.Tone09 else Color.White,
        style = customTextStyle.copy(lineHeight = textLinearHeight),
    )
}

/** The lock screen's view model owner: the activity, so the drawer shares the lock screen's instance. */
@Composable
private fun rememberViewModelStoreOwner(): ViewModelStoreOwner =
    LocalContext.current as? ViewModelStoreOwner ?: checkNotNull(LocalViewModelStoreOwner.current)
