/*
 * Draws the login screen's two sign-in buttons at the bottom of its area. The Kakao button goes
 * straight to LoginClickHandler with a permissions flag worked out during composition. The Google
 * button starts an activity through an activity-result launcher, and ScreenEventHandler handles
 * the answer with the same view model, repository, scope and result holder. The view model,
 * repository and scope are made here so that both paths share them.
 */
package app.login.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.fortune.ScreenEventHandler
import com.melsanix.voca.lockscreen.IconTextButton
import app.login.SignUpGoogleAction
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import app.theme.ColorPalette
import com.melsanix.voca.R
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlin.jvm.internal.Ref


@Composable
fun LoginButtons(modifier: Modifier, context: Context, controller: NavController?) {
    // True only when every check for the device's API level passes, so one missing grant makes it
    // false; it is worked out at composition, so a grant made later counts only after a
    // recomposition.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // API 33 and up: notifications, phone numbers, phone state and drawing over other apps
        // must all be allowed.
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) &&
                Settings.canDrawOverlays(context)
    }
    // SDK 30 (Android 11) 이상의 경우
    else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) &&
        Settings.canDrawOverlays(context)
    }
    // SDK 29 이하인 경우에는 READ_PHONE_NUMBERS 없이 READ_PHONE_STATE 권한만 확인
    else {
        // Example: on API 29, a device with READ_PHONE_STATE granted but no overlay permission
        // gets false.
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
        Settings.canDrawOverlays(context)

    }

    // Hilt returns the instance held by the nearest ViewModelStoreOwner, so recompositions reuse
    // one view model.
    val viewModel = hiltViewModel<LoginViewModel>()
    // Not remembered: each recomposition wraps the datastore in a new UserRepository.
    val userRepository = UserRepository(context.userInfoDataStore)
    // Work launched in this scope is cancelled when LoginButtons leaves the composition.
    val scope = rememberCoroutineScope()

    // Holder shared with the activity result handler
    val resultHolder = Ref.ObjectRef<String>()
    // Registered during composition, as the launcher must be; the Google button only launches it,
    // and the result reaches ScreenEventHandler.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScreenEventHandler(context, controller, userRepository, viewModel, resultHolder, scope)
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Companion.TopStart
    ) {

        // Aligned BottomCenter inside the TopStart box, which puts the buttons at the bottom of
        // the given area.
        Column(
            modifier = Modifier.align(Alignment.Companion.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            IconTextButton(
                icon = R.drawable.kakao,
                text = "카카오로 시작하기",
                color = Color.Black,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        ColorPalette.Tone17
                    ),
                onClick = LoginClickHandler(context, viewModel, permissions, controller, scope, userRepository)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Unlike the Kakao button, the Google button gets no permissions flag; its path goes
            // through the launcher.
            IconTextButton(
                icon = R.drawable.google_logo,
                text = "Google로 시작하기",
                color = Color.Black,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        Color.White
                    ).border(
                        width = 1.dp,
                        color = ColorPalette.Tone07,
                        shape = RoundedCornerShape(10.dp)
                    ),
                onClick = SignUpGoogleAction(launcher, context)
            )

        }


    }
}
