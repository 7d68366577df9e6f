/*
 * Opens the terms of use in the WebView route, passing the URL-encoded address and a Korean title
 * as path segments.
 */
package app.signin

import androidx.navigation.NavController
import java.net.URLEncoder

internal class OpenTermsAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        // Without a NavController the tap does nothing.
        if (navController != null) {
            navController.navigate(
                "WebView/" + URLEncoder.encode(
                    "https://www.wordapp.example/policy"
                ) + "/이용약관"
            )
        }
    }
}
