/*
 * Fills the lock screen drawer's lazy list from Compose states held by the caller. invoke adds one
 * header item, then one row per word of the chosen tab, then a closing item. The header item holds
 * the study header, category header, quiz banner, shortcuts, a divider and the today's-words
 * section. expandedState is read to pick which tab's words become rows, and it is also handed to
 * the today's-words section through onToggleExpanded, which ties that section to the rows below
 * it.
 */
package com.melsanix.voca.lockscreen.drawer

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.melsanix.data.study.StudyTab
import com.melsanix.data.study.StudyWordItem
import com.melsanix.data.study.TodayStudyWordList
import com.melsanix.voca.inapp.home.setting.SettingActionTask
import com.melsanix.voca.inapp.home.setting.SettingListItemContent
import androidx.compose.material.DrawerState as DrawerSwipeState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import app.fortune.StateUpdateLambda
import app.lanrerix.ui.DispatchLambda
import app.theme.ColorPalette

class DrawerLazyListBuilder(
    private val expandedState: androidx.compose.runtime.MutableState<Boolean>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val drawerState: DrawerSwipeState,
    private val changedFlags: Int,
    private val titleState: androidx.compose.runtime.MutableState<String>,
    private val subtitleState: androidx.compose.runtime.MutableState<String>,
    private val viewModel: LockscreenViewModel,
    private val context: Context,
    private val hasItemsState: androidx.compose.runtime.MutableState<Boolean>,
    private val tabListState: androidx.compose.runtime.MutableState<List<StudyTab>>,
    private val navController: NavController?,
    private val todayWordListState: androidx.compose.runtime.MutableState<TodayStudyWordList?>,
    private val itemContent: (Int, StudyWordItem) -> Unit,
    private val selectionState: androidx.compose.runtime.MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One item with no key; every header part lives in this single slot, above the word rows.
        scope.item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                MyStudyHeader(
                    coroutineScope = coroutineScope,
                    drawerState = drawerState,
                )
                CategoryHeader(
                    title = titleState.value,
                    description = subtitleState.value,
                    onTabSelect = DrawerClickAction2(viewModel, context),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The banner shows when the flag is true or at least one study tab is loaded; it
                // is hidden only when both checks fail.
                QuizProgressBanner(
                    isVisible = hasItemsState.value || tabListState.value.isNotEmpty(),
                    onClick = SettingActionTask(
                        context,
                        coroutineScope,
                        viewModel,
                        drawerState,
                        tabListState,
                    ),
                )
                Spacer(modifier = Modifier.height(16.dp))
                StudyShortcuts(onClick = NavigateAction(navController))
                Spacer(modifier = Modifier.height(20.dp))
            }
            // Full-width 10dp band in ColorPalette.Tone08 that separates the padded header column
            // from the today's-words section.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .background(ColorPalette.Tone08),
            )
            // remember is keyed on expandedState, so it returns the same StateUpdateLambda across
            // recompositions until a different state object is passed.
            TodayWordsSection(
                todayStudyWordList = todayWordListState.value,
                selectionTitle = titleState.value,
                onToggleExpanded = remember(expandedState) { StateUpdateLambda(expandedState, 13) },
            )
        }
        // This is read once per invoke, and the word list chosen below follows the value it has at
        // that moment.
        val showFullList = expandedState.value
        // Tab 0 is used when collapsed or when exactly one tab exists, otherwise tab 1. For
        // example, expanded with two tabs lists tab 1, and expanded with one tab lists tab 0. A
        // null word list gives no rows, and so does expanded with zero tabs, because getOrNull and
        // orEmpty turn missing data into an empty list.
        val originalWords = if (!showFullList || todayWordListState.value?.today_study_tab_list?.size == 1) {
            todayWordListState.value?.today_study_tab_list?.getOrNull(0)?.tab_data_list.orEmpty()
        } else {
            todayWordListState.value?.today_study_tab_list?.getOrNull(1)?.tab_data_list.orEmpty()
        }
        // One row per word, with no keys, so rows are identified by position. contentType and the
        // row content both receive the same originalWords list, and the row content also gets
        // changedFlags and the selection and expanded states.
        scope.items(
            count = originalWords.size,
            key = null,
            contentType = DrawerLambda(2, DispatchLambda.instance, originalWords),
            itemContent = SettingListItemContent(
                originalWords,
                itemContent,
                changedFlags,
                selectionState,
                expandedState,
            ),
        )
        // Trailing item appended after the word rows; it is added even when there are no words.
        scope.item(content = DrawerEmptyItemContent.instance)
    }
}
