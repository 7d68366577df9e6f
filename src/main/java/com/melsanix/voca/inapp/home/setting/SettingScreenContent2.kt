/*
 * Composable content for choosing a study category. It stacks a top bar that pops the back stack,
 * a category list filling the leftover height, and a confirm button. Picking an item writes it
 * into the draft and selected states and sets the confirm flag. The button passes the current
 * selection, along with the context, nav controller, sheet state and scope, to
 * SettingViewModel.saveCategory. The caller owns every state, so this class only reads and writes
 * them.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.melsanix.data.auth.WordCategoryItem
import com.melsanix.data.study.CategoryList
import com.melsanix.voca.R
import app.login.ui.ActionButton
import app.login.ui.TopBarWithBack
import kotlinx.coroutines.CoroutineScope
import app.theme.AppFonts.typography as AppTypo
import app.theme.ColorPalette.Tone05 as DisabledButtonColor

internal class SettingScreenContent2(
    private val context: Context,
    private val bottomSheetState: ModalBottomSheetState,
    private val selectedItemState: MutableState<WordCategoryItem?>,
    private val draftItemState: MutableState<WordCategoryItem?>,
    private val confirmEnabledState: MutableState<Boolean>,
    private val categoryListState: MutableState<WordCategoryItem?>,
    private val categoryState: State<CategoryList?>,
    private val lockScreenState: State<Boolean>,
    private val navController: NavController,
    private val viewModel: SettingViewModel,
    private val scope: CoroutineScope,
) {

    /**
     * As an operator, invoke lets an instance be called like a composable function.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The back action pops the navigation back stack and does not save the selection.
            TopBarWithBack(
                stringResource(id = R.string.study_course_title),
                onBack = { navController.popBackStack() },
            )
            // weight(1f) gives the list the height left after the top bar and button, which keeps
            // the button at the bottom. The selection lambda is remembered against the four state
            // objects, so it is rebuilt only when one of them is replaced.
            CategoryListContent(
                modifier = Modifier
                    .weight(1.0f)
                    .wrapContentHeight(),
                list = categoryState.value,
                item = selectedItemState.value,
                onSelect = remember(
                    selectedItemState,
                    draftItemState,
                    confirmEnabledState,
                    categoryListState,
                ) {
                    { item: WordCategoryItem ->
                        draftItemState.value = item
                        // The list reads this state as its highlighted item, so it recomposes with
                        // the new choice.
                        selectedItemState.value = item
                        // Nothing in this screen sets the flag back to false once any item has
                        // been picked.
                        confirmEnabledState.value = true
                    }
                },
            )
            // confirmEnabledState only switches the colors between black and the disabled tone.
            // The click always forwards the current selection, which stays null until an item is
            // picked.
            ActionButton(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                backgroundColor = if (confirmEnabledState.value) Color.Black else DisabledButtonColor,
                onClick = {
                    viewModel.saveCategory(
                        categoryItem = selectedItemState.value,
                        context = context,
                        navController = navController,
                        sheetState = bottomSheetState,
                        scope = scope,
                    )
                },
                textColor = if (confirmEnabledState.value) Color.White else Color.Black,
                title = stringResource(id = R.string.confirm),
                textStyle = AppTypo.buttonTitleBold,
            )
        }
    }
}
