package com.melsanix.voca.lockscreen.drawer

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import app.data.serializer.DrawerStateValue
import app.mission.dialog.MissionState
import app.prefs.UserRepository
import com.melsanix.data.study.StudyWordItem
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.bookmarkSnackbar
import com.melsanix.voca.lockscreen.finishQuiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A mission completed on the lock screen (its event not yet handled) raises the drawer's
 * tutorial bubble over the completed mission's card.
 */
internal fun CollectStateEffect(showTutorial: MutableState<Boolean>, event: Any?) {
    if (event is DrawerStateValue && !event.handled) showTutorial.value = true
}

/** Closes the mission-complete dialog: the request and the claim's result are cleared. */
internal fun dismissMissionCompleteDialog(
    viewModel: LockscreenViewModel,
    scope: CoroutineScope,
    drawerState: DrawerSwipeState,
    requestState: MutableState<MissionState?>,
) {
    requestState.value = null
    scope.launch { finishQuiz(viewModel) }
}

/**
 * The tutorial bubble's tap: the bubble goes away and the completed mission under it claims its
 * reward.
 */
internal class FortuneInputForm(
    private val scope: CoroutineScope?,
    private val showTutorial: MutableState<Boolean>,
    private val viewModel: LockscreenViewModel?,
    private val requestState: MutableState<MissionState?>,
) : (Int) -> Unit {
    override fun invoke(reward: Int) {
        showTutorial.value = false
        val model = viewModel ?: return
        model.missionCompleteEventState.value = (model.missionCompleteEventState.value as? DrawerStateValue)?.copy(handled = true)
        model.missionCompleteSourceState.value?.firstOrNull { it.status == "completed" }
            ?.let { requestMissionReward(model, requestState, it) }
    }
}

/** A word's bookmark toggled on the drawer's study page: the snackbar says which way it went. */
internal class BookmarkClickHandler(
    private val viewModel: LockscreenViewModel?,
    private val context: Context?,
    private val scope: CoroutineScope?,
    private val userRepository: UserRepository,
    private val scaffoldState: ScaffoldState,
) : (StudyWordItem, Boolean) -> Unit {
    override fun invoke(item: StudyWordItem, isBookmarked: Boolean) {
        scope?.launch { bookmarkSnackbar(!isBookmarked, scaffoldState) }
    }
}
