/*
 * Builds the returning-user fortune page around a modal bottom sheet. The screen gets its view
 * model from Hilt and keeps the card step, the sheet visibility and several form and message
 * states in remembered state. It hands most of these to FortuneSheetContent for the sheet, while
 * the page body gets the view model, the fortune and the step. Loading starts from the stored
 * birth date, and the back key runs BottomSheetBackCoroutine with the sheet, navigation and step
 * states.
 */
package app.fortune

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.horoscope.HoroscopeShareInfo
import app.mission.dialog.ButtonClickOkA
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The fortune page of a user who already gave the birth date (`FortuneStarOldUserPage`): today's
 * fortune of the stored birth date, one card at a time, under the result and share sheet, which
 * starts open when [showBottomSheet] is true.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FortuneStarScreen(navController: NavController, showBottomSheet: Boolean) {
    val model: FortuneStarViewModel = hiltViewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The sheet opens expanded or hidden depending on showBottomSheet, and the half-expanded stop
    // is skipped, so the sheet is either fully open or closed.
    val sheetState = rememberModalBottomSheetState(
        if (showBottomSheet) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val sheetVisibility = remember { mutableStateOf(showBottomSheet) }
    val fortune = model.fortuneInfo.collectAsState() as State<HoroscopeShareInfo?>
    val currentStep = remember { mutableStateOf(0) }
    val dateState = remember { mutableStateOf<String?>(null) }
    val birthInput = remember { mutableStateOf("") }
    val fontSize = remember { mutableStateOf(0) }
    val maxHeight = remember { mutableStateOf(0) }
    val messageState = remember { mutableStateOf("") }
    val loadingState = remember { mutableStateOf<Int?>(null) }
    val errorState = model.message.collectAsState()
    // Remembered so that one formatter is reused across recompositions instead of being built
    // again each time.
    val dateFormat = remember { SimpleDateFormat("yyyy.MM.dd", Locale.KOREA) }
    // The result callback is empty, so whatever the launched share activity returns is ignored.
    val shareLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    // Today's fortune of the stored birth date, loaded again when that date changes.
    val birth = remember { UserRepository(context.userInfoDataStore).birthDateFlow }.collectAsState(null)
    LaunchedEffect(birth.value) { Fortune(birth, model) }
    // Back closes the sheet first; with it closed, the page steps back or leaves at the last card.
    BackHandler {
        // Runs inside the remembered scope, which is cancelled when the page leaves the
        // composition, so the back handling cannot outlive the page.
        scope.launch { BottomSheetBackCoroutine(sheetState, navController, currentStep, fortune, sheetVisibility).run() }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            FortuneSheetContent(
                scope, sheetState, navController, sheetVisibility, fortune, dateState, birthInput,
                fontSize, maxHeight, currentStep, context, dateFormat, messageState, loadingState,
                errorState, shareLauncher
            )
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp)
    ) {
        // Previous only steps down while the step is above 0, and Next only steps up while it is
        // below max minus one, with a null max treated as 1; for example, with a max of 4, step 3
        // ignores Next. The birth-change callback opens FortuneStarNewUserPage.
        FortuneStarScreenContent(
            model,
            fortune.value?.max,
            fortune.value,
            currentStep.value,
            ButtonClickOkA,
            { navController.navigate("FortuneStarNewUserPage") },
            { if (currentStep.value > 0) currentStep.value-- },
            { if (currentStep.value < (fortune.value?.max ?: 1) - 1) currentStep.value++ }
        )
    }
}
