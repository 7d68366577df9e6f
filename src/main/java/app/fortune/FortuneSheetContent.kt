/*
 * Builds the full-screen body of the fortune bottom sheet: a white column holding a top bar with a
 * back action, then a box that stacks the birth-message surface and, once a fortune exists, a
 * bottom bar pinned to the bottom centre. Every piece of state arrives from the caller as a
 * Compose state holder, and reading those values here makes the screen recompose when they change.
 * The composable keeps no state of its own. The caller's scope, sheet state and navigation
 * controller are wrapped into action objects for the top bar and the bottom bar instead of being
 * used directly.
 */
package app.fortune

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import app.horoscope.HoroscopeShareInfo
import app.login.ui.TopBarWithBack
import app.fortune.FortuneStarComposables.BirthMessageContent
import app.fortune.FortuneStarComposables.HoroscopeBottomBar

@Composable
fun FortuneSheetContent(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    navController: NavController,
    sheetVisibility: MutableState<Boolean>,
    fortune: State<HoroscopeShareInfo?>,
    dateState: MutableState<String?>,
    birthInput: MutableState<String>,
    fontSizeState: MutableState<Int>,
    maxHeight: MutableState<Int>,
    selectedIndex: MutableState<Int>,
    context: Context,
    dateFormat: SimpleDateFormat,
    messageState: MutableState<String>,
    loadingState: MutableState<Int?>,
    errorState: State<String?>,
    shareLauncher: ManagedActivityResultLauncher<Intent, *>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back action is a CoroutineLauncher built from the caller's scope, sheet state and
        // navigation controller plus the shared selection, fortune and visibility holders, so it
        // works on the same state this screen reads.
        TopBarWithBack(
            "매일 돈주는 영어 운세",
            0,
            CoroutineLauncher(
                scope,
                sheetState,
                navController,
                selectedIndex,
                fortune,
                sheetVisibility,
                0
            )
        )
        // Box children draw in order, so the bottom bar, composed after the message surface, lies
        // on top of it where the two overlap.
        Box(modifier = Modifier.fillMaxSize()) {
            // An empty birth input leaves the message surface out entirely.
            if (birthInput.value.isNotEmpty()) {
                Surface {
                    BirthMessageContent(birthInput)
                }
            }
            // Copying fortune.value into a local lets the null check smart-cast it, and the bottom
            // bar is composed only while a fortune is present.
            val fortuneValue = fortune.value
            if (fortuneValue != null) {
                // Font size, max height and index go in as plain values, not holders. The share
                // path gets the message, loading and error holders and the launcher through
                // DateStampAction.
                HoroscopeBottomBar(
                    Modifier.align(Alignment.BottomCenter),
                    fortuneValue,
                    fontSizeState.value,
                    maxHeight.value,
                    selectedIndex.value ?: 0,
                    DismissSheetAction(
                        context,
                        scope,
                        sheetState
                    ),
                    DateStampAction(
                        context,
                        dateFormat,
                        sheetVisibility,
                        fortune,
                        messageState,
                        loadingState,
                        errorState,
                        shareLauncher
                    )
                )
            }
        }
    }
}
