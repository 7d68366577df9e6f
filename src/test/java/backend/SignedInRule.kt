package backend

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import app.reminder.ReminderHelper
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.service.LockScreenService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The backend stand-in with its seed tester signed in (token saved, then [setUp] run) and battery
 * optimisation ignored (else the lock screen shows its guide).
 */
open class SignedInRule(private val setUp: SignedInRule.() -> Unit = {}) : TestRule {
    val standIn = BackendStandInRule()
    val context: Context = ApplicationProvider.getApplicationContext()
    val tester = standIn.store.userByProvider("kakao-tester")!!
    lateinit var token: String

    override fun apply(base: Statement, description: Description): Statement = standIn.apply(object : Statement() {
        override fun evaluate() {
            token = standIn.store.issueToken(tester)
            runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(token) }
            setUp()
            shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
            base.evaluate()
        }
    }, description)

    /** Waits, running the main looper, until the work [info] reads has finished; returns its last info. */
    fun finished(what: String, info: () -> WorkInfo?): WorkInfo {
        awaitOnMainLooper(what, 30_000) { info()?.state?.isFinished == true }
        return info()!!
    }
}

/** [SignedInRule] with a compose rule for the lock screen, and its waits. */
class LockScreenRule : SignedInRule() {
    val compose = createEmptyComposeRule()

    override fun apply(base: Statement, description: Description) = super.apply(compose.apply(base, description), description)

    /** Waits until [done], the main looper and its clock moving on 100 ms at a time (for the view model's timed batches). */
    fun await(what: String, done: () -> Boolean) = compose.waitUntil(what, 60_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    fun shown(text: String, substring: Boolean = false) = compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    private var service: LockScreenService? = null

    /** A screen-off: the lock-screen service started as the app starts it (once), then the lock screen it shows. */
    fun screenOff(): ActivityScenario<LockScreenActivity> {
        val app = shadowOf(context as Application)
        if (service == null) {
            runBlocking { ReminderHelper.runLockScreenService(context, this, true) }
            val started = generateSequence { app.nextStartedService }.first { it.component?.className == LockScreenService::class.java.name }
            service = Robolectric.buildService(LockScreenService::class.java, started).create().startCommand(0, 1).get()
        }
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        var shown: Intent? = null
        awaitOnMainLooper("the lock screen", 30_000) {
            shown = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == LockScreenActivity::class.java.name }
            shown != null
        }
        return ActivityScenario.launch(shown!!)
    }

    /** The view model of [scenario]'s lock screen, once it has one. */
    fun viewModel(scenario: ActivityScenario<LockScreenActivity>): LockscreenViewModel {
        var model: LockscreenViewModel? = null
        await("the lock screen's view model") { scenario.onActivity { model = runCatching { it.lockscreenViewModel }.getOrNull() }; model != null }
        return model!!
    }
}
