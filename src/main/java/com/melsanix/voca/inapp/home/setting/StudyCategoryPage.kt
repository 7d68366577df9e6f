package com.melsanix.voca.inapp.home.setting

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.melsanix.data.auth.WordCategoryItem
import kotlinx.coroutines.CoroutineScope

/**
 * The study course page (first user and settings): the course list with its confirm button
 * ([SettingScreenContent2], which saves the chosen course and then opens the sheet) under the
 * course sheet, whose start button opens the app anew ([ClickHandler] kind 1). It loads the list
 * and the user's course ([SettingCategoryLoadEffect]) and selects the user's course whenever it
 * changes ([SettingCategorySyncEffect]). SettingSheetContent2 kind 1 holds the same layout but
 * gives one state to the sheet as the course name and to the list as the picked item.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StudyCategoryPage(navController: NavController) {
    val context = LocalContext.current
    val viewModel: SettingViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val categoryState = viewModel.categoryList.collectAsStateWithLifecycle()
    val userCategoryState = viewModel.userCategory.collectAsStateWithLifecycle()
    val selectedItemState = remember { mutableStateOf<WordCategoryItem?>(null) }
    val draftItemState = remember { mutableStateOf<WordCategoryItem?>(null) }
    val savedItemState = remember { mutableStateOf<WordCategoryItem?>(null) }
    // The button's colours only; it saves whatever is selected.
    val confirmEnabledState = remember { mutableStateOf(true) }
    val lockScreenState = remember { mutableStateOf(false) }

    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = SettingCategoryLoadEffect(viewModel, categoryState, null) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(userCategoryState.value, block = SettingCategorySyncEffect(userCategoryState, selectedItemState, savedItemState, null) as suspend CoroutineScope.() -> Unit)

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { CourseBottomSheet(selectedItemState.value?.getCategoryName(), ClickHandler(context, 1)) },
        sheetShape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp),
    ) {
        SettingScreenContent2(
            context,
            sheetState,
            selectedItemState,
            draftItemState,
            confirmEnabledState,
            savedItemState as MutableState<WordCategoryItem?>,
            categoryState,
            lockScreenState,
            navController,
            viewModel,
            scope,
        )()
    }
}
