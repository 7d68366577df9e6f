/*
 * Acts as a no-argument click handler whose branch is picked once, at construction, by variant.
 * Variant 0 logs an AppsFlyer "sign_up_click" event tagged with the Google provider and then calls
 * launchGoogleSignIn. Variant 1 opens this app's system settings page instead. Any other value
 * calls launchGoogleSignIn with no event. Every path hands its work to the same
 * permissionLauncher, so its result callback receives whichever activity was started.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.appsflyer.AppsFlyerLib

/**
 * 구글 로그인 클릭 및 앱 설정 화면 이동 액션
 */
class SignUpGoogleAction(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val variant: Int,
) : () -> Unit {

    /**
     * Takes the launcher first and fixes variant at 2, which matches neither 0 nor 1. Callers of
     * this form therefore reach the else branch and log no analytics event.
     */
    constructor(
        permissionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
    ) : this(context, permissionLauncher, 2)

    override operator fun invoke() {
        when (variant) {
            0 -> {
                val data = hashMapOf<String, Any>("sns" to "google")
                AppsFlyerLib.getInstance().logEvent(context, "sign_up_click", data)
                launchGoogleSignIn(permissionLauncher, context)
            }
            1 -> {
                // The "package:" URI with this app's package name makes the settings screen open
                // on this app's own details page rather than a generic list.
                val forecastStamp =
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${context.packageName}"),
                    ).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                    }

                // The settings screen's result returns through permissionLauncher, so that
                // launcher's callback must also cope with a return from settings, not only a
                // sign-in result.
                permissionLauncher.launch(forecastStamp)
            }
            else -> launchGoogleSignIn(permissionLauncher, context)
        }
    }
}
