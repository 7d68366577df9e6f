/*
 * Builds the outer shell of the study-note screen. It remembers one ScaffoldState, hands it to
 * ReminderHelper.collectMessages, and hosts a full-size Scaffold whose snackbar slot is
 * SnackbarHostContent. The Scaffold body is LanreRixScaffoldContent, which gets every screen
 * parameter unchanged, plus the scaffold padding and the same scaffoldState.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.reminder.ReminderHelper
import snackbar.AppSnackbarHost as SnackbarHostContent
import app.study.serializers.AllWords
import app.study.serializers.BookmarkWords
import app.study.serializers.WrongWords
import app.prefs.UserRepository
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * 学習ノートのスキャフォ―ルド
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun LanreRixScaffold(
    isKoreanHidden: Boolean?,
    selectedTab: PagerState,
    bookmarkWords: State<BookmarkWords?>,
    allWords: List<*>,

    navController: NavController,
    coroutineScope: CoroutineScope,
    context: Context,
    unitCountVisible: State<AllWords?>,
    wordTypeVisible: State<WrongWords?>,
    modalSheetState: ModalBottomSheetState,
    languageType: State<Int?>,
    viewModel: UserRepository,
    folders: State<*>,
    isSortedBookmark: State<*>,
) {
    // rememberScaffoldState returns the same instance on every recomposition. The collectMessages
    // call and the Scaffold therefore share one state instead of each getting a fresh one.
    val scaffoldState = rememberScaffoldState()

   // It gets the same scaffoldState that the Scaffold below is built with.
   ReminderHelper.collectMessages(scaffoldState = scaffoldState)

    // The padding the Scaffold reports to its content is passed on as scaffoldPadding, so the body
    // can lay itself out inside the scaffold's slots.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        scaffoldState = scaffoldState,
        snackbarHost = SnackbarHostContent,
        content = { scaffoldPadding ->
            LanreRixScaffoldContent(scaffoldPadding = scaffoldPadding, isKoreanHidden = isKoreanHidden,
            unitCountVisible= unitCountVisible,
            wordTypeVisible = wordTypeVisible, selectedTab = selectedTab, bookmarkWords = bookmarkWords, allWords = allWords, modalSheetState = modalSheetState, languageType = languageType, navController = navController, coroutineScope = coroutineScope, context = context, viewModel = viewModel, folders = folders, isSortedBookmark = isSortedBookmark, scaffoldState = scaffoldState)
        },
    )
}
