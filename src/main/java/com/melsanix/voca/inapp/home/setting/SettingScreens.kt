/*
 * Builds the study-course settings screen: a vertical list of course sections, each a horizontal
 * row of image cards, with a modal bottom sheet that confirms the choice.
 * StudyCategorySettingScreen reads the category list and the user's current category from
 * SettingViewModel, and fetches the list on entry if it is still null. It passes the list down
 * through CategoryListContent and CategorySection to CategoryItemCard. A card tap comes back up
 * through onSelect, marks that card as selected and opens the sheet, whose start button saves the
 * selection through UpdateSettingSuspend and hides the sheet. Cards count as selected by matching
 * category ids, not by object identity.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.melsanix.data.auth.WordCategory
import com.melsanix.data.auth.WordCategoryItem
import com.melsanix.data.study.CategoryList
import com.melsanix.voca.R
import app.login.ui.ActionButton as RoundedButton
import kotlinx.coroutines.launch
import observer.ObserveValue
import app.theme.AppFonts
import app.theme.ColorPalette
import util.CashFormatter as NumberComma

/**
 * Sheet body that only reports the start tap through onStart; saving and hiding the sheet are left
 * to the caller.
 */
@Composable
fun CourseBottomSheet(
    courseName: String? = "초등학교",
    onStart: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.course_bottom_sheet_title),
            color = Color.Black,
            style = AppFonts.typography.headlineBold
        )
        // A null courseName is put into the format string as an empty string, so the description
        // still renders.
        Text(
            text = stringResource(id = R.string.course_bottom_sheet_des, courseName ?: ""),
            modifier = Modifier.padding(top = 12.dp, bottom = 40.dp),
            color = ColorPalette.Tone03,
            style = AppFonts.typography.body2Regular,
            textAlign = TextAlign.Center
        )

        RoundedButton(
            modifier = Modifier.padding(bottom = 12.dp),
            backgroundColor = Color.Black,
            title = stringResource(R.string.start),
            textColor = Color.White,
            onClick = { onStart() }
        )

    }
}

/**
 * Draws one 120dp square card for a category, or an empty black square when item is null. A card
 * counts as selected when its getCategoryId() equals that of selectedItem, and this same test
 * drives both the dimming overlay and the check icon.
 */
@Composable
fun CategoryItemCard(
    item: WordCategoryItem? = null,
    selectedItem: WordCategoryItem? = null,
    onSelect: (WordCategoryItem) -> Unit = {}
) {
    Box(
        modifier = Modifier
            .size(120.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.Black)
    ) {
        item?.let {
            AsyncImage(
                model = item.getCategoryImage(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithContent {
                        // The image is drawn first so the half-transparent black rectangle below
                        // paints over it rather than under it.
                        drawContent()
                        // dims the image of the selected category
                        if (selectedItem?.getCategoryId() == item.getCategoryId()) {
                            drawRect(Color.Black, alpha = 0.5f)
                        }
                    }
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { onSelect(it) },
                contentScale = ContentScale.Crop
            )
            // Adds a white check icon in the top-end corner, inset 4dp, only on the selected card.
            if (selectedItem?.getCategoryId() == item.getCategoryId()) {
                Icon(
                    painter = painterResource(R.drawable.check_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp),
                    tint = Color.White
                )
            }
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.BottomStart)
            ) {
                // The theme chip appears only when getThemesName() is non-null; its 14dp height
                // with a 7dp corner radius gives fully rounded ends.
                item.getThemesName()?.let {
                    Box(
                        modifier = Modifier
                            .padding(bottom = 2.dp)
                            .widthIn(min = 36.dp)
                            .height(14.dp)
                            .clip(RoundedCornerShape(7.dp))
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = it,
                            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                            color = Color.Black,
                            style = AppFonts.typography.caption1Bold.copy(fontSize = 7.sp)
                        )
                    }
                }
                // The name stays on one line and ends in an ellipsis when too long; a null name
                // shows as blank.
                Text(
                    text = item.getCategoryName() ?: "",
                    modifier = Modifier.padding(start = 2.dp),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppFonts.typography.subtitle1Bold.copy(fontSize = 12.sp)
                )
                // Here it is the item from the outer let, since the chip's let has already closed;
                // a null word count becomes 0 before it goes through NumberComma.decimalFormat.
                Text(
                    text = stringResource(
                        R.string.word_cnt, NumberComma.decimalFormat.format(
                            it.getCategoryWordCnt() ?: 0
                        )
                    ),
                    modifier = Modifier.padding(start = 2.dp),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppFonts.typography.caption1Regular.copy(fontSize = 10.sp)
                )
            }
        }
    }
}

/**
 * Shows nothing when category is null; otherwise it shows a title and one card per entry in
 * getList(), with item as the selected item.
 */
@Composable
fun CategorySection(
    category: WordCategory? = null,
    item: WordCategoryItem? = null,
    onSelect: (WordCategoryItem) -> Unit = {}
) {
    category?.let {
        Column {
            Text(
                text = category.getCourseName() + " ${category.getDisplayType()}",
                modifier = Modifier.padding(start = 20.dp, top = 25.dp, bottom = 12.dp),
                color = Color.Black,
                style = AppFonts.typography.subtitle2Regular
            )
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Every card gets the same selected item and callback, so a new selection updates
                // the selected look of all cards when they recompose.
                items(it.getList()) { categoryItem ->
                    CategoryItemCard(categoryItem, item, onSelect)
                }
            }
        }
    }
}

/**
 * List-row form of a category: a selected row swaps black and white in its background, chip and
 * name, and drops its border.
 */
@Composable
fun CategoryItemRow(
    item: WordCategoryItem? = null,
    selectedItem: WordCategoryItem? = null,
    onSelect: (WordCategoryItem) -> Unit = {}
) {
    item?.let {
        val isSelected = selectedItem?.getCategoryId() == item.getCategoryId()
        // Padding comes before clip, border and background, so the 8dp top gap stays outside the
        // rounded outline and is not painted; a selected row gets a 0dp border and a black fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp)
                .padding(top = 8.dp, start = 20.dp, end = 20.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(
                    width = if (isSelected) 0.dp else 1.dp,
                    color = ColorPalette.Tone07,
                    shape = RoundedCornerShape(10.dp)
                )
                .background(if (isSelected) Color.Black else Color.White)
                .clickable { onSelect(it) }
            ,
            verticalAlignment = Alignment.CenterVertically
        ) {
            it.getThemesName()?.let { themesName ->
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .widthIn(min = 56.dp)
                        .height(22.dp)
                        .clip(RoundedCornerShape(11.dp))
                        .background(if (isSelected) Color.White else Color.Black),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = themesName,
                        modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                        color = if (isSelected) Color.Black else Color.White,
                        style = AppFonts.typography.caption1Bold.copy(fontSize = 10.sp)
                    )
                }
            }
            // The 20dp start padding is used only when there is no theme chip, because the chip
            // brings its own 10dp side padding; a null name shows a fixed fallback text.
            Text(
                modifier = Modifier.padding(start = if (it.getThemesName() == null) 20.dp else 0.dp, end = 14.dp),
                text = it.getCategoryName() ?: "초등 고학",
                color = if (isSelected) Color.White else Color.Black,
                style = AppFonts.typography.caption1Bold
            )
            // The description is hidden when it is null or exactly "-".
            if (it.getCategoryDesc() != null && it.getCategoryDesc() != "-") {
                Text(
                    modifier = Modifier.padding(end = 20.dp),
                    text = it.getCategoryDesc() ?: "",
                    color = ColorPalette.Tone04,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppFonts.typography.caption2Regular
                )
            }
        }
    }
}

/**
 * Holds all screen state and links list taps to the confirmation sheet and the save call.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StudyCategorySettingScreen(
    navController: NavController? = null,
) {
    val context: Context = LocalContext.current
    // The sheet starts hidden, and skipHalfExpanded makes show() go straight to full expansion;
    // confirmValueChange returns false for every proposed state, so swipes and scrim taps cannot
    // move the sheet, and it opens and closes only through the show() and hide() calls below.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    // Kept in Compose state so that the sheet text follows the most recently tapped category.
    var courseName by remember { mutableStateOf("초등학교") }
    val viewModel: SettingViewModel = hiltViewModel()

    val courseState = viewModel.categoryList.collectAsStateWithLifecycle()
    val categoryState = viewModel.userCategory.collectAsStateWithLifecycle()

    // selectedCategory follows the tapped card at once, while submitCategory holds the value that
    // is sent to be saved.
    var selectedCategory = remember { mutableStateOf<WordCategoryItem?>(null) }
    var submitCategory = remember { mutableStateOf<WordCategoryItem?>(null) }
    var isBottomSheetOpen = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the screen enters composition, and it fetches only
    // while categoryList still holds null.
    LaunchedEffect(Unit) {
        courseState.value.let {
            if (it == null) {
                viewModel.getWordCategory()
            }
        }
    }

    // Runs again whenever the user's stored category changes and preselects it; an id of 0 is
    // skipped, so the current selection stays as it is.
    LaunchedEffect(categoryState.value) {
        categoryState.value?.user_word_category?.let {
            if (it.getCategoryId() != 0) {
                selectedCategory.value = it
                submitCategory.value = selectedCategory.value
            }
        }
    }

    ObserveValue(categoryState.value, onChange = { categoryState.value })

    Surface {
        // On start, a null submitCategory falls back to id 1, a fixed name and an empty icon. The
        // save runs on viewModelScope, so leaving this screen does not cancel it.
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                CourseBottomSheet(
                    courseName = courseName,
                    onStart = {
                        submitCategory.value = selectedCategory.value
                        // Saves the picked course; once it is saved, the app opens anew.
                        viewModel.viewModelScope.launch { UpdateSettingSuspend(viewModel, submitCategory.value?.getCategoryId() ?: 1, submitCategory.value?.getCategoryName() ?: "초등 기초", submitCategory.value?.getCategoryIcon() ?: "", ClickHandler(context, 1))() }
                        isBottomSheetOpen.value = false
                        coroutineScope.launch {
                            // hide() suspends while the sheet animates, so it runs in the
                            // composition's coroutine scope.
                            sheetState.hide()
                        }
                    }
                )
            },
            modifier = Modifier.fillMaxSize()
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                StudyCourseHeader()
                // A tap selects the item, updates courseName but keeps the old value when the new
                // name is null, and opens the sheet.
                CategoryListContent(
                    modifier = Modifier,
                    list = courseState.value,
                    item = selectedCategory.value,
                    onSelect = { item ->
                        selectedCategory.value = item
                        courseName = item.getCategoryName() ?: courseName
                        isBottomSheetOpen.value = true
                        coroutineScope.launch {
                            // show() suspends until the open animation ends, so it is launched
                            // rather than called inline.
                            sheetState.show()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Static title and description above the list, inset 20dp on each side.
 */
@Composable
fun StudyCourseHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 10.dp, end = 20.dp)
    ) {
        Text(
            text = stringResource(id = R.string.study_course_header),
            color = Color.Black,
            style = AppFonts.typography.subtitle1Bold
        )
        Text(
            text = stringResource(id = R.string.study_course_des),
            color = ColorPalette.Tone04,
            style = AppFonts.typography.body1Regular
        )
    }
}

/**
 * Lazy vertical list with one CategorySection per course, passing the selected item and callback
 * down unchanged.
 */
@Composable
fun CategoryListContent(
    modifier: Modifier = Modifier,
    list: CategoryList? = null,
    item: WordCategoryItem? = null,
    onSelect: (WordCategoryItem) -> Unit = {}
) {
    // The caller's modifier comes first, and fillMaxSize is added after it, so the list always
    // fills the space it gets.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
    ) {
        // A null list adds no items, so the column stays empty until the view model provides data.
        list?.let {
            items(it.word_category_list) { category ->
                CategorySection(category, item, onSelect)
            }
        }
    }
}
