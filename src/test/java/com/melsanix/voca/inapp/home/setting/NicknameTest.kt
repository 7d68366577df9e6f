package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.SignedInRule
import backend.awaitOnMainLooper
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A nickname change through the settings view model of the app's DI graph: the server takes a
 * new nickname and the app stores it; a nickname someone else has is answered as a duplicate (3).
 */
@RunWith(RobolectricTestRunner::class)
class NicknameTest {

    @get:Rule
    val signedIn = SignedInRule()

    @Test
    fun aNewNicknameIsSavedAndATakenOneIsADuplicate() {
        val (context, tester, token) = Triple(signedIn.context, signedIn.tester, signedIn.token)
        val users = UserRepository(context.userInfoDataStore)
        // Only the generated nickname of this second "kakao" user is kept, so the second save uses
        // a name that another account holds.
        val other = signedIn.standIn.store.newUser("kakao", "kakao-other", null, null).nickname
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var model: SettingViewModel
            // Fetched under the explicit key "SettingViewModel"; ViewModelProvider returns the
            // instance stored under that key, and the test reads errorCode from it.
            scenario.onActivity { model = ViewModelProvider(it)["SettingViewModel", SettingViewModel::class.java] }
            // Main-dispatcher scope: the job's coroutines run only when the main looper is idled,
            // which awaitOnMainLooper does.
            val scope = CoroutineScope(Dispatchers.Main)
            // Builds a fresh job on each call, from the tester's current nickname, the requested
            // one and the token, and runs it at once with ().
            fun save(nickname: String) = NicknameSaveJob(
                mutableStateOf(tester.nickname), mutableStateOf(nickname), mutableStateOf(token), model, scope, users, context, NavController(context),
            )()

            save("새이름")
            awaitOnMainLooper("the saved nickname", 30_000) { runBlocking { users.nicknameFlow.first() } == "새이름" }
            assertEquals("새이름", tester.nickname)
            assertEquals("새이름", runBlocking { users.nicknameFlow.first() })

            // Collection starts on the Unconfined dispatcher, so it begins at once and is already
            // waiting before save(other) runs. withTimeout limits the wait to 30 s.
            val answer = CoroutineScope(Dispatchers.Unconfined).async { withTimeout(30_000) { model.errorCode.first() } }
            save(other)
            awaitOnMainLooper("the duplicate answer", 30_000) { answer.isCompleted }
            assertEquals(3, runBlocking { answer.await() })
            // The rejected name did not replace the first saved one on the server.
            assertEquals("새이름", tester.nickname)
        }
    }
}
