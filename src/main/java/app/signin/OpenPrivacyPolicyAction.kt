/*
 * Opens the privacy policy in the WebView route, passing the URL-encoded address and a Korean
 * title as path segments.
 */
package app.signin

import androidx.navigation.NavController
import java.net.URLEncoder

internal class OpenPrivacyPolicyAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        if (navController != null) {
            // The address is encoded so its slashes and colon stay inside one route segment.
            navController.navigate(
                "WebView/" + URLEncoder.encode(
                    "https://www.wordapp.example/privacy"
                ) + "/개인정보처리방침"
            )
        }
    }
}
