package com.melsanix.voca.inapp.home.setting

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.SignedInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** My page in the main graph: logging out and withdrawing end the session on the server and go to the login page. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    @get:Rule
    val signedIn = SignedInRule()

    private fun onMyPage(test: (OnScreen, NavHostController, String) -> Unit) {
        // The "kakao" sign-in type is stored before launch, matching the provider under which the
        // tester is looked up in the withdrawal test.
        runBlocking { UserRepository(signedIn.context.userInfoDataStore).saveSnsTypeValue("kakao") }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var nav: NavHostController
            scenario.onActivity {
                it.setContent {
                    nav = rememberNavController()
                    // The pending pair is remembered so it survives recomposition.
                    NavHost(nav, "MyPage", builder = MainNavGraph(nav, remember { mutableStateOf(null to null) }))
                }
            }
            // Lets the first composition finish before the test queries any nodes.
            ShadowLooper.idleMainLooper()
            test(OnScreen(scenario), nav, signedIn.token)
        }
    }

    @Test
    fun logoutEndsTheSessionAndGoesToLogin() = onMyPage { screen, nav, token ->
        screen.click("로그아웃")
        // The first click brings up a second control with the same label; index 1 is that second
        // match in walk order.
        screen.click("로그아웃", 1)

        screen.waitUntil("the server's logout") { token !in signedIn.standIn.store.tokens }
        screen.waitUntil("the login page") { nav.currentDestination?.route == "Login" }
    }

    @Test
    fun withdrawalRemovesTheUserAndGoesToLogin() = onMyPage { screen, nav, _ ->
        screen.click("탈퇴하기")
        screen.waitUntil("the withdrawal page") { nav.currentDestination?.route == "SecessionPage" }
        // On SecessionPage the same label appears again: this click opens the sheet, and the next
        // one picks the sheet's matching button.
        screen.click("탈퇴하기")
        screen.click("탈퇴하기", 1)

        // Withdrawal removes the user registered under provider id "kakao-tester".
        screen.waitUntil("the server's withdrawal") { signedIn.standIn.store.userByProvider("kakao-tester") == null }
        screen.waitUntil("the login page") { nav.currentDestination?.route == "Login" }
    }

    @Test
    fun backClosesTheWithdrawalSheetAndStaysOnThePage() = onMyPage { screen, nav, _ ->
        screen.click("탈퇴하기")
        screen.waitUntil("the withdrawal page") { nav.currentDestination?.route == "SecessionPage" }
        screen.click("탈퇴하기")
        // Waits for the sheet, since back must act on an open sheet.
        screen.waitUntil("the withdrawal sheet") { screen.sheetOpen() }

        screen.back()

        screen.waitUntil("the sheet to close") { !screen.sheetOpen() }
        // Back dismissed only the sheet; the page stayed on the back stack.
        assertEquals("SecessionPage", nav.currentDestination?.route)
    }
}
