/*
 * Routes home-screen click events, received as a function call, to navigation, analytics logging,
 * toasts or a coroutine. Close events call onClose, route events navigate by name, menu items go
 * through handleMenuItem, and wrapper events log an optional label and then open their click
 * action through navigateFromEvent on the given scope. The roulette and to-you menu entries only
 * proceed when inputState holds a non-blank value; otherwise a toast explains the block. With a
 * null navController the direct navigate calls do nothing, while logging and toasts still happen.
 */
package app.home.alarm

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.share.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.R
import com.melsanix.voca.inapp.post.navigateToWriteDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeEventHandler(
    private val onClose: () -> Unit,
    private val navController: NavController?,
    private val analytics: FirebaseAnalytics,
    private val context: Context,
    private val scope: CoroutineScope,
    private val inputState: State<String?>,
    private val tokenState: State<String?>,
) : (ClickHandler) -> Unit {

    override fun invoke(event: ClickHandler) {
        when (event) {
            is ClickHandler.MissionContentLambda -> {
                onClose()
            }
            is ClickHandler.RouteAction -> navController?.navigate(event.routeName)
            is ClickHandler.MenuItemAction -> handleMenuItem(event)
            is ClickActionWrapper -> {
                // A null label skips the analytics event, but the click action is still opened.
                if (event.label != null) {
                    AnalyticsLogger.log(FirebaseAnalytics.getInstance(context)) {
                        param(FirebaseAnalytics.Param.CONTENT_TYPE, event.label)
                    }
                }
                // Opening the link is a suspend call, so it runs in a coroutine on scope, and
                // invoke returns before any navigation takes place.
                scope.launch {
                    navigateFromEvent(context, navController, event)
                }
            }
        }
    }

    private fun handleMenuItem(event: ClickHandler.MenuItemAction) {
        when (event.menuItem) {
            // 혜택
            MenuItem.BENEFIT -> {
                AnalyticsLogger.log(analytics, MenuBenefitClick)
                navController?.navigate("BenefitPage")
            }
            // 룰렛
            MenuItem.ROULETTE -> {
                AnalyticsLogger.log(FirebaseAnalytics.getInstance(context), RouletteClick)
                val enter = inputState.value
                // isNullOrBlank treats null, empty and whitespace-only input alike, so a value of
                // " " shows the blocking toast instead of opening the roulette.
                if (!enter.isNullOrBlank()) {
                    var token = tokenState.value
                    // appendQueryParameter percent-encodes the token value as it builds the
                    // complete roulette URL string.
                    val url = Uri.parse("https://roulette.example/event002/oriRouletteEnter")
                        .buildUpon()
                        .appendQueryParameter("token", token)
                        .build()
                        .toString()

                    // Uri.encode escapes the whole URL, so its slashes and query characters stay
                    // inside one segment of the WebView route, which is followed by a fixed title
                    // segment.
                    navController?.navigate("WebView/${Uri.encode(url)}/예제룰렛")
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.sign_type_anonymous_event_blocking_message_roulette),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            MenuItem.TO_YOU -> {
                AnalyticsLogger.log(FirebaseAnalytics.getInstance(context), ToYouClick)
                val enter = inputState.value
                // Uses the same non-blank input rule as the roulette entry before opening the
                // default write screen.
                if (!enter.isNullOrBlank()) {
                    navController?.let { it.navigateToWriteDefault() }
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.sign_type_anonymous_event_blocking_message_post_to_you),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // 친구초대하기
            MenuItem.INVITE_FRIENDS -> {
                navController?.navigate("InviteFriends")
            }
            // 사용 방법
            MenuItem.USE_MANUAL -> {
                val url = "https://manual.example/android-guide"
                // Builds the same WebView route shape as the roulette entry: the encoded URL, then
                // a title segment.
                navController?.navigate(
                    "WebView/${Uri.encode(url)}/예제앱 사용방법"
                )
            }
            MenuItem.SHOPPING -> {
                navController?.navigate("Shopping")
            }
            // 쿠폰함
            MenuItem.COUPON -> {
                navController?.navigate("Coupon")
            }
        }
    }
}
