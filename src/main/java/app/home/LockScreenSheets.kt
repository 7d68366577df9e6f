/*
 * Builds a lock-screen home route and three bottom-sheet bodies for it. LockScreenRoute pulls
 * state from a user repository, a lock-screen settings store and an activity-scoped HomeViewModel.
 * It hands the sheet state, an integer sheet selector, its coroutine scope and those values to
 * BottomSheetContent. When the view model reports the lock screen as off, the route sets the
 * selector to 4 and opens the sheet. LockScreenOffSheet reports every user choice through one
 * callback. SatisfactionSheet can set the shared selector to 1, and its review buttons, like
 * OpinionSheet's, go through RequestReviewAction or ReviewFlowCoroutine.
 */
package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.reminder.ReminderHelper.currentActivity
import androidx.navigation.NavController
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.home.HomeViewModel
import app.login.ui.ActionButton
import app.theme.ColorPalette
import app.theme.AppFonts.typography as Typography
import app.prefs.LockscreenSettingsStore
import app.prefs.LockscreenOffTimeStore
import app.prefs.ReviewStateStore
import app.prefs.ReviewStateDataSource
import app.prefs.UserRepository
import app.prefs.UserInfoDataStoreProvider
import kotlinx.coroutines.launch

/**
 * Every dependency except the view model is rebuilt from LocalContext on each composition. The
 * view model comes from currentActivity() with a fixed key, so any screen asking that owner for
 * the same key gets this instance and its flows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LockScreenRoute(
    controller: NavController,
    route: String
) {
    val context = LocalContext.current
    // Selector passed to BottomSheetContent and written by the lock-screen effect below.
    // rememberSaveable keeps the number across configuration changes and saved-state restore, so a
    // recreated activity comes back with the last chosen value.
    val showDialog = rememberSaveable { mutableStateOf(0) }
    val ra = rememberCoroutineScope()
    // The MutableState itself is kept so it can be passed to ClickActionLambda, while
    // showExitDialog delegates to the same state for local reads and writes.
    val exitDialogState = rememberSaveable { mutableStateOf(false) }
    var showExitDialog by exitDialogState
    val repo = UserRepository(UserInfoDataStoreProvider.getUserInfoDataStore(context))
    repo.userIdxFlow.collectAsStateWithLifecycle(null)

    // With skipHalfExpanded the sheet moves only between Hidden and Expanded. confirmValueChange
    // also vetoes any move to HalfExpanded, so a drag can never settle halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    val dataStore = LockscreenOffTimeStore.getLockscreenOffTimeManager2(context)
    val settingsStore = LockscreenSettingsStore(dataStore)
    val homeViewModel: HomeViewModel = viewModel(viewModelStoreOwner = currentActivity(), key = "HomeViewModel")
    val lockscreenDisableFlow = homeViewModel.lockscreenOff.collectAsStateWithLifecycle()
    val opinionFlow = homeViewModel.bannerConfig.collectAsStateWithLifecycle()

    val userName = repo.nicknameFlow.collectAsStateWithLifecycle(null)
    val nowVocaBank = homeViewModel.configChannel.collectAsStateWithLifecycle()
    val homeUiState = homeViewModel.readyChannel.collectAsStateWithLifecycle()

    // Keyed on both values, so the effect restarts whenever either one changes. For example, with
    // lockscreenOff true, a new bannerConfig value sets the selector to 4 again and reopens the
    // sheet even if the user had closed it. When lockscreenOff is false nothing happens, and a
    // sheet that is already shown is not hidden here. show() suspends while the animation runs,
    // and it is cancelled if a key changes partway through.
    LaunchedEffect(lockscreenDisableFlow.value, opinionFlow.value) {
        if (lockscreenDisableFlow.value) {
            showDialog.value = 4
            sheetState.show()
        }
    }
    // Runs once while the route stays in composition; leaving and re-entering runs it again.
    LaunchedEffect(Unit) {
        homeViewModel.loadHomeInfo(repo)
    }
    // Also fires with null before the nickname flow emits, because null is the collect start
    // value, so updateUserName sees null first.
    LaunchedEffect(userName.value) {
        homeViewModel.updateUserName(userName.value)
    }
    // ClickActionLambda returns a function, which is invoked right away; it receives
    // exitDialogState, the same state read below. While this handler is composed and enabled,
    // system back goes to it instead of the default back behavior.
    BackHandler {
        ClickActionLambda(0, context, exitDialogState)()
    }

    Box(modifier = Modifier) {
        // In this code the only thing that clears the flag is the dismiss lambda passed here.
        if (showExitDialog) {
            ClickActionCal { showExitDialog = false }
        }
        Surface {
            // Receives the same selector and sheet state that the effect above writes, plus this
            // route's coroutine scope.
            BottomSheetContent(
                sheetState,
                context,
                showDialog,
                ra,
                controller,
                homeViewModel,
                settingsStore,
                homeUiState,
                nowVocaBank,
                route,
            )
        }
    }
}

/**
 * Default arguments of a composable are evaluated in the caller's composition, so they read its
 * LocalContext and string resources. A caller that omits settingsStore gets a new store object on
 * each recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LockScreenOffSheet(
    settingsStore: LockscreenSettingsStore = LockscreenSettingsStore(
        LockscreenOffTimeStore.getLockscreenOffTimeManager2(LocalContext.current)
    ),
    title: String = stringResource(R.string.lockscreen_off_bottom_sheet_title) ,
    description: String = stringResource(R.string.lockscreen_off_bottom_sheet_dec),
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true) ,
    onClick: (Boolean) -> Unit = {},
) {

    // Collected with false as the start value, so the switch renders as on until the flow emits.
    // The ?.let below drops the switch whenever the collected value is null.
    val isSwitchChecked = settingsStore.disableFlow.collectAsStateWithLifecycle(initialValue = false)


    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Closing reports false through the same onClick that turning the switch off uses, so the
        // caller sees both as the same event.
        Icon(
            painter = painterResource(id = R.drawable.item_close),
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier
                .padding(top = 20.dp, end = 20.dp)
                .align(Alignment.End)
                .clickable { onClick(false) }
        )
        Text(
            text = title,
            style = Typography.headlineBold,
            color = Color.Black,
            textAlign = TextAlign.Center,
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
        )
        Text(
            text = description,
            color = ColorPalette.Tone03,
            style = Typography.subtitle1Regular.copy(lineHeight = 22.sp),
            textAlign = TextAlign.Center,
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, bottom = 40.dp)
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = androidx.compose.ui.Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(ColorPalette.Tone07)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.item_logo),
                    contentDescription = null
                )
            }

            Text(
                text = stringResource(id = R.string.lockscreen_on),
                color = Color.Black,
                style = Typography.subtitle2Bold,
                modifier = androidx.compose.ui.Modifier.padding(start = 16.dp, end = 96.dp),
            )
            // The switch shows the inverse of the disable flag, so disableFlow true gives checked
            // false. It holds no local state: a toggle only calls onClick with the requested
            // value, and the thumb moves only after the store's flow emits the new flag.
            isSwitchChecked.value?.let {
                Switch(
                    checked = it.not(),
                    onCheckedChange = { checked -> onClick(checked) },
                    modifier = androidx.compose.ui.Modifier.padding(end = 20.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = ColorPalette.Tone09,
                        uncheckedThumbColor = ColorPalette.Tone07
                    )
                )
            }
        }
    }
}


/**
 * The negative answer sets [state] to 1, which swaps this sheet for the opinion sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SatisfactionSheet(
    bottomSheetState: ModalBottomSheetState,
    state: MutableState<Int>
) {
    val context = LocalContext.current
    // Bound to this sheet's composition, so leaving composition cancels anything launched on it.
    val ra = rememberCoroutineScope()
    // A new ReviewStateStore wrapper is built on each composition from the context's data source.
    // A click uses the instance from the latest composition.
    val dataStore = ReviewStateStore(ReviewStateDataSource.getReviewStateDataSource(context))

    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_launcher_foreground),
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier
                .padding(top = 40.dp)
                .size(80.dp)
        )
        // These texts are literals rather than string resources, so unlike LockScreenOffSheet they
        // do not follow the device locale.
        Text(
            text = "단어친구 사용은 어떠신가요?",
            style = Typography.headlineBold,
            color = Color.Black,
            modifier = androidx.compose.ui.Modifier.padding(
                start = 20.dp,
                top = 40.dp,
                end = 20.dp
            )
        )
        Text(
            text = "단어친구 이용후기를 솔직하게 들려주세요!",
            modifier = androidx.compose.ui.Modifier.padding(
                start = 20.dp,
                top = 12.dp,
                end = 20.dp
            ),
            style = Typography.body2Regular,
            color = ColorPalette.Tone03
        )

        ActionButton(
            title = "만족해요👍🏻",
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 40.dp,
                    end = 20.dp
                ),
            backgroundColor = Color.Black,
            textColor = Color.White,
            textStyle = Typography.buttonTitleBold
        ) {
            // RequestReviewAction returns a function that is called at once on click. The trailing
            // 0 is passed through unchanged, and OpinionSheet's positive button makes the
            // identical call.
            RequestReviewAction(context, ra, dataStore, bottomSheetState, 0)()
        }

        ActionButton(
            title = "아쉬운 점이 있어요🥲",
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ),
            backgroundColor = Color.Black,
            textColor = ColorPalette.Tone04,
            textStyle = Typography.buttonTitleMedium
        ) {
            // The negative answer does not touch dataStore here; it only switches the sheet.
            state.value = 1
        }
    }
}


/**
 * Unlike SatisfactionSheet, it receives no selector, so neither button here can set it. Both
 * buttons act only through the review store and bottomSheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OpinionSheet(
    bottomSheetState: ModalBottomSheetState,
) {
    val context = LocalContext.current
    // Cancelled when OpinionSheet leaves composition, which also cancels any work the buttons
    // started on it.
    val ra = rememberCoroutineScope()
    // Both buttons share this one store instance for the current composition, so the positive and
    // decline paths write through the same object.
    val dataStore = ReviewStateStore(ReviewStateDataSource.getReviewStateDataSource(context))

    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_launcher_foreground),
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier
                .padding(top = 40.dp)
                .size(80.dp)
        )
        Text(
            text = "소중한 의견을 남겨주세요!",
            modifier = androidx.compose.ui.Modifier.padding(
                start = 20.dp,
                top = 40.dp,
                end = 20.dp
            ),
            color = Color.Black,
            style = Typography.headlineBold
        )
        // The text is joined from literals with explicit line breaks, so the three sentences
        // always wrap at the same points whatever the width.
        Text(
            text = "단어친구 이용에 아쉬움을 드려 죄송합니다.\n" +
                    "어떤 점이 아쉬웠는지 의견 주시면 적극 반영할게요!\n" +
                    "소중한 의견 감사합니다.",
            modifier = androidx.compose.ui.Modifier.padding(
                start = 20.dp,
                top = 12.dp,
                end = 20.dp
            ),
            style = Typography.body2Regular,
            color = ColorPalette.Tone03
        )

        ActionButton(
            title = "네, 의견 남길래요.",
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 40.dp,
                    end = 20.dp
                ),
            backgroundColor = Color.Black,
            textColor = Color.White,
            textStyle = Typography.buttonTitleBold
        ) {
            // Same call with the same arguments as SatisfactionSheet's positive button, so
            // positive answers on both sheets follow one path.
            RequestReviewAction(context, ra, dataStore, bottomSheetState, 0)()
        }

        ActionButton(
            title = "아니오, 그냥 이용할게요.",
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ),
            backgroundColor = Color.Black,
            textColor = ColorPalette.Tone04,
            textStyle = Typography.buttonTitleMedium
        ) {
            // The decline path records the review as done and hides the sheet, on the same scope,
            // store and sheet state.
            ra.launch { ReviewFlowCoroutine(dataStore, bottomSheetState).run() }
        }
    }
}
