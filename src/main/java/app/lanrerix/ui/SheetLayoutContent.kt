/*
 * Lays out the sheet for picking one of three card view options: a title, three radio rows bound
 * to isSelectedItem, and a cancel and a save button. Each row compares its viewID with the current
 * selection to draw its highlight. A tap writes that row's viewID into isSelectedItem, and the
 * rows recompose to match. Only the save button receives the selection, as the MutableState
 * itself, together with both repositories and the sheet state. The cancel button gets only the
 * sheet scope and state.
 */
package app.lanrerix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.prefs.HomeMessageVisibilityStore
import app.prefs.UserRepository
import app.login.ui.ActionButton
import app.theme.AppFonts
import app.theme.ColorPalette
import app.fortune.SettingsActionLauncher

/**
 * @param isSelectedItem : 선택된 아이템을 가져오기 위한 데이터(parameter)
 */

@Composable
fun ColumnScope.SheetLayoutContent(
    isSelectedItem: MutableState<Int?>,
    sheetCoroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    settingsRepo: UserRepository,
    studyRepo: HomeMessageVisibilityStore,
) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 20.dp,
                    top = 40.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "가릴 부분 선택하기",
                modifier = Modifier
                    .padding(bottom = 20.dp),
                color = Color.Black,
                style = AppFonts.typography.titleBold
            )

            // A null selection highlights option 0. For example, on a first open with nothing
            // chosen, the first row shows as selected, while isSelectedItem itself stays null
            // until a row is tapped.
            val isID = isSelectedItem.value ?: 0

            // 한글부터 보기 버튼
            RadioOptionRow(
                id = isID,
                viewID = 0,
                radioMain = "한글 뜻 먼저 보기",
                radioSub = "한글뜻을 보고 영어를 맞혀보세요.\n[눌러서 영어 보기]를 탭하면 영어를 볼 수 있어요.",
            ) {
                // Writing the state recomposes this content, so isID is read again and the
                // highlight moves. Nothing is persisted at this point.
                isSelectedItem.value = 0
            }

            Spacer(modifier = Modifier.height(12.dp))

            // 영어부터 보기 버튼
            RadioOptionRow(
                id = isID,
                viewID = 1,
                radioMain = "영어만 먼저 보기",
                radioSub = "영어를 보고 한글뜻을 맞혀보세요.\n[눌러서 뜻보기]를 탭하면 한글뜻을 볼 수 있어요.",
            ) {
                isSelectedItem.value = 1
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The viewIDs 0, 1 and 2 are the exact values written into isSelectedItem, so
            // renumbering a row changes what the save button receives.
            RadioOptionRow(
                id = isID,
                viewID = 2,
                radioMain = "가리지 않기",
                radioSub = "영어와 한글뜻이 가려지지 않아요.\n바로 모든 표현을 학습할 수 있어요.",
            ) {
                isSelectedItem.value = 2
            }

            Spacer(modifier = Modifier.height(40.dp))

            // weight(1f) on both buttons splits the remaining width equally on either side of the
            // 10 dp spacer.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel does not reset isSelectedItem, so the last tapped option stays in the
                // state after the sheet closes.
                ActionButton(
                    modifier = Modifier.weight(1f),
                    backgroundColor = ColorPalette.Tone07,
                    title = "취소",
                    textColor = Color.Black,
                    onClick = SettingsActionLauncher(
                        sheetCoroutineScope,
                        sheetState,
                        12)
                )

                Spacer(modifier = Modifier.width(10.dp))

                // Save is the only path that hands the selection and both repositories onward.
                ActionButton(
                    modifier = Modifier.weight(1f),
                    backgroundColor = Color.Black,
                    title = "저장",
                    textColor = Color.White,
                    onClick = SaveSettingsAction(
                        sheetCoroutineScope,
                        settingsRepo,
                        studyRepo,
                        sheetState,
                        isSelectedItem,
                        5
                    )
                )
            }
        }

}
