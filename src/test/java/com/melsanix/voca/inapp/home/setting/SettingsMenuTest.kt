/*
 * Hosts SettingsScreen as the start destination of a NavHost that also registers the main graph,
 * so a row's navigate call resolves against the app's real routes. The test clicks two rows and
 * checks the route and arguments that each produces.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home pager's settings tab in front of the app's main graph: its rows open their pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun noticesOpenTheWebPageAndCashTheCashHistory() {
        // Captured from inside the composition, so the test can read the back stack afterwards.
        lateinit var nav: NavHostController
        compose.runOnUiThread {
            compose.activity.setContent {
                nav = rememberNavController()
                val pending = remember { mutableStateOf<Pair<String?, String?>>(null to null) }
                // The settings tab as the home pager shows it (page 3), in front of the main graph.
                NavHost(nav, "SettingsTab") {
                    composable("SettingsTab") { SettingsScreen(nav) }
                    // MainNavGraph returns a builder function, which is applied to this
                    // NavGraphBuilder to add its routes next to SettingsTab.
                    MainNavGraph(nav, pending)(this)
                }
            }
        }

        // Scrolled into view first, since the row may lie below the visible part of the list.
        compose.onNodeWithText("공지사항").performScrollTo().performClick()
        compose.waitForIdle()
        // currentDestination.route is the route template with its placeholders, not the filled-in
        // path.
        assertEquals("WebView/{uri}/{title}", nav.currentDestination?.route)
        assertEquals("공지사항", nav.currentBackStackEntry?.arguments?.getString("title"))

        // Pops back to the settings tab so the second row is on screen again.
        compose.runOnUiThread { nav.popBackStack() }
        compose.onNodeWithText("캐시 내역").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("CashHistory", nav.currentDestination?.route)
    }
}
