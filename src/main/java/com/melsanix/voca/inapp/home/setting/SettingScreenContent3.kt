/*
 * Renders the my-page settings screen as a composable lambda that captures the navigation
 * controller, login-code state, user repository, context, coroutine scope and bottom-sheet state;
 * callers must invoke the returned lambda inside composition. A full-screen Box stacks a top
 * column over a column anchored to the bottom. The top column holds the profile image, the
 * nickname, the studying-category chip, the referral code row, and the email and phone rows. Every
 * shown value comes from repository flows collected with collectAsStateWithLifecycle. codeState
 * picks the layout: a non-empty value shows the edit badge, account rows and logout/withdraw
 * buttons, while null or empty shows a warning bubble and login buttons.
 */
package com.melsanix.voca.inapp.home.setting

import app.ui.actions.DispatchLambda as ContextStateAction
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.RotatedDot
import app.prefs.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.AppFonts
import app.theme.ColorPalette
import app.login.ui.ActionButton
import app.login.ui.LoginButtons
import app.login.ui.ProfileImage
import app.login.ui.TopBarWithBack

/**
 * Builds the content of the my-page screen: profile, referral code, account data
 * for members, and logout/withdraw or the non-member notice at the bottom.
 */
fun SettingScreenContent3(
    navController: NavController,
    codeState: State<String?>,
    settingsViewModel: UserRepository,
    context: Context,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White)
    ) {
        // The top column is not scrollable, so its items stack in a fixed order from the top bar
        // down, and the bottom-anchored column declared later in the same Box can meet them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The back handler is a NavigateBackAction instance built from navController and 4,
            // and it is recreated each time this lambda recomposes.
            TopBarWithBack(title = "마이페이지", onBack = NavigateBackAction(navController, 4))

            // clickable comes after size, so the tap target is exactly the 100dp square. The
            // avatar and the name row both act on codeState, but through two different action
            // classes: Guarded here and Checked below.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .size(100.dp)
                    .clickable(onClick = NavigateToMyPageModifyGuarded(navController, codeState))
            ) {
                // Starts as null, so ProfileImage gets no path until profileImgFlow emits.
                // Collection follows the lifecycle and pauses while the screen is below STARTED.
                val profileImgPath by settingsViewModel.profileImgFlow.collectAsStateWithLifecycle(null)
                // RoundedCornerShape(50) means 50 percent corners, which turns the 100dp square
                // into a circle. The background comes after clip, so the Tone04 fill is circular
                // too.
                ProfileImage(
                    modifier = Modifier
                        .size(100.dp)
                        .clip(RoundedCornerShape(50))
                        .background(ColorPalette.Tone04),
                    profileImg = profileImgPath
                )
            }

            // padding comes before clickable, so the 20dp side and top margins are outside the tap
            // area. Only the inner row reacts to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .clickable(onClick = NavigateToMyPageModifyChecked(navController, codeState)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The initial value is "", yet the text still goes through ?: "", so nicknameFlow
                // can emit null, and null renders as empty text.
                val nicknameOrNameGet by settingsViewModel.nicknameFlow.collectAsStateWithLifecycle("")
                Text(
                    text = nicknameOrNameGet ?: "",
                    modifier = Modifier.padding(end = 4.dp),
                    color = Color.Black,
                    style = AppFonts.typography.titleBold
                )
                // the edit badge is shown only for signed-in members
                if (!codeState.value.isNullOrEmpty()) {
                    // A 24dp Tone05 circle with a 12dp icon centered in it. The badge is
                    // decoration only, with a null contentDescription, and taps are handled by the
                    // enclosing row.
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(RoundedCornerShape(50))
                            .background(ColorPalette.Tone05),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.item_edit),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = ColorPalette.Tone09
                        )
                    }
                }
            }

            // The chip's height is fixed at 28dp, and its width follows the text plus 12dp on each
            // side. clip comes before background and clickable, so both the fill and the ripple
            // keep the 20dp corners.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .height(28.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(ColorPalette.Tone07)
                    .clickable(onClick = NavigateToCategorySetting(navController)),
                contentAlignment = Alignment.Center
            ) {
                val studyingTitle by settingsViewModel.wordCategoryNameFlow.collectAsStateWithLifecycle("")
                // If wordCategoryNameFlow emits null, let skips the Text, and the chip stays an
                // empty 28dp rounded box.
                studyingTitle?.let { title ->
                    // long titles are cut to their first 8 characters
                    val shownTitle = if (title.length > 8) title.substring(0, 8) + "..." else title
                    // For example, a 12-character title "ABCDEFGHIJKL" becomes "ABCDEFGH..." and
                    // shows as "ABCDEFGH... 공부 중". A title of exactly 8 characters is kept whole,
                    // with no ellipsis.
                    Text(
                        text = "$shownTitle 공부 중",
                        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                        color = Color.Black,
                        style = AppFonts.typography.caption1Medium
                    )
                }
            }

            // The row draws a 1dp Tone05 outline with 10dp corners at a fixed 50dp height. The
            // code text, given weight(1f), fills the space between the label and the icon and is
            // right-aligned.
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                    .height(50.dp)
                    .border(1.dp, ColorPalette.Tone05, RoundedCornerShape(10.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "추천인 코드",
                    modifier = Modifier.padding(start = 20.dp),
                    color = ColorPalette.Tone04,
                    style = AppFonts.typography.caption1Medium
                )
                // Kept as a State object rather than a delegated value because the same State is
                // handed to the action under the icon, not just its current string.
                val referralCodeState = settingsViewModel.referralCdFlow.collectAsStateWithLifecycle("")
                Text(
                    text = referralCodeState.value ?: "",
                    modifier = Modifier
                        .padding(start = 10.dp, end = 8.dp)
                        .weight(1f),
                    color = Color.Black,
                    textAlign = TextAlign.End,
                    style = AppFonts.typography.body1Bold
                )
                // Only this icon is tappable in the row, and its 20dp end padding sits outside the
                // tap area. Each tap builds a new ContextStateAction from 8, context and
                // referralCodeState and invokes it at once.
                Icon(
                    painter = painterResource(R.drawable.item_copy),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .clickable { ContextStateAction(8, context, referralCodeState)() },
                    tint = Color.Black
                )
            }

            // account details are shown only for signed-in members
            if (!codeState.value.isNullOrEmpty()) {
                // The email row puts its label on the left and its value right-aligned in the
                // remaining width. Its 20dp top padding separates it from the referral row, while
                // the phone row has none, so the two 56dp rows sit back to back.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                        .height(56.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "메일 주소",
                        color = ColorPalette.Tone04,
                        style = AppFonts.typography.body1Regular
                    )
                    // Same nullable handling as the nickname: the initial value is "", and null
                    // emissions render as empty text.
                    val email by settingsViewModel.emailFlow.collectAsStateWithLifecycle("")
                    Text(
                        text = email ?: "",
                        modifier = Modifier.weight(1f),
                        color = Color.Black,
                        textAlign = TextAlign.End,
                        style = AppFonts.typography.body1Regular
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .height(56.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "핸드폰 번호",
                        color = ColorPalette.Tone04,
                        style = AppFonts.typography.body1Regular
                    )
                    // phoneNumberFlow is read only while the member branch is composed, so
                    // non-members never collect it; the same holds for emailFlow above.
                    val phoneNumber by settingsViewModel.phoneNumberFlow.collectAsStateWithLifecycle("")
                    Text(
                        text = phoneNumber ?: "",
                        modifier = Modifier.weight(1f),
                        color = Color.Black,
                        textAlign = TextAlign.End,
                        style = AppFonts.typography.body1Regular
                    )
                }
            }
        }

        // Anchored with align(BottomCenter) and declared after the top column, so it is drawn
        // above that column where they overlap. Its children are start-aligned unless they
        // re-center themselves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.Start
        ) {
            // Reading codeState.value here during composition means a change to the login code
            // recomposes the lambda and swaps the member buttons for the non-member notice, or
            // back.
            if (!codeState.value.isNullOrEmpty()) {
                // sheetState.show() is a suspend function that animates the sheet open, so it runs
                // in the passed scope. This button performs no logout itself; it only opens the
                // sheet.
                ActionButton(
                    modifier = Modifier.padding(bottom = 12.dp),
                    backgroundColor = ColorPalette.Tone05,
                    title = "로그아웃",
                    textColor = Color.Black,
                    textStyle = AppFonts.typography.buttonTitleBold,
                    onClick = { scope.launch { sheetState.show() } }
                )
                // White background with Tone09 text sets it apart from the grey logout button. Its
                // click handler is a NavigateToSecessionAction built from navController.
                ActionButton(
                    modifier = Modifier,
                    backgroundColor = Color.White,
                    title = "탈퇴하기",
                    textColor = ColorPalette.Tone09,
                    textStyle = AppFonts.typography.buttonTitleBold,
                    onClick = NavigateToSecessionAction(navController)
                )
            } else {
                // align(CenterHorizontally) overrides the parent column's Start alignment for this
                // group only, centering the bubble over the login buttons.
                Column(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This black box with 10dp corners forms the body of the speech bubble, and
                    // the RotatedDot drawn after it serves as the tail.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.Black),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The \n splits the warning into two centered lines inside the 20dp by
                            // 12dp padded bubble.
                            Text(
                                text = "비회원으로 앱을 사용하는 경우,\n캐시 및 학습 데이터가 사라질 수 있어요!",
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                style = AppFonts.typography.caption1Regular
                            )
                        }
                    }
                    // tail of the notice bubble, pointing down
                    RotatedDot(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 4.dp),
                        rotation = 180f,
                        color = Color.Black
                    )
                }
                // Login buttons receive context and navController and sit directly below the
                // bubble, whose downward tail points at them.
                LoginButtons(Modifier, context, navController)
            }
        }
    }
}
