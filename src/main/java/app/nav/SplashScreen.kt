/*
 * Shows the black splash layout and decides where the app goes next. On each composition it checks
 * whether the runtime permissions and overlay access are granted, then passes that flag, the
 * tutorial store, the user repository and the view model to a routing coroutine that runs once.
 * Two view model flows, navigationTarget and isLoading, are collected; when either reports a
 * result, the screen opens the home route with the mini-game tab and word-book header and clears
 * the back stack. On entry it also logs an app-open event and stops AgentService.
 */
package app.nav

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.appsflyer.AppsFlyerLib
import com.melsanix.voca.R
import com.melsanix.voca.inapp.splash.SplashViewModel
import app.ops.TensorUtils
import app.theme.AppFonts
import app.prefs.UserRepository
import app.prefs.UserTutorialStore
import app.prefs.userInfoDataStore
import app.prefs.userTutorialDataStore

@Composable
fun SplashScreen(navController: NavController? = null) {
    val context = LocalContext.current
    TensorUtils.trackScreen { }
    LaunchedEffect(Unit) {
        // Appsflyer 이벤트 수집
        AppsFlyerLib.getInstance().logEvent(context, "app_open", null)
    }


    // The navigationTarget and isLoading flows of this view model drive the two navigation effects
    // below.
    val viewModel = androidx.hilt.navigation.compose.hiltViewModel<SplashViewModel>()

    // Built again on every recomposition rather than remembered; the routing effect below sees
    // only the instances from the first composition because its key is Unit.
    val tutorialStore = UserTutorialStore(context.userTutorialDataStore)

    val userStore = context.userInfoDataStore
    val userRepository = UserRepository(userStore)

    // 권한체크 확인 (전화번호 권한, 전화 권한, 그리고 오버레이 권한 확인)
    val check = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        // On API 33 and up, check is true only when the notification, phone number and phone state
        // permissions and overlay access are all granted; if any one is missing, it is false.
        when {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_NUMBERS
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED && Settings.canDrawOverlays(context) && Settings.canDrawOverlays(
                context
            ) -> {
                true
            }

            else -> {
                false
            }
        }
    } else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
        // API 30 to 32 (strictly above Q, which is 29) need the same grants except the
        // notification permission.
        when {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_NUMBERS
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED && Settings.canDrawOverlays(context) && Settings.canDrawOverlays(
                context
            ) -> {
                true
            }

            else -> {
                false
            }
        }
    } else {
        // API 29 and below need only phone state and overlay access, so a device with those two
        // granted gives check = true.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED && Settings.canDrawOverlays(context)
        ) {
            true
        } else {
            false
        }
    }

    LaunchedEffect(Unit) {
        // Stops AgentService once, when the splash first appears; the N guard limits this to API
        // 24 and up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            context.stopService(Intent(context, AgentService::class.java))
        }
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val navigationTargetState = viewModel.navigationTarget.collectAsStateWithLifecycle()
    // Keyed on the collected value, so the effect runs again each time the value changes; it
    // navigates only when the value is non-null.
    LaunchedEffect(navigationTargetState.value) {
        if (navigationTargetState.value != null) {
            val homeRoute = Screen.MainHome.createRoute(
                tab = HomeTab.MINI_GAME,
                headerType = HomeHeaderType.WORD_BOOK
            )
            // navController defaults to null, and then the safe call makes navigation a no-op.
            navController?.navigate(homeRoute) {
                // Popping up to 0 inclusively removes every entry, so Back from home leaves the
                // app instead of returning to the splash.
                popUpTo(0) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    val shouldMoveToMain = viewModel.isLoading.collectAsStateWithLifecycle()
    // A true isLoading also leads home: SplashUserInfoLoader emits true after a failed user info
    // load, so success and failure of that load end on the same route.
    LaunchedEffect(shouldMoveToMain.value) {
        if (shouldMoveToMain.value) {
            val homeRoute = Screen.MainHome.createRoute(
                tab = HomeTab.MINI_GAME,
                headerType = HomeHeaderType.WORD_BOOK
            )
            navController?.navigate(homeRoute) {
                popUpTo(0) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    // Runs once. It routes the user to the tutorial, the login or the permission pages, and with
    // a saved session and every permission granted it logs in again, which the view model flows
    // above turn into the home route.
    LaunchedEffect(Unit) {
        // check, the stores and the view model are captured from the first composition and are not
        // re-read later.
        SplashRoutingCoroutine(tutorialStore, userRepository, navController, check, viewModel, context).run()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        // Fixed four-line greeting in white, 24sp on a 34sp line height, inset 102dp from the top
        // and 48dp from the start.
        Text(
            text = "하루 3분,\n어제보다\n더 나은 나를\n만들어가요.",
            modifier = Modifier.padding(top = 102.dp, start = 48.dp),
            style = AppFonts.typography.body1Regular.copy(
                fontSize = 24.sp,
                lineHeight = 34.sp,
                fontWeight = FontWeight(400),
                color = Color.White,
            )
        )

        // The logo and logo text stack at the bottom-left, with 60dp bottom padding that matches
        // the image at the bottom-right.
        Column(
            modifier = Modifier
                .padding(start = 48.dp, bottom = 60.dp)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                modifier = Modifier.size(48.dp),
                painter = painterResource(id = R.drawable.splash_logo),
                contentDescription = null
            )

            Image(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(64.dp),
                painter = painterResource(id = R.drawable.tutorial_logo_text),
                contentDescription = null
            )
        }
        Image(
            modifier = Modifier
                .padding(end = 40.dp, bottom = 60.dp)
                .size(64.dp)
                .align(Alignment.BottomEnd),
            painter = painterResource(id = R.drawable.splash_text),
            contentDescription = null
        )
    }
}
