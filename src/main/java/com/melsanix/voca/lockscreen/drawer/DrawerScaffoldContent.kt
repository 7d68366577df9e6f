/*
 * Builds the drawer body inside a scaffold. It runs the completed-mission reward effect when a
 * context exists and overlays a tutorial bubble while the tutorial flag is true. Below that, the
 * page state picks which drawer page to show. A bottom bar reads the same page state and passes a
 * chosen page to SetIntValueCoroutine in the view model's scope.
 */
package com.melsanix.voca.lockscreen.drawer

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.SetIntValueCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.fortune.StateUpdateLambda
import kotlinx.coroutines.CoroutineScope
import app.missions.model.Mission
import app.prefs.UserRepository
import app.tutorial.TutorialBubble
import app.mission.dialog.MissionState

@Composable
fun DrawerScaffoldContent(
    paddingValues: PaddingValues,
    isShowTutorial: MutableState<Boolean>, 
    bookmarkedItems: State<List<Mission>?>, 
    coroutineScope: CoroutineScope?, 
    viewModel: LockscreenViewModel?, 
    setMissionContentId: MutableState<MissionState?>, 
    drawerSwipeState: DrawerSwipeState, 
    navController: NavController?, 
    pageState: State<Int>,
    context: Context?,
    userRepository: UserRepository,
    scaffoldState: ScaffoldState
) {
    // With a null context, CompletedMissionRewardEffect is not called in this composition.
    context?.let { CompletedMissionRewardEffect(bookmarkedItems, it) }
    // 튜토리얼이 보여질때
    if (isShowTutorial.value == true) {
        // Picks the first bookmarked mission with status "completed". This is null when the list
        // is null or has no such mission, and the bubble is still shown then.
        val defaultMission = bookmarkedItems.value?.find { mission -> mission.status == "completed" }
        // A zIndex of 1 draws the bubble above the following Box sibling, which keeps the default
        // zIndex of 0.
        TutorialBubble(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f), 
            mission = defaultMission, 
            onClaim = FortuneInputForm(
                coroutineScope, 
                isShowTutorial, 
                viewModel, 
                setMissionContentId
            )
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        when {
            // Page 0 shows DrawerScreen, whose mission callback calls requestMissionReward. Any
            // other value, negatives included, shows DrawerContent.
            pageState.value == 0 -> DrawerScreen(
                drawerSwipeState, 
                navController, 
                { mission -> requestMissionReward(viewModel!!, setMissionContentId, mission) }
            )
            else -> {
                // The bookmark handler gets the same repository and scaffold state that the add
                // and delete snackbar effects take.
                DrawerContent(
                    drawerSwipeState, 
                    navController, 
                    BookmarkClickHandler(
                        viewModel, 
                        context, 
                        coroutineScope, 
                        userRepository, 
                        scaffoldState
                    )
                )
            }
        }
        // A zIndex of 1 draws the bar over the page content. Its lambda does nothing when
        // viewModel is null. Otherwise it launches in viewModelScope, which is tied to the view
        // model's lifetime rather than to this composition.
        BottomBar(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .zIndex(1f),
            pageState.value,
            { page -> viewModel?.run { viewModelScope.launch { SetIntValueCoroutine(this@run, page) } } }
        )
    }
}
