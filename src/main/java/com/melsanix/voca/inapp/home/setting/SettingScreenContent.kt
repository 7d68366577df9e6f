/*
 * Draws the settings page body inside a scaffold's inner padding: a top bar with a back action
 * above a scrolling column. The column holds two pairs of radio options and a grid of background
 * images. Each option's selection comes from a StudySettingsStore flow collected as
 * lifecycle-aware State, so the screen recomposes when a stored value changes. Option clicks go to
 * DisplayModeClick objects tagged 0 to 3. The grid's cells come from BackgroundGridContent, which
 * gets the intent, launcher, view model and scope held here. The caller builds this object with
 * its dependencies, then invokes it with the scaffold's PaddingValues.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Intent
import android.content.res.Configuration

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.melsanix.voca.R

import app.login.ui.TopBarWithBack
import app.prefs.StudySettingsStore
import app.theme.AppFonts

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the screen's dependencies so invoke needs only the padding. coroutineScope and
 * scaffoldState are passed on to the option clicks, and configuration sets the grid's width.
 */
class SettingScreenContent(
    val scrollState: ScrollState,
    val navController: NavController?,
    val uiState: StudySettingsStore,
    val configuration: Configuration,
    val viewModel: SettingViewModel,
    val coroutineScope: CoroutineScope,
    val scaffoldState: ScaffoldState,
    val spacing: Float,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val intent: Intent
) {
  @Composable
  operator fun invoke(innerPadding: PaddingValues) {
      // Padding is applied before background, so white fills only the area inside the scaffold's
      // padding.
      Box(
          modifier = Modifier
              .padding(innerPadding)
              .fillMaxSize()
              .background(Color.White)
      ) {
          Column {
              // The back button runs NavigateBackAction with the nullable navController and 2.
              TopBarWithBack(title = "배경사진 바꾸기", onBack = NavigateBackAction(navController, 2))
              // Scroll position lives in the caller's scrollState, so it is kept rather than reset
              // when this block recomposes.
              Column(
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(start = 20.dp, end = 20.dp)
                      .verticalScroll(scrollState)
              ) {
                  // Only this heading carries clickableModifier, built with the view model and 0.
                  Text(
                      text = "퀴즈박스 컬러 선택",
                      modifier = Modifier
                          .padding(top = 20.dp)
                          .clickableModifier(viewModel, 0),
                      color = Color.Black,
                      style = AppFonts.typography.titleBold
                  )
                  // Each DisplayModeClick gets its own row's State plus its own kind: 0 or 1 in
                  // this row, 2 or 3 in the note row.
                  Row(
                      modifier = Modifier
                          .fillMaxWidth()
                          .padding(top = 16.dp)
                  ) {
                      // With initialValue 0, the light option shows as selected until the flow
                      // emits its first stored value.
                      val themeModeState = uiState.quizBoxColorFlow.collectAsStateWithLifecycle(initialValue = 0)
                      // No stored value counts as the light mode
                      RadioOption(
                          "라이트 모드",
                          R.drawable.setting_white,
                          themeModeState.value == 0 || themeModeState.value == null,
                          Modifier.weight(1f),
                          DisplayModeClick(coroutineScope, uiState, scaffoldState, themeModeState, 0)
                      )
                      // Both options have weight 1f, so the row's width minus this 10dp spacer is
                      // split evenly between them.
                      Spacer(modifier = Modifier.width(10.dp))
                      // Only a stored 1 selects dark mode. Any other non-null value, such as 2,
                      // leaves both options unselected.
                      RadioOption(
                          "다크 모드",
                          R.drawable.setting_dark,
                          themeModeState.value == 1,
                          Modifier.weight(1f),
                          DisplayModeClick(coroutineScope, uiState, scaffoldState, themeModeState, 1)
                      )
                  }
                  Text(
                      text = "학습노트 모드 선택",
                      modifier = Modifier.padding(top = 40.dp),
                      color = Color.Black,
                      style = AppFonts.typography.titleBold
                  )
                  Row(
                      modifier = Modifier
                          .fillMaxWidth()
                          .padding(top = 16.dp)
                  ) {
                      // The note row follows the theme row's pattern: the flow starts at 0, so the
                      // folded option shows as selected until a value arrives.
                      val noteModeState = uiState.lanreRixModeFlow.collectAsStateWithLifecycle(initialValue = 0)
                      // A missing stored value also counts as folded; only 1 selects the unfolded
                      // option.
                      RadioOption(
                          "접어서 보기",
                          R.drawable.setting_close,
                          noteModeState.value == 0 || noteModeState.value == null,
                          Modifier.weight(1f),
                          DisplayModeClick(coroutineScope, uiState, scaffoldState, noteModeState, 2)
                      )
                      Spacer(modifier = Modifier.width(10.dp))
                      RadioOption(
                          "펼쳐서 보기",
                          R.drawable.setting_open,
                          noteModeState.value == 1,
                          Modifier.weight(1f),
                          DisplayModeClick(coroutineScope, uiState, scaffoldState, noteModeState, 3)
                      )
                  }
                  Text(
                      text = "배경사진 선택",
                      modifier = Modifier.padding(top = 60.dp, bottom = 16.dp),
                      color = Color.Black,
                      style = AppFonts.typography.titleBold
                  )
                  // Thirteen drawable ids, passed to BackgroundGridContent in this order. With 2
                  // fixed columns they form 7 rows, the last holding one image, all laid out
                  // within the grid's 1200dp height.
                  val backgrounds = listOf(
                      R.drawable.background1, R.drawable.background2, R.drawable.background3,
                      R.drawable.background4, R.drawable.background5, R.drawable.background6,
                      R.drawable.background7, R.drawable.background8, R.drawable.background9,
                      R.drawable.background10, R.drawable.background11, R.drawable.background12,
                      R.drawable.background13
                  )
                  // Starts as null, so until the store emits, the grid gets a State with no chosen
                  // background.
                  val backgroundState = uiState.backgroundImageFlow.collectAsStateWithLifecycle(initialValue = null)
                  // The grid sits inside the scrolling column, so it gets a fixed size and no own scrolling
                  LazyVerticalGrid(
                      columns = GridCells.Fixed(2),
                      modifier = Modifier.size(configuration.screenWidthDp.dp, 1200.dp),
                      contentPadding = PaddingValues(bottom = 20.dp),
                      verticalArrangement = Arrangement.spacedBy(10.dp),
                      horizontalArrangement = Arrangement.spacedBy(10.dp),
                      userScrollEnabled = false,
                      content = BackgroundGridContent(
                          spacing,
                          intent,
                          launcher,
                          backgroundState,
                          navController,
                          viewModel,
                          backgrounds,
                          coroutineScope
                      )
                  )
              }
          }
      }
  }
}
