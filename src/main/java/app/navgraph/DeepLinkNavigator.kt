/*
 * Turns click actions into navigation on a NavController. dispatchLink chooses by clickType: "url"
 * goes to the graph's deep-link matching, "action" goes through navigateTo's table of destination
 * names, and "manual" uses clickData as a route. When a context is given, dispatchLink first reads
 * the user's sns type on an IO coroutine. If that value is null or blank, some destinations show a
 * toast instead of navigating. navigateTo maps each known name to a route; some branches clear the
 * back stack, build a web URL that carries the token, or save a deep-link key before opening
 * another page.
 */
package app.navgraph

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.prefs.RouteRepository
import app.prefs.UserRepository
import app.prefs.getRouteDataStore2
import app.prefs.getUserInfoDataStore
import com.melsanix.voca.R
import com.melsanix.voca.inapp.post.navigateToInbox
import com.melsanix.voca.inapp.post.navigateToWriteDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import clickaction.ClickActionData
import java.net.URLEncoder
import java.util.Locale

object DeepLinkNavigator {


    suspend fun navigateTo(context: Context?, navController: NavController, destination: String?, clickItemId: Int?) {
        val userRepository = UserRepository(getUserInfoDataStore(context))
        // The token is read for every destination, though only Roulette uses it. This read sits
        // outside the try, so a failure here reaches the caller.
        val userData = userRepository.accessTokenFlow.first()

        try {
            when (destination) {
                "LanreRix" -> navController.navigate("LanreRix")
                "StudyChart" -> navController.navigate("StudyChart")
                "ShoppingDetail" -> navController.navigate("Shopping")
                "ToyouDefault" -> navController.navigateToWriteDefault()
                "ToyouPostBox" -> navController.navigateToInbox(0)
                "ToyouPostCardDetail" -> navController.navigateToInbox(clickItemId ?: 0)
                "CouponDetail" -> navController.navigate(
                    "Home?tabDestination=couponPage",
                    navOptions {
                        // This pops the back stack down to the start destination, so Back from the
                        // coupon tab returns there rather than to earlier screens.
                        popUpTo(navController.graph.startDestinationId)
                    }
                )

                "StudyCategorySetting" -> {
                    navController.navigate("StudyCategorySetting")
                }

                "Roulette" -> {
                    val finalUri = Uri.parse("https://events.example/event002/oriRouletteEnter")
                        .buildUpon()
                        .appendQueryParameter("token", userData)
                        .build()
                    // Encoding lets the whole URL travel as one path segment of the WebView route.
                    // Its slashes, "?" and "=" become escapes, so they cannot split the route.
                    val encodedFinalUri = URLEncoder.encode(finalUri.toString())
                    navController.navigate("WebView/" + encodedFinalUri + "/\ub8f0\ub81b")
                }

                "CashHistory" -> navController.navigate("CashHistory")
                "InviteFriends" -> navController.navigate("InviteFriends")

                "horoscope" -> {
                    // Remember the requested page before opening the benefit page
                    RouteRepository(getRouteDataStore2(context)).dataStore.edit { preferences ->
                        preferences[stringPreferencesKey(StaticHelper.DEEP_LINK_KEY)] = "horoscope"
                    }
                    navController.navigate("BenefitPage")
                }

                "setting" -> {
                    navController.navigate(
                        "Home?tabDestination=setting",
                        navOptions {
                            popUpTo(navController.graph.startDestinationId)
                        }
                    )
                }

                else -> {
                    destination?.let {
                        runCatching {
                            // Unmatched names are tried as routes as they are. A route not in the
                            // graph makes navigate throw, and runCatching drops that failure, so
                            // nothing happens. launchSingleTop avoids stacking a second copy when
                            // that route is already on top.
                            navController.navigate(destination) {
                                launchSingleTop = true
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in the other branches are printed and swallowed, so a bad destination never
            // crashes the caller.
            e.printStackTrace()
        }
    }


    suspend fun dispatchLink(
        context: Context?,
        navController: NavController?,
        linkData: ClickActionData,
        handlerFactory: LinkHandlerFactory = DefaultLinkHandlerFactory()
    ) {
        if (navController == null) return

        val runLambda: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                // Lowercasing with Locale.ROOT makes "URL" and "url" match on any device locale. A
                // null clickType matches no branch, so nothing happens.
                val clickType = linkData.clickType?.lowercase(Locale.ROOT)
                val clickData = linkData.clickData
                when (clickType) {
                    "url".lowercase(Locale.ROOT) -> withContext(Dispatchers.Main) {
                        // navigate(Uri) needs a deep link declared in the graph. When none
                        // matches, runCatching drops the failure.
                        clickData?.let { runCatching { navController.navigate(Uri.parse(it)) } }
                    }

                    "action".lowercase(Locale.ROOT) ->
                        navigateTo(context, navController, clickData, linkData.clickItemId)

                    "manual".lowercase(Locale.ROOT) -> runCatching {
                        if (clickData != null) {
                            navController.navigate(clickData)
                        }
                    }
                }
            }
        }

        // Without a context the sns type cannot be read, so the link runs with no blocking check.
        if (context == null) {
            runLambda()
            return
        }


        // The check runs in a new scope that dispatchLink does not wait for. The call returns
        // before any navigation or toast.
        CoroutineScope(Dispatchers.IO).launch {
            val cash = UserRepository(getUserInfoDataStore(context)).snsTypeFlow.first()

            if (!cash.isNullOrBlank()) {
                runLambda()
            } else {
                // Some destinations are blocked here and show a message instead of navigating
                val clickData = linkData.clickData?.lowercase(Locale.ROOT)
                // The block looks only at clickData, whatever the clickType. For example,
                // clickData "ToyouPostBox" becomes "toyoupostbox", which matches and yields the
                // post-to-you message. Any other value gives null, and the link runs.
                val blockingMessage = when (clickData) {
                    "Roulette".lowercase(Locale.ROOT) ->
                        context.getString(R.string.sign_type_anonymous_event_blocking_message_roulette)

                    "ToyouDefault".lowercase(Locale.ROOT),
                    "ToyouPostBox".lowercase(Locale.ROOT),
                    "ToyouPostCardDetail".lowercase(Locale.ROOT) ->
                        context.getString(R.string.sign_type_anonymous_event_blocking_message_post_to_you)

                    else -> null
                }

                if (blockingMessage == null) {
                    runLambda()
                } else {
                    withContext(Dispatchers.Main) {
                        // A Toast has to be shown on the main thread, and this coroutine runs on
                        // IO.
                        Toast.makeText(context, blockingMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    }

    suspend fun openLink(context: Context?, navController: NavController?, linkData: ClickActionData) {
        // Uses the default handler factory.
        dispatchLink(context, navController, linkData)
    }
}
