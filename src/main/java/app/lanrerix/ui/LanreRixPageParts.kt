package app.lanrerix.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import viewmodel.currentViewModelStoreOwner
import app.prefs.HomeMessageVisibilityStore
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import app.study.serializers.AllWord
import app.study.serializers.BookmarkWord
import app.study.serializers.BookmarkWords
import app.study.serializers.WrongWord
import app.flow.collect.TtsManager
import app.fortune.ActionRunner
import app.theme.AppFonts
import app.theme.ColorPalette
import com.google.accompanist.pager.PagerState
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.drawer.BookmarkPlaceholderContent
import coupon.ui.StateResetAction
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The sheet's save button: stores the chosen view option and closes the sheet. */
internal class SaveSettingsAction(
    private val scope: CoroutineScope,
    private val settingsRepo: UserRepository,
    private val studyRepo: HomeMessageVisibilityStore,
    private val sheetState: ModalBottomSheetState,
    private val selection: MutableState<Int?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { SaveSettingsEffect(settingsRepo, studyRepo, sheetState, selection) }
    }
}

/** One choice of the view-option sheet: outlined in black when it is the selected one ([id]). */
@Composable
fun RadioOptionRow(id: Int, viewID: Int, radioMain: String, radioSub: String, onClick: () -> Unit) {
    val selected = id == viewID
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .border(1.dp, if (selected) Color.Black else ColorPalette.Tone05, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(16.dp)
    ) {
        Text(radioMain, color = Color.Black, style = AppFonts.typography.body1Bold)
        Text(radioSub, color = ColorPalette.Tone04, style = AppFonts.typography.caption1Regular)
    }
}

/** The bookmark count shown before the bookmarks are loaded. */
fun bookmarkCountState(bookmarkWords: State<BookmarkWords?>): MutableState<Int?> =
    mutableStateOf(bookmarkWords.value?.all_word_bookmarks_total)

/** Takes the bookmark total of the loaded bookmarks into [count]. */
fun syncBookmarkCount(count: MutableState<Int?>, bookmarkWords: State<BookmarkWords?>) {
    bookmarkWords.value?.let { count.value = it.all_word_bookmarks_total }
}

/** Follows the pager's page, as the page collectors of this screen do. */
suspend fun collectPageChanges(selectedTab: PagerState) {
    snapshotFlow { selectedTab.currentPage }.collect { }
}

/** The tabs over the word-note pager; a tap scrolls to that tab's page. */
@Composable
fun LanreRixTabs(titles: List<*>, selectedTab: PagerState, scope: CoroutineScope, context: Context) {
    titles.forEachIndexed { index, title ->
        val selected = selectedTab.currentPage == index
        Tab(
            selected = selected,
            onClick = { scope.launch { TabAnalyticsLogger(selectedTab, index, context) } },
            modifier = Modifier.clip(RoundedCornerShape(22)).background(if (selected) Color.White else Color.Transparent),
            text = {
                Text(
                    title.toString(),
                    color = if (selected) Color.Black else ColorPalette.Tone04,
                    style = if (selected) AppFonts.typography.subtitle2Bold else AppFonts.typography.subtitle2Regular
                )
            }
        )
    }
}

/**
 * One page of the word notes: 0 the bookmarks, 1 the studied words, 2 the wrong answers. The
 * page's first list is loaded once a token is stored; the list builders draw the words.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LanreRixPage(
    page: Int,
    scaffoldState: ScaffoldState,
    selectedTab: PagerState,
    navController: NavController,
    viewModel: UserRepository,
    bookmarkCount: MutableState<Int?>,
    folders: State<*>,
    languageType: State<Int?>,
    isSortedBookmark: State<*>,
) {
    val model: LanreRixModel = hiltViewModel(currentViewModelStoreOwner(), "LanreRixModel")
    val lockscreenViewModel: LockscreenViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val token = viewModel.accessTokenFlow.collectAsState(null).value
    val remaining = remember { mutableStateOf<Any?>(null) }
    val finished = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(token, page) {
        if (token != null) when (page) {
            0 -> model.saveNote(token, StateResetAction(remaining, finished, 0), 1)
            1 -> model.deleteNote(token, StateResetAction(remaining, finished, 0), 1)
            else -> model.loadNotes(token, {}, 1)
        }
    }
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA) }
    val option = languageType.value ?: 0
    val bookmarks = model.noteCount.collectAsState().value as ArrayList<BookmarkWord?>?
    val allWords = model.noteEdit.collectAsState().value as ArrayList<AllWord>?
    val wrongWords = model.notes.collectAsState() as State<ArrayList<WrongWord>?>
    val selectedIndex = remember { mutableStateOf(0) }
    LazyColumn(Modifier.fillMaxSize()) {
        when (page) {
            0 -> bookmarks?.let { list ->
                if (list.isEmpty()) item { LanreRixHeaderText() }
                items(list.filterNotNull(), key = { it.wordIdx }) { word ->
                    // The speaker reads the word aloud; the bookmark takes it off the bookmarks and reloads the list.
                    val reload = { token?.let { model.saveNote(it, StateResetAction(remaining, finished, 0), 1) }; Unit }
                    LanreRixScreens.WordCard(
                        word.wordIdx, false, word.wordSources, word.underline, remember { mutableStateOf(true) }, option, "",
                        word.word.orEmpty(), word.pronunciationText, word.meaning.orEmpty(),
                        { scope.launch { openLanreRixDetail(model, word, navController) } },
                        TtsManager.isSpeaking(word.wordIdx).collectAsState(false),
                        ActionRunner(7, word, scope, lockscreenViewModel),
                        // KakaoUserCallback kind 0's removal (that class stays out of the build with its sign-up kinds).
                        { _, _ -> token?.let { model.removeWord(it, BookmarkRemovedAction(reload, scope, scaffoldState), word.wordIdx) } },
                    )
                }
            }
            2 -> allWords?.let { list ->
                if (list.isEmpty()) item { Column { BookmarkPlaceholderContent() } }
                items(list) { word ->
                    val info = if (word.wrongCount == 0) null else "${word.wrongCount}번 틀린 표현"
                    LanreRixWordRow(word.word, word.meaning, word.pronunciationText, info, option, actions = {
                        NoteWordActions(word.wordIdx, word.tts, word.isBookmark, false, model, scope, scaffoldState)
                    }) {
                        scope.launch { NavigateToLanreRixCoroutine(model, word, navController) }
                    }
                }
            }
            else -> LanreRixListBuilder3(wrongWords, false, option, page, dateFormat, selectedIndex, scope, model, navController, lockscreenViewModel, "", context, scaffoldState)
        }
    }
}

/**
 * One word of the notes, with its [actions] at the end. The view option hides a part until the row
 * is tapped: 0 the English (meaning first), 1 the meaning (English first), 2 nothing. A tap on the
 * shown row opens it.
 */
@Composable
internal fun LanreRixWordRow(
    word: String?, meaning: String?, pronunciation: String?, info: String?, option: Int,
    actions: @Composable RowScope.() -> Unit = {}, onOpen: () -> Unit,
) {
    val revealed = remember(option) { mutableStateOf(option == 2) }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp).clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable { if (revealed.value) onOpen() else revealed.value = true }.padding(16.dp)
    ) {
      Column(Modifier.weight(1f)) {
        Text(
            if (option == 0 && !revealed.value) "[눌러서 영어 보기]" else word.orEmpty(),
            color = Color.Black, style = AppFonts.typography.body1Bold
        )
        if (pronunciation != null && (option != 0 || revealed.value)) {
            Text(pronunciation, color = ColorPalette.Tone04, style = AppFonts.typography.caption1Regular)
        }
        Text(
            if (option == 1 && !revealed.value) "[눌러서 뜻보기]" else meaning.orEmpty(),
            color = ColorPalette.Tone03, style = AppFonts.typography.body2Regular
        )
        if (info != null) Text(info, color = ColorPalette.Tone04, style = AppFonts.typography.caption1Regular)
      }
      actions()
    }
}

/** A wrong-answer word of the notes, with its count of wrong answers; a tap opens the word. */
@Composable
fun WordCard(
    item: WrongWord,
    lastItem: WrongWord,
    selectedTabState: Boolean?,
    tabIndex: Int,
    selectedTabIdx: Int,
    sdf: SimpleDateFormat,
    selectedIndexState: State<Int>,
    scope: CoroutineScope,
    lanreRixModel: LanreRixModel,
    navController: NavController,
    lockscreenViewModel: LockscreenViewModel,
    selectedLang: String,
    context: Context,
    scaffoldState: ScaffoldState,
) {
    LanreRixWordRow(item.word, item.wordMeaning, item.pronunciationText, "${item.wrongCnt}번 틀린 표현", tabIndex, actions = {
        NoteWordActions(item.wordIdx, item.tts, item.isBookmark, true, lanreRixModel, scope, scaffoldState)
    }) {
        scope.launch {
            lanreRixModel.editingWordIdx.emit(item.wordIdx)
            navController.navigate("LanreRixDetail")
        }
    }
}

/**
 * The speaker and bookmark star of a studied or wrong-answer word: the speaker reads [tts] aloud
 * under [wordIdx]; the star, on while the word is bookmarked, bookmarks it on or off with the note
 * menu's analytics and snackbar ([ClickAnalyticsAction] modes 0 and 1 for the studied words, 2 and 3
 * for the wrong answers).
 */
@Composable
internal fun RowScope.NoteWordActions(
    wordIdx: Int, tts: String?, bookmarked: Boolean, wrongList: Boolean,
    model: LanreRixModel, scope: CoroutineScope, scaffoldState: ScaffoldState,
) {
    val context = LocalContext.current
    val on = remember(wordIdx, bookmarked) { mutableStateOf(bookmarked) }
    val speaking = TtsManager.isSpeaking(wordIdx).collectAsState(false)
    Box(Modifier.padding(end = 8.dp).clickable { TtsManager.speak(tts, wordIdx) }) { SpeakerIconContent(speaking, "") }
    BookmarkToggle(Modifier.size(24.dp), on) { value ->
        on.value = value
        val done = ClickAnalyticsAction((if (wrongList) 2 else 0) + (if (value) 0 else 1), context, scope, scaffoldState)
        scope.launch {
            val token = UserRepository(context.userInfoDataStore).accessTokenFlow.first() ?: return@launch
            if (value) model.addWord(token, done, wordIdx) else model.removeWord(token, done, wordIdx)
        }
    }
}
