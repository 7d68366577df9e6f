/*
 * Builds the sign-in screen as a modal bottom sheet layout: the sheet slot holds
 * SignUpSheetContent, and the main content shows a background image, a greeting and a set of login
 * buttons. Which buttons appear depends on the access token collected from accountModel. A null or
 * empty token shows Kakao, Google and Apple buttons plus a skip link. A token equal to "kakao"
 * shows only the Kakao button, and any other token shows none. Every click handler is an object
 * built from the parameters passed in, so the caller owns sheetState, scope, the launcher and
 * pendingState.
 */
package app.login

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.melsanix.voca.R
import com.melsanix.voca.inapp.login.LoginViewModel
import app.home.ClickActionLambda as PendingStateAction
import app.image.RemoteImage
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import app.fortune.SettingsActionLauncher
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.voca.lockscreen.IconTextButton
import kotlinx.coroutines.CoroutineScope

/**
 * signedIn is used twice: as skipLogin for the sheet content and as an argument to both Kakao
 * actions. pendingState is passed only to the Apple button's action.
 */
@Composable
fun SignInSheet(
    sheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    loginViewModel: LoginViewModel,
    accountModel: UserRepository,
    signedIn: Boolean,
    navController: NavController,
    context: Context,
    repository: LockscreenSettingsStore,
    googleSignInLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    pendingState: MutableState<Boolean>
) {
    // Only the top corners are rounded (36dp) and the bottom corners are square, so the sheet
    // rises with a curved top edge against the screen bottom.
    val roundedCorners85 = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
    ModalBottomSheetLayout(
        sheetContent = {
            with(SignUpSheetContent(
                coroutineScope = scope,
                sheetState = sheetState,
                loginViewModel = loginViewModel,
                loginCallbacks = accountModel,
                skipLogin = signedIn,
                navController = navController
            )) { invoke() }
        },
        sheetState = sheetState,
        sheetShape = roundedCorners85
    ) {
        val typography = AppFonts.typography
        val textStyle = typography.titleBold
        val textStyle2 = typography.body2Medium
        val subtitleRegular = typography.subtitle2Regular

        // Collect token with Lifecycle awareness
        val accessToken by accountModel.accessTokenFlow.collectAsStateWithLifecycle(null)

        // Until the token flow emits, accessToken holds the initial null, so the first frames show
        // the full set of sign-in buttons.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Drawn first so both columns overlay it. Crop scaling fills the whole box at the cost
            // of trimming the image edges.
            RemoteImage(
                model = R.drawable.background2,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // The greeting column is pinned to the top-start area by its padding (77dp from the
            // top, 30dp at the sides). It stays independent of the button column anchored at the
            // bottom.
            Column(
                modifier = Modifier
                    .padding(start = 30.dp, top = 77.dp, end = 30.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "똑똑! 당신의 학습의지를 깨워줄게요.\n공부한 만큼 캐시가 쌓일 거예요!",
                    color = Color.White,
                    style = textStyle
                )
                Spacer(modifier = Modifier.size(15.dp))
                // The extra line appears only when the token is exactly the string "kakao", the
                // same case that shows the lone Kakao button below.
                if (accessToken == "kakao") {
                    Text(
                        text = "꽝 없는 똑똑룰렛으로 당첨된 기프티콘을 받고 시작합니다.",
                        color = Color.White,
                        style = textStyle2
                    )
                }
            }
            // Aligned to BottomCenter inside the Box, so the buttons sit at the screen bottom
            // whatever the greeting's height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Null and empty tokens are handled the same. Because || short-circuits, isEmpty()
                // runs only once the token is known to be non-null.
                if (accessToken == null || accessToken!!.isEmpty()) {
                    // The last argument to SignUpKakaoAction is 0 here, while the "kakao" token
                    // branch passes 1. Every other argument is the same in both places.
                    IconTextButton(
                        icon = R.drawable.kakao,
                        text = "카카오로 시작하기",
                        color = Color.Black,
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(ColorPalette.Tone17),
                        onClick = SignUpKakaoAction(
                            context,
                            loginViewModel,
                            signedIn,
                            navController,
                            scope,
                            accountModel,
                            repository,
                            0
                        )
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    // Gets the launcher supplied by the caller, so the Google sign-in result is
                    // handled wherever that launcher was registered, not in this composable.
                    IconTextButton(
                        icon = R.drawable.google_logo,
                        text = "Google로 시작하기",
                        color = Color.Black,
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.White)
                            .border(1.dp, ColorPalette.Tone07, RoundedCornerShape(10.dp)),
                        onClick = SignUpGoogleAction(
                            context,
                            googleSignInLauncher,
                            0
                        )
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    // PendingStateAction is an import alias for ClickActionLambda. Of all the
                    // buttons, only this one receives pendingState.
                    IconTextButton(
                        icon = R.drawable.apple_logo,
                        text = "Apple로 시작하기",
                        color = Color.White,
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.Black),
                        onClick = PendingStateAction(1, context, pendingState)
                    )
                    Spacer(modifier = Modifier.size(34.dp))
                    // The skip link is plain text made clickable through its wrapping Box. Its
                    // handler gets the same scope and sheetState that the sheet layout uses.
                    Box(
                        modifier = Modifier.clickable(
                            onClick = SettingsActionLauncher(
                                scope,
                                sheetState,
                                7
                            )
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "가입 없이 일단 사용해볼게요!",
                            color = Color.White,
                            style = subtitleRegular,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                } else {
                    // A non-empty token other than "kakao" matches neither branch, so the bottom
                    // column then holds only the trailing spacer.
                    if (accessToken == "kakao") {
                        IconTextButton(
                            icon = R.drawable.kakao,
                            text = "카카오로 시작하기",
                            color = Color.Black,
                            modifier = Modifier
                                .padding(start = 20.dp, end = 20.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(ColorPalette.Tone17),
                            onClick = SignUpKakaoAction(
                                context,
                                loginViewModel,
                                signedIn,
                                navController,
                                scope,
                                accountModel,
                                repository,
                                1
                            )
                        )
                    }
                }
                // Runs in every branch, keeping 36dp of room below whatever buttons were drawn.
                Spacer(modifier = Modifier.size(36.dp))
            }
        }
    }
}
