/*
 * Builds the onboarding permission screen. It creates the data store, a fully expanded bottom
 * sheet whose value changes are checked by NeverDismissSheet, a page counter and three
 * activity-result launchers, then hands all of them to SettingSheetContent2, which renders inside
 * a Surface. The launcher callbacks and the sheet content share currentPage, and back presses go
 * to NavigationAction instead of the default handling.
 */
package app.signin

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.fortune.StateUpdateLambda
import app.ops.TensorUtils
import app.prefs.UserInfoDataStoreProvider
import app.prefs.UserRepository
import com.melsanix.voca.inapp.benefit.NavigationAction
import com.melsanix.voca.inapp.home.setting.SettingSheetContent2

object OnboardingScreen {

    @Composable
    fun Content(navController: NavController, appVersionName: String) {
        val context = LocalContext.current
        val dataStore = UserRepository(
            UserInfoDataStoreProvider.getUserInfoDataStore(context)
        )

        TensorUtils.trackScreen(
            tracker = SignUpPermissionAnalyticsLogger
        )

        val scope = rememberCoroutineScope()
        val modalSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded, // ⬅️ 최초 완전 확장
            confirmValueChange = NeverDismissSheet,
            skipHalfExpanded = true                   // ⬅️ 절반 확장 상태 건너뜀
        )
        // This page index is shared by the sheet content and the launcher callbacks, and it starts
        // at 0.
        val currentPage = remember { mutableStateOf(0) }


        // The requested set narrows with the SDK level. API 33 and above adds POST_NOTIFICATIONS,
        // API 30 to 32 asks for READ_PHONE_NUMBERS and READ_PHONE_STATE, and API 29 or lower asks
        // only for READ_PHONE_STATE, because the check is strictly greater than Q.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.READ_PHONE_STATE
            )
        } else {
            arrayOf(Manifest.permission.READ_PHONE_STATE)
        }

        val requestPermissionsLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            remember(currentPage) {
                // The result callback is remembered against currentPage, so the launcher keeps one
                // callback instance across recompositions. The unchecked cast lets an Int state go
                // where MutableState<Any?> is expected.
                StateUpdateLambda(currentPage as MutableState<Any?>, 2)
            }
        )
        // Both StartActivityForResult launchers use the same handler class and differ only in its
        // last argument: 0 here and 1 for the battery-optimization launcher.
        val postNotifications     = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()  ,
            PermissionResultHandler(context,scope,dataStore,navController,appVersionName,currentPage,0)
        )
        val batteryOptimizationLauncher   = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(context,scope,dataStore,navController,appVersionName,currentPage,1))

        BackHandler(onBack = NavigationAction(navController,11)  )

        Surface(content = { SettingSheetContent2(
            modalSheetState,
            currentPage,
            requestPermissionsLauncher,
            permissions,
            context,
            scope,
            postNotifications,
            dataStore,
            navController ,
            appVersionName,
            batteryOptimizationLauncher)
            .content() }
        )
    }

}
