package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.prefs.HomeMessageVisibilityStore
import app.prefs.StudySettingsStore
import app.prefs.TextBoxStore
import app.prefs.WordPositionStore
import app.prefs.lockscreenWordPositionDataStore
import app.prefs.settingDataStore
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.data.study.StudyTab
import com.melsanix.data.study.StudyWordItem
import com.melsanix.data.study.WordSentence
import com.melsanix.data.study.WordUnderline
import com.melsanix.voca.R

/** What a word card asks of the lock screen: share the card, or add the word to the bookmarks or remove it. */
sealed class BaseEvent

/** Share the card of [item]. */
class ShareWordEvent(val item: StudyWordItem?, val context: Context) : BaseEvent()

/** Bookmark [item], or take its bookmark off. */
class StudyToggleHandler(val item: StudyWordItem?) : BaseEvent()

// The word's fields under the names the card and its actions read.
val StudyWordItem.isBookmark: Boolean get() = is_bookmark
val StudyWordItem.wordIdx: Int? @JvmName("wordIdxOf") get() = word_idx
// The quiz's fields under the names its sound and log actions read.
val com.melsanix.data.study.Quiz.wordIdx: Int? @JvmName("quizWordIdxOf") get() = word_idx
val com.melsanix.data.study.Quiz.wordDetail: com.melsanix.data.study.WordDetail? @JvmName("quizWordDetailOf") get() = word_detail
fun StudyWordItem.getWord(): String? = word
fun StudyWordItem.getWordSentence(): String? = meaning
fun StudyWordItem.getWordSources(): String? = word_sources
fun StudyWordItem.getWordUnderline(): List<WordUnderline> = word_underline
fun StudyWordItem.getWordIdx(): Int? = word_idx
fun StudyWordItem.getWordReviewCnt(): Int? = word_review_cnt
fun StudyWordItem.setWordReviewCnt(count: Int) { word_review_cnt = count }
fun WordUnderline.getWord(): String? = word
fun StudyTab.getWordList(): List<StudyWordItem> = tab_data_list
val StudyTab.words: List<StudyWordItem> get() = tab_data_list
val WordSentence.audioKey: String get() = "sentence_$sentence_idx"

/** A new word on the card: its bookmark mark follows the word's own flag. */
suspend fun ItemEffectBlock(isBook: MutableState<Boolean>, sortList: ArrayList<String>, wordItem: StudyWordItem?) {
    isBook.value = wordItem?.isBookmark ?: false
}

/** Today's bookmarked words changed (their indexes in [sortList]): the mark follows the list. */
suspend fun WordSyncEffectBlock(isBook: MutableState<Boolean>, sortList: ArrayList<String>, wordItem: StudyWordItem?) {
    if (wordItem != null) isBook.value = sortList.contains(wordItem.word_idx.toString())
}

/** The speaker before the card's word, green while the word plays. */
@Composable
fun SpeakerInlineContent(textStyleState: MutableState<TextStyle>?, isPlaying: State<Boolean>) =
    SpeakerIconContent2(isPlaying, textStyleState, "")

/** The speaker before an example sentence, green while it plays. */
@Composable
fun SpeakerIcon(color: Color, isPlaying: Boolean) {
    Icon(painterResource(R.drawable.item_speaker), "speaker", tint = if (isPlaying) ColorPalette.Tone09 else color)
}

/** The meaning setting on the card: whether new cards show the meaning ([highlighted]); a tap flips it. */
@Composable
fun MeanVisibilityToggle(visible: Boolean, highlighted: Boolean, onToggleChange: (Boolean) -> Unit) {
    if (!visible) return
    Text(
        "뜻 보기",
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (highlighted) ColorPalette.Tone09 else Color.Black.copy(alpha = 0.3f))
            .clickable { onToggleChange(!highlighted) }
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = if (highlighted) Color.Black else Color.White,
        style = AppFonts.typography.caption1Medium
    )
}

/** Shown in place of a hidden meaning; a tap shows it on this card. */
@Composable
fun MeanSettingButton(color: Color, onClick: () -> Unit) {
    Text(
        "[눌러서 뜻보기]",
        modifier = Modifier.padding(start = 20.dp, end = 12.dp).clickable(onClick = onClick),
        color = color,
        style = AppFonts.typography.body2Regular
    )
}

/**
 * Today's words on the lock screen: the card of the word at the saved position (its bookmark,
 * speaker and share button, whose word goes to [onShare]), its example sentences, and the next
 * button, which moves on and reports the word read.
 */
@Composable
fun TodayWordsPage(viewModel: LockscreenViewModel, onShare: (StudyWordItem) -> Unit = {}) {
    val context = LocalContext.current
    val list = viewModel.todayStudyWordList.collectAsStateWithLifecycle()
    val tab = list.value?.today_study_tab_list?.getOrNull(0)
    val words = tab?.tab_data_list.orEmpty()
    if (words.isEmpty()) return
    val index = viewModel.savedTabIndexState.value.coerceIn(0, words.size - 1)
    val bookmarks = viewModel.bookmarkWords.collectAsStateWithLifecycle(arrayListOf())
    val settings = remember { StudySettingsStore(context.settingDataStore) }
    val meanVisible = settings.studyBoxMeanVisibleFlow.collectAsState(null)
    val colorState = remember { mutableStateOf(Color.White) }
    val styleState = remember { mutableStateOf(AppFonts.typography.titleBold.copy(color = Color.White, fontSize = 32.sp)) }
    val sentencesShown = remember { mutableStateOf(false) }
    val tabState = remember(tab) { mutableStateOf(tab) }
    // Once the words are there, the saved word position (LockscreenFlowCollector kind 10) brings the card after the saved one.
    LaunchedEffect(viewModel) { TabCollectCoroutine(WordPositionStore(context.lockscreenWordPositionDataStore), tabState, viewModel).collectTab() }
    val sentenceScroll = rememberScrollState()
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.padding(top = 16.dp).fillMaxWidth()) {
        WordCard(
            wordItem = words[index],
            sortList = bookmarks.value,
            total = words.size,
            category = list.value?.today_study_name,
            position = index,
            textStyleState = styleState,
            meanVisibilityInitial = meanVisible.value ?: true,
            isRandomMeanVisible = true,
            onMeanSettingClick = BooleanToggleHandler(scope, settings, HomeMessageVisibilityStore(TextBoxStore.getTextBoxDataStore2(context)), 0),
            event = { event ->
                if (event is StudyToggleHandler) event.item?.let(viewModel::toggleBookmark)
                // The share button (ActionRunner's kind 17, now WordShareActions): logged, then the word's share sheet.
                if (event is ShareWordEvent) app.fortune.WordShareActions(17, event.item, event.context, { w: LockscreenWordItem -> onShare(w.wordItem) })()
            }
        )
        AnimatedVisibility(sentencesShown.value) { SentenceListContent(sentenceScroll, tab, index, colorState.value)(this) }
        Row(modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (words[index].word_sentence.isNotEmpty()) {
                Text(
                    "예문",
                    modifier = Modifier.clickable { sentencesShown.value = !sentencesShown.value },
                    color = Color.White,
                    style = AppFonts.typography.caption1Medium
                )
            }
            // The card's quiz-mode button (QuizCardActions kind 6): the card's text style
            // and sentences reset, the quiz counts (QUIZ_CNT, EVENT_QUIZ_CNT) and today's quiz comes up.
            val quizModeAction = remember(viewModel) {
                app.fortune.QuizCardActions(
                    styleState, sentencesShown, scope, viewModel, colorState,
                    app.prefs.ReviewStateStore(app.prefs.ReviewStateDataSource.getReviewStateDataSource(context)),
                    app.prefs.EventPreferences(app.prefs.EventStateDataStoreProvider.getEventStateDataStore(context))
                )
            }
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(Color.White)
                    .clickable(onClick = quizModeAction)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("퀴즈 풀기", color = Color.Black, style = AppFonts.typography.caption1Medium)
            }
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(Color.White)
                    .clickable(onClick = NextButtonClickAction(context, styleState, sentencesShown, viewModel, index, scope, colorState, tabState, sentenceScroll)),
                contentAlignment = Alignment.Center
            ) {
                Text("다음", color = Color.Black, style = AppFonts.typography.caption1Medium)
            }
        }
    }
}
