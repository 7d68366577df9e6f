/*
 * Checks the nickname page at "MyPageModify" in MainNavGraph for a signed-in user. The server's
 * current nickname is first copied to the local store so the field starts with it. A new value is
 * then set through the field's SetText semantics action and saved. The test waits for both the
 * tester's server record and the local nickname flow to hold the new value.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.SignedInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The nickname page that My page opens, in the main graph: a new nickname typed and saved reaches the server and the app's store. */
@RunWith(RobolectricTestRunner::class)
class MyPageModifyTest {

    @get:Rule
    val signedIn = SignedInRule()

    @Test
    fun aNicknameTypedAndSavedReachesTheServer() {
        val tester = signedIn.tester
        val users = UserRepository(signedIn.context.userInfoDataStore)
        // The local store is seeded with the server's nickname, so the field's starting text is
        // known.
        runBlocking { users.saveNickname(tester.nickname) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    val nav = rememberNavController()
                    NavHost(nav, "MyPageModify", builder = MainNavGraph(nav, remember { mutableStateOf(null to null) }))
                }
            }
            // The launch and the new content are settled before any node is queried.
            ShadowLooper.idleMainLooper()
            val screen = OnScreen(scenario)
            // This queries again on each call and takes the first node that accepts SetText, so it
            // always returns the current field.
            fun field() = screen.nodes().first { SemanticsActions.SetText in it.config }
            // Waiting for the stored nickname to show makes the edit come after the page has
            // filled the field.
            screen.waitUntil("the stored nickname") { field().config.getOrNull(SemanticsProperties.EditableText)?.text == tester.nickname }
            val field = field()
            // The action runs on the main thread through onActivity. The `!!` fails if the node
            // has no SetText action.
            scenario.onActivity { field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("새닉네임")) }
            screen.click("저장")

            screen.waitUntil("the server's nickname") { tester.nickname == "새닉네임" }
            // Saving must also write the new nickname to the local user store, not only to the
            // server.
            screen.waitUntil("the stored nickname") { runBlocking { users.nicknameFlow.first() } == "새닉네임" }
        }
    }
}
