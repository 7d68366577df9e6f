/*
 * Puts the main scaffold inside a modal bottom sheet. The sheet body and the scaffold both receive
 * the same ModalBottomSheetState and CoroutineScope, so they act on one sheet instance. The sheet
 * body also gets the sheetVisible holder and the user and home-message stores. Every other
 * parameter goes through unchanged to LanreRixScaffold. No state is created here: the caller owns
 * every holder, and recomposition follows whatever changes the caller makes to them.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.prefs.HomeMessageVisibilityStore
import app.prefs.UserRepository
import app.study.serializers.AllWords
import app.study.serializers.BookmarkWords
import app.study.serializers.WrongWords
import com.google.accompanist.pager.PagerState
import app.ui.compose.LoadState
import kotlinx.coroutines.CoroutineScope

/**

 * 하단 바텀시트 레이아웃 컨텐츠

 * - ModalBottomSheetLayout + 본문 스캐폴드 구성

 */


@Composable

fun BottomSheetContent(

    sheetState: ModalBottomSheetState,

    sheetVisible: MutableState<Int?>,

    coroutineScope: CoroutineScope,

    userRepository: UserRepository,

    homeMessageStore: HomeMessageVisibilityStore,

    showFlag: Boolean?,

    loadState: PagerState,

    selectedState: State<BookmarkWords?>,

    items: List<String>,

    navController: NavController,

    context: Context,

    unitCountState: State<AllWords?>,

    exampleCountState: State<WrongWords?>,

    languageModeState: State<Int?>,

    selectedFilterState: State<*>,

    extraState: State<*>,

) {

    // Arguments to SheetLayoutContent and LanreRixScaffold are passed by position, so any change
    // to their parameter order must be made here too. Only the top corners are rounded, by 36dp
    // each; the bottom corners stay square against the screen edge.
    ModalBottomSheetLayout(

        sheetContent = {

            SheetLayoutContent(

                sheetVisible,

                coroutineScope,

                sheetState,

                userRepository,

                homeMessageStore

            )

        },

        sheetState = sheetState,

        sheetShape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp),

        content = {

            LanreRixScaffold(

                showFlag,

                loadState,

                selectedState,

                items,

                navController,

                coroutineScope,

                context,

                unitCountState,

                exampleCountState,

                sheetState,

                languageModeState,

                userRepository,

                selectedFilterState,

                extraState

            )

        }

    )

}
