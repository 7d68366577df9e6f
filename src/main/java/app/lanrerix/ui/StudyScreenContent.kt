package app.lanrerix.ui

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.compose.LoadState

class StudyScreenContent(
        private val viewId:Int, private val isHWLevel:Boolean?,
        private val home_skeleton_scope: ScaffoldState,
        private val screenState:LoadState,
        private val my_study_count:Int,
        private val navController: NavController,
        private val route: String
) {
    @Composable
    fun renderContent() {
        // viewId 0 renders LanreRixScreen, and every other value, negatives included, renders
        // ReviewScreen. Both screens get the same arguments in the same order.
        when(viewId){
            0 -> {
                LanreRixScreen(isHWLevel, home_skeleton_scope,screenState,my_study_count,navController,route)
            }

            else ->{
                ReviewScreen(isHWLevel, home_skeleton_scope,screenState,my_study_count,navController,route)
            }
        }
    }
}
