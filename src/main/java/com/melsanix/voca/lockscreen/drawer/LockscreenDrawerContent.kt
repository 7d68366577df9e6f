/*
 * Composes the lockscreen drawer screen from states owned by the caller. On each composition it
 * first picks a mission dialog from requestState and countState. It then watches the view model's
 * mission-complete event and lays out a Scaffold whose body is DrawerScaffoldContent. A saveable
 * boolean links the event effect to the scaffold content. The same ScaffoldState goes to both
 * ReminderHelper and the Scaffold.
 */
package com.melsanix.voca.lockscreen.drawer

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.adbanner.AdBannerDialogHost
import app.mission.dialog.MissionCompleteDialog
import app.mission.dialog.MissionState
import app.prefs.UserRepository
import app.reminder.ReminderHelper
import app.reminder.reminderSnackbarHost
import app.toast.ToastHelper
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.finishQuiz as ResetShowFlagCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LockscreenDrawerContent(
    private val context: Context,
    private val viewModel: LockscreenViewModel,
    private val requestState: MutableState<MissionState?>,
    private val countState: MutableState<Int?>,
    private val scope: CoroutineScope,
    private val dataSource: DrawerSwipeState,
    private val notifierState: MutableState<ToastHelper>,
    private val wordListState: MutableState<List<Any>>,
    private val categoryState: MutableState<Int?>,
    private val navController: NavController?,
    private val index: Int,
    private val callback: UserRepository
) {
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    operator fun invoke() {
        val scaffoldState = rememberScaffoldState()
        // This same scaffoldState is handed to the Scaffold below, together with
        // reminderSnackbarHost.
        ReminderHelper.collectMessages(scaffoldState)

        // Nothing is shown while requestState is null. With a request but a null count, the elvis
        // branch shows the ad banner dialog instead. A non-null count, even zero, never reaches
        // that branch, because also returns its receiver.
        requestState.value?.also {
            countState.value?.also {
                // Inside this block it is the count, not the MissionState. A positive count is the
                // points shown, and missionType falls back to 0 when the request is null.
                if (it > 0) {
                    // The ad version while ads may show: skipping closes it; after the ad's reward its
                    // bonus is requested (as after a reward ad) when it closes (job: reward dialogs).
                    if (viewModel.adVisibleFlow.collectAsStateWithLifecycle().value) {
                        // onSelected queues a one-time worker carrying the chosen bonus and the
                        // type "reward" as input data. Nothing is queued when the application's
                        // workManager is null.
                        MissionCompleteDialog(
                            missionType = requestState.value?.missionType ?: 0,
                            points = it,
                            onSelected = { bonus ->
                                com.melsanix.voca.inapp.MainApplication.workManager?.enqueue(
                                    androidx.work.OneTimeWorkRequest.Builder(com.melsanix.worker_impl.point.RewardPointRequestWorker::class.java)
                                        .setInputData(androidx.work.workDataOf("reward_point_request_value" to bonus, "reward_point_request_type" to "reward"))
                                        .build()
                                )
                            },
                            onError = { dismissMissionCompleteDialog(viewModel, scope, dataSource, requestState) },
                        )
                        // Leaves the count block so the plain dialog below is not composed as
                        // well.
                        return@also
                    }
                    MissionCompleteDialog(
                        request = requestState.value?.missionType ?: 0,
                        reward = it,
                        onNegativeHandler = {
                            dismissMissionCompleteDialog(
                                viewModel, scope, dataSource, requestState
                            )
                        },
                    )
                } else {
                    // A zero or negative count means the request failed: a failure toast is shown,
                    // finishQuiz runs on the view model's scope, and the request is cleared.
                    notifierState.value.showToastFromResource(
                        context = context,
                        msgRes = R.string.mission_complete_dialog_mission_complete_request_fail_subtitle
                    )
                    viewModel.viewModelScope.launch {
                        ResetShowFlagCoroutine(viewModel)
                    }
                    // Clearing the request makes later recompositions skip this whole block, so
                    // the toast and the coroutine run once per failed request.
                    requestState.value = null
                }
            } ?: AdBannerDialogHost.AdBannerDialog()
        }

        val dialogMissionCompleteEvent by viewModel.missionCompleteEventState.collectAsStateWithLifecycle()
        // Survives recreation through rememberSaveable and is shared by CollectStateEffect and
        // DrawerScaffoldContent, so both see the same flag.
        val lifecycleObserver = rememberSaveable { mutableStateOf(false) }

        // Keyed on the event value, so each new event cancels the running effect and restarts it
        // with that value.
        LaunchedEffect(dialogMissionCompleteEvent) {
            CollectStateEffect(lifecycleObserver, dialogMissionCompleteEvent)
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            snackbarHost = reminderSnackbarHost,
            content = { padding ->
                DrawerScaffoldContent(
                    padding,
                    lifecycleObserver,
                    viewModel.missionCompleteSourceState.collectAsStateWithLifecycle(),
                    scope,
                    viewModel,
                    requestState,
                    dataSource,
                    navController,
                    viewModel.currentTab.collectAsStateWithLifecycle(),
                    context,
                    callback,
                    scaffoldState
                )
            }
        )
    }

}
