/*
 * Builds the fortune-star loading dialog. FortuneStarLoadingDialog reads the birth date and
 * nickname from the user data store, starts FortuneStarLoadingCoroutine once, and shows
 * FortuneStarDialogContent inside a Dialog. The content places FortuneStarGreeting above
 * FortuneStarLoadingProgress. When the progress bar completes, its callback travels back up to set
 * isFinished and run the caller's onFinish.
 */
package app.adbanner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.prefs.CashPreferences
import app.prefs.ConfigStateStore
import app.prefs.userInfoDataStore
import app.prefs.UserRepository
import app.reminder.ReminderHelper.horoscopeOf as starSignOf
import app.theme.AppFonts.typography as appTypography
import com.melsanix.voca.R
import com.melsanix.voca.ui.ad.dialog.FortuneStarLoadingDialogViewModel

/** 로딩 중에 보여 줄 아이템 아이콘과 색상 */
val fortuneStarItems: List<IconLoadingVO> = listOf(
    IconLoadingVO(R.drawable.fortune_star, 4291337727L),
    IconLoadingVO(R.drawable.item_star, 4288535807L),
    IconLoadingVO(R.drawable.item_coin, 4294836125L),
)

/** "{이름} 님의 / 오늘 별자리 운세를 알려드릴게요." 인사말 */
@Composable
fun FortuneStarGreeting(nickname: String = "\ud64d\uae38\ub3d9") {
    val typography = appTypography
    Column(modifier = Modifier.fillMaxWidth()) {
        // A Row keeps the bold nickname and its regular-weight suffix on one line.
        Row {
            Text(text = nickname, color = Color.White, style = typography.subtitle1Bold)
            Text(text = " \ub2d8\uc758", color = Color.White, style = typography.subtitle1Regular)
        }
        Text(
            text = "\uc624\ub298 \ubcc4\uc790\ub9ac \uc6b4\uc138\ub97c \uc54c\ub824\ub4dc\ub9b4\uac8c\uc694.",
            color = Color.White,
            style = typography.subtitle1Regular
        )
    }
}

@Composable
fun FortuneStarLoadingDialog(
    dismissOnBackPress: Boolean,
    viewModel: FortuneStarLoadingDialogViewModel = hiltViewModel(),
    onFinish: () -> Unit = {},
) {
    val context = LocalContext.current
    val userRepository = UserRepository(context.userInfoDataStore)
    val cashPreferences = CashPreferences(ConfigStateStore.getConfigStateDataStore2(context))

    // Until the store emits, both flows show placeholders: null for the birth date and an empty
    // string for the nickname. Collection pauses while the lifecycle is below STARTED.
    val birthDate = userRepository.birthDateFlow.collectAsStateWithLifecycle(null)
    val userName = userRepository.nicknameFlow.collectAsStateWithLifecycle("")

    val isFinished = remember { mutableStateOf(false) }
    val step = remember { mutableStateOf(1) }

    // 생년월일 문자열의 4..8 구간(월일)으로 별자리를 구한다
    val starSign = remember(birthDate.value) {
        // Keyed on the birth date, so the sign is recomputed only when the date changes. For
        // example, "19900315" yields "0315". A null date passes null on, and a non-null value
        // shorter than 8 characters makes substring throw.
        mutableStateOf(starSignOf(birthDate.value?.substring(4, 8)))
    }

    // Keyed on Unit, so the coroutine starts once when the dialog enters composition and is
    // cancelled when it leaves. Recompositions do not restart it.
    LaunchedEffect(Unit) {
        FortuneStarLoadingCoroutine(viewModel, cashPreferences, step)()
    }

    // onDismissRequest does nothing, so neither an outside tap nor back press closes the dialog.
    // It disappears only when the caller stops composing it, for example from onFinish.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = dismissOnBackPress)
    ) {
        FortuneStarDialogContent(isFinished, onFinish, starSign, userName, step)
    }
}

/** 아이템 아이콘과 진행 바를 보여 주고, 진행이 끝나면 [onLoadingFinish]를 호출한다 */
@Composable
fun FortuneStarLoadingProgress(onLoadingFinish: () -> Unit) {
    Column(
        modifier = Modifier.padding(vertical = 62.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ItemCarousel(fortuneStarItems)
        Spacer(modifier = Modifier.height(24.dp))
        // The third argument is the completion callback, and it forwards to onLoadingFinish.
        AnimatedProgressIndicator(
            Color(4289093613L),
            Color(1090519039),
            { onLoadingFinish() }
        )
    }
}

/** The loading dialog's body: the greeting above the item icons and the progress bar; when the bar is full it marks [isFinished] and runs [onFinish]. */
@Composable
fun FortuneStarDialogContent(
    isFinished: MutableState<Boolean>,
    onFinish: () -> Unit,
    starSign: MutableState<String>,
    userName: State<String?>,
    step: MutableState<Int>,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A null nickname is passed as an empty string, which replaces the greeting's default
        // parameter.
        FortuneStarGreeting(userName.value ?: "")
        FortuneStarLoadingProgress {
            // isFinished is set before onFinish runs, so the flag already reads true when the
            // caller reacts.
            isFinished.value = true
            onFinish()
        }
    }
}
