package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.worker_repo_impl.file.tts.UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing a study category saves it on the server and starts the clean-up of cached TTS files. */
@RunWith(RobolectricTestRunner::class)
class StudyCategoryTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun aChosenCategoryIsSavedAndTheTtsCleanUpIsEnqueued() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tester = standIn.store.userByProvider("kakao-tester")!!
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var model: SettingViewModel
            scenario.onActivity { model = ViewModelProvider(it)[SettingViewModel::class.java] }
            var done = false
            val cleanUps = { WorkManager.getInstance(context).getWorkInfosByTag(UnManagingFromBeforeCurrentTimeTTSFileDeleteWorker::class.java.name).get().size }
            val before = cleanUps()

            // What the course page's confirm button runs (saveCategory) before it opens the course sheet.
            runBlocking { UpdateSettingSuspend(model, 2, "토익 영단어", "", { done = true })() }

            assertTrue(done)
            assertEquals(2, tester.categoryId)
            assertTrue(cleanUps() > before)
        }
    }
}
