package app.lanrerix.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import viewmodel.currentViewModelStoreOwner
import app.prefs.HomeMessageVisibilityStore
import app.prefs.TextBoxStore
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import app.study.serializers.AllWords
import app.study.serializers.BookmarkWords
import app.study.serializers.WrongWords
import com.google.accompanist.pager.rememberPagerState
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel

/** The word-note tabs: bookmarks, the wrong answers and the studied words (page 1 is the wrong-answer tab, as `TabAnalyticsLogger` logs it). */
private val lanreRixTabs = listOf("북마크", "오답 노트", "학습 단어")

/**
 * The word-note page: the bookmark, word and wrong-answer tabs of [LanreRixModel] under the
 * "what to hide" sheet, whose choice is the stored view option.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LanreRixFilterSheet(navController: NavController, inBottomTab: Boolean = false) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val model: LanreRixModel = hiltViewModel(currentViewModelStoreOwner(), "LanreRixModel")
    val userRepository = remember(context) { UserRepository(context.userInfoDataStore) }
    val homeMessageStore = remember(context) { HomeMessageVisibilityStore(TextBoxStore.getTextBoxDataStore2(context)) }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val pagerState = rememberPagerState()
    val viewOption = userRepository.lanreRixViewOptionFlow.collectAsState(null)
    // The sheet's pending choice starts from the stored option each time that changes.
    val selectedOption = remember(viewOption.value) { mutableStateOf(viewOption.value) }
    LaunchedEffect(Unit) { loadData(context) }
    BottomSheetContent(
        sheetState = sheetState,
        sheetVisible = selectedOption,
        coroutineScope = scope,
        userRepository = userRepository,
        homeMessageStore = homeMessageStore,
        // In the home page's tab the page has no top bar (the scaffold shows it only for false).
        showFlag = inBottomTab,
        loadState = pagerState,
        selectedState = model.noteStatus.collectAsState() as State<BookmarkWords?>,
        items = lanreRixTabs,
        navController = navController,
        context = context,
        unitCountState = model.noteSearch.collectAsState() as State<AllWords?>,
        exampleCountState = model.noteDetail.collectAsState() as State<WrongWords?>,
        languageModeState = viewOption,
        selectedFilterState = model.noteResult.collectAsState(),
        extraState = model.noteCount.collectAsState(),
    )
}
