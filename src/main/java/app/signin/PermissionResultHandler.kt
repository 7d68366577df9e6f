package app.signin

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.prefs.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Back from a system settings page of the permission onboarding. Mode 0 (the overlay settings of
 * step 1) goes on to sign-up through [CollectEventsEffect] once the overlay is allowed; mode 1 (the
 * app settings of step 2) moves to step 1 once the runtime permissions are granted, else stays on
 * step 2.
 */
class PermissionResultHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val dataStore: UserRepository,
    private val navController: NavController,
    private val token: String,
    private val currentPage: MutableState<Int>,
    private val mode: Int,
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        when (mode) {
            0 -> {
                if (Settings.canDrawOverlays(context)) {
                    scope.launch { CollectEventsEffect(dataStore, navController, token) }
                }
            }
            else -> currentPage.value = if (runtimePermissionsGranted()) 1 else 2
        }
    }

    private fun runtimePermissionsGranted(): Boolean {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        } else {
            arrayOf(Manifest.permission.READ_PHONE_STATE)
        }
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }
}
