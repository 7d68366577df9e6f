package com.melsanix.voca.lockscreen

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.fortune.LoggedClickAction
import kotlinx.coroutines.launch
import lockscreen.ui.ReviewQuizSheet

/**
 * The review quiz's invitation on the lock screen, while today's words say a review is open and
 * none is loaded: its rankers (profile images and count), start (which loads the review quiz), and
 * the retry prompt, whose "give up" tells the server to skip today's review. Each choice is logged.
 */
@Composable
fun ReviewQuizEntry(viewModel: LockscreenViewModel) {
    val context = LocalContext.current
    val today by viewModel.todayStudyWordList.collectAsStateWithLifecycle()
    val reviewQuiz by viewModel.reviewQuiz.collectAsStateWithLifecycle()
    var closed by remember { mutableStateOf(false) }
    if (today?.quiz_review_status != true || reviewQuiz != null || closed) return
    ReviewQuizSheet(
        // The sheet scrolls inside the lock screen's scrolling column, so its height is bounded.
        modifier = Modifier.padding(start = 16.dp, end = 16.dp).heightIn(max = 600.dp),
        onDismiss = LoggedClickAction(6, context) { closed = true },
        list = today?.quiz_review_user_profile_img.orEmpty(),
        count = today?.quiz_review_total_user_cnt ?: 0,
        onReviewQuizStart = LoggedClickAction(5, context) { viewModel.refreshTodayData() },
        onReviewQuizFinish = LoggedClickAction(8, context) {
            closed = true
            viewModel.viewModelScope.launch { ViewModelFlowCollector(viewModel) }
        },
    )
}
