package com.melsanix.voca.lockscreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.prefs.WordPositionStore
import app.prefs.lockscreenWordPositionDataStore

/**
 * The lock screen's pager, the plain counterpart of [LockscreenPagerLambda] (decompiled Compose that
 * calls its pages through an explicit Composer): it starts on page 1, the lock-screen page; a swipe
 * to page 0, the main page (whose body the tree does not hold), leaves the lock screen through
 * [MoveTaskToBackContinuation].
 */
@Composable
fun LockscreenPager(lockscreenPage: @Composable () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val viewModel = sharedLockscreenViewModel()
    val pagerState = rememberPagerState(initialPage = 1) { 2 }
    LaunchedEffect(pagerState.currentPage) {
        MoveTaskToBackContinuation(pagerState, scope, context, viewModel, WordPositionStore(context.lockscreenWordPositionDataStore))()
    }
    HorizontalPager(pagerState, Modifier.fillMaxSize()) { page -> if (page == 1) lockscreenPage() }
}
