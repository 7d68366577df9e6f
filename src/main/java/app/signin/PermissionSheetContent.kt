/*
 * Draws the body of a permission bottom sheet as a scrollable column whose content depends on
 * stepState. Step 0 asks for the given permissions. Step 1 shows one more item with a button run
 * by SettingActions. Step 2 shows a notice with a button run by SignUpGoogleAction. Any other step
 * value draws an empty column. The class reads stepState but never writes it, so moving between
 * steps depends entirely on other holders of that state.
 */
package app.signin

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.login.SignUpGoogleAction
import app.prefs.UserRepository
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.setting.SettingActions
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every dependency the step buttons need. settingsLauncher and signInLauncher are declared
 * with wildcard types and cast where used, so callers must pass launchers that take an Intent as
 * input.
 */
class PermissionSheetContent(
    val stepState: MutableState<Int>,
    val permissionLauncher: ManagedActivityResultLauncher<Array<String>, *>,
    val permissions: Array<String>,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val settingsLauncher: ManagedActivityResultLauncher<*, *>,
    val authService: UserRepository,
    val navController: NavController,
    val userId: String,
    val signInLauncher: ManagedActivityResultLauncher<*, *>,
) {
    // Content of the permission bottom sheet; the shown step comes from stepState.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: ColumnScope) {
                // The column scrolls vertically so a step taller than the sheet stays reachable,
                // and rememberScrollState keeps the scroll offset across recompositions.
                Column(modifier = Modifier.Companion.verticalScroll(rememberScrollState())) {
                // Branches are tested in order against the current step. Because stepState is a
                // Compose state read during composition, changing it recomposes this column to
                // show the new step.
                when {
                    // The step 0 title padding (20 dp on the sides, 40 dp top and bottom) equals
                    // step 1's horizontal 20 and vertical 40, so both titles sit in the same
                    // place.
                    stepState.value == 0 -> {
                        Text(text = "편리한 이용을 위해\n다음 권한의 허용이 필요합니다.",
                            style = AppFonts.typography.titleBold,
                            color = Color.Companion.Black,
                            textAlign = TextAlign.Companion.Center,
                            modifier = Modifier.Companion.padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 40.dp).fillMaxWidth())

                        // Both items in this step receive the same required-marker suffix text.
                        OptionItem(
                            iconRes = R.drawable.item_call,
                            title = "전화",
                            requiredUnrequired = " (필수)",
                            description = "전화통화 시 앱 서비스 중지",
                        )

                        // A 16 dp gap separates the two items, and the 40 dp spacer further down
                        // separates the last item from the footnote.
                        Spacer(modifier = Modifier.size(16.dp))

                        OptionItem(
                            iconRes = R.drawable.item_notifications,
                            title = "알림",
                            requiredUnrequired = " (필수)",
                            description = "퀴즈 및 캐시 정보 제공",
                        )

                        Spacer(modifier = Modifier.size(40.dp))

                        Text(
                            text = "위 접근권한은 더 나은 서비스를 제공하기 위해 사용합니다.\n필수권한을 허용해야 서비스를 원활히 이용하실 수 있습니다.",
                            style = AppFonts.typography.caption1Regular,
                            color = ColorPalette.Tone04,
                            textAlign = TextAlign.Companion.Center,
                            modifier = Modifier.Companion.padding(start = 20.dp, end = 20.dp, bottom = 16.dp).fillMaxWidth()
                        )

                        // Launches permissionLauncher with the whole permissions array in one
                        // call. Its result goes to the callback registered with that launcher, and
                        // nothing in this class reacts to it.
                        app.login.ui.ActionButton(
                            title = "확인",
                            backgroundColor = Color.Companion.Black,
                            textColor = Color.Companion.White,
                            onClick = { permissionLauncher.launch(permissions) },
                            modifier = Modifier.Companion.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                        )
                    }

                    // Step 1 reuses step 0's footnote text and button styling; only the title, the
                    // single item and the click action differ.
                    stepState.value == 1 -> {
                        Text(text = "다른 앱 위에 표시를 켜야\n쉽게 반짝문제를 받고\n캐시를 적립할 수 있어요.",
                            style = AppFonts.typography.titleBold,
                            color = Color.Companion.Black,
                            textAlign = TextAlign.Companion.Center,
                            modifier = Modifier.Companion.padding(horizontal = 20.dp, vertical = 40.dp).fillMaxWidth()
                        )

                        OptionItem(
                            iconRes = R.drawable.item_permission_logo,
                            title = "반짝단어",
                            requiredUnrequired = " (필수)",
                            description = "퀴즈 및 캐시 정보 제공",
                        )


                        Spacer(modifier = Modifier.size(40.dp))

                        Text(
                            text = "위 접근권한은 더 나은 서비스를 제공하기 위해 사용합니다.\n필수권한을 허용해야 서비스를 원활히 이용하실 수 있습니다.",
                            style = AppFonts.typography.caption1Regular,
                            color = ColorPalette.Tone04,
                            textAlign = TextAlign.Companion.Center,
                            modifier = Modifier.Companion.padding(start = 20.dp, end = 20.dp, bottom = 16.dp).fillMaxWidth()
                        )

                        // A new SettingActions is built on every recomposition and handed over as
                        // the click function. The cast on settingsLauncher is unchecked at
                        // runtime, so the caller must supply a launcher whose input is an Intent.
                        app.login.ui.ActionButton(
                            title = "확인",
                            backgroundColor = Color.Companion.Black,
                            textColor = Color.Companion.White,
                            onClick = SettingActions(context, coroutineScope, settingsLauncher as ManagedActivityResultLauncher<Intent, *>, authService, navController, userId),
                            modifier = Modifier.Companion.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                        )
                    }

                    // Step 2 shows no option items. The title has no bottom padding, so the 12 dp
                    // top padding of the text below sets the gap between them.
                    stepState.value == 2 -> {
                        Text(text = "권한을 거부할 경우\n원활한 서비스 이용이 불가합니다.",
                            style = AppFonts.typography.titleBold,
                            color = Color.Companion.Black,
                            textAlign = TextAlign.Companion.Center,
                            modifier = Modifier.Companion.padding(start = 20.dp, end = 20.dp, top = 40.dp).fillMaxWidth()
                        )
                        Text(text = "설정 버튼을 클릭 후, 권한 영역에서\n필요 권한을 허용해주세요.",
                            style = AppFonts.typography.caption1Regular,
                            color = ColorPalette.Tone04,
                            textAlign = TextAlign.Companion.Center,
                            modifier = Modifier.Companion.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 16.dp).fillMaxWidth()
                        )

                        // The settings button runs SignUpGoogleAction with signInLauncher cast to
                        // an Intent-to-ActivityResult launcher, under the same unchecked-cast rule
                        // as step 1.
                        app.login.ui.ActionButton(
                            title = "설정",
                            backgroundColor =  Color.Companion.Black,
                            textColor = Color.Companion.White,
                            onClick = SignUpGoogleAction(context, signInLauncher as ManagedActivityResultLauncher<Intent, ActivityResult>, 1),
                            modifier = Modifier.Companion.padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                        )
                    }
                    else -> {}
                }
                }
    }
}
