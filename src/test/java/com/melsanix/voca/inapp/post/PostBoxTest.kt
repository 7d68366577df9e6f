package com.melsanix.voca.inapp.post

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import app.prefs.LockscreenSettingsStore
import app.prefs.lockscreenOffTimeDataStore
import backend.SignedInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The post box as the main graph opens it (a received card's link): its web page, script bridge and badge. */
@RunWith(RobolectricTestRunner::class)
class PostBoxTest {

    @get:Rule(order = 0)
    val signedIn = SignedInRule()

    private val token get() = signedIn.token

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the app's nav graph, opens the inbox at [cardId] and waits until its WebView has loaded with the token. */
    private fun openInbox(cardId: Int): WebView {
        lateinit var nav: NavHostController
        compose.runOnUiThread {
            compose.activity.setContent {
                nav = rememberNavController()
                NavHost(nav, "Splash", builder = MainNavGraph(nav, remember { mutableStateOf<Pair<String?, String?>>(null to null) }))
            }
        }
        compose.waitForIdle()
        compose.runOnUiThread { nav.navigateToInbox(cardId) }

        val webView = { webViews(compose.activity.window.decorView).firstOrNull() }
        compose.waitUntil(30_000) { shadowOf(webView() ?: return@waitUntil false).lastLoadedUrl?.contains("token=$token") == true }
        return webView()!!
    }

    @Test
    fun theInboxLoadsWithTokenAndCardAndItsBridgeShowsTheReceivedCount() {
        signedIn.standIn.store.postCardsReceived.set(3)
        val webView = openInbox(7)
        assertEquals("https://postcard.example/inbox?token=$token&card_id=7", shadowOf(webView).lastLoadedUrl)

        // The page tells the app it shows the write page: the title and the received cards' badge.
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as PostcardBridge
        compose.runOnUiThread { bridge.notiPageState("writePostcard") }
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("카드 쓰기")).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("3")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun withTheLockScreenOffAReadCardOpensTheSheetAskingToTurnItOn() {
        // The store outlives the test: it is switched back on at the end, for the other cases.
        val lockscreen = LockscreenSettingsStore(compose.activity.lockscreenOffTimeDataStore)
        runBlocking { lockscreen.setDisabled(true) }
        val webView = openInbox(7)
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as PostcardBridge
        compose.runOnUiThread { bridge.notiPageState("readPostcard") }
        try {
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("잠금화면을 켜고 편지를 받아 보세요")).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            runBlocking { lockscreen.setDisabled(false) }
        }
    }
}
