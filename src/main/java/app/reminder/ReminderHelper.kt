/*
 * Gathers helpers for the reminder and lock screen features. Compose effects attach a lifecycle
 * observer or a message-collecting job and detach it on dispose. Reminder keys map to broadcast
 * request codes for cancelling alarms, and cancelAlarm only matches an alarm set with the same
 * request code and an equal intent. Store-reading work, such as scheduling alarms or starting the
 * lock screen service, runs in coroutines instead of on the caller's thread. Small conversions
 * cover a short dynamic link, a zodiac name from an MMdd string, a padded date string and a
 * weighted random pick.
 */
package app.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.di.SuccessCallbackAdapter
import app.reward.RewardWeight
import app.speech.QuizLogEvent
import app.calendar3.CalendarDayInfo
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.melsanix.data.study.Quiz
import com.melsanix.voca.service.AlarmReceiver as ServiceAlarmReceiver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore
import app.prefs.NotificationFlagStore
import app.prefs.PushSettingDataStoreProvider
import weighted.WeightedRandomItem

object ReminderHelper {
    private const val TAG = "horoscope"

    @Composable
    fun observeLifecycle(
        lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
        lifecycleEventObserver: LifecycleEventObserver
    ) {
        // Keyed on lifecycle, so a new lifecycle detaches the observer from the old one and
        // attaches it to the new one.
        DisposableEffect(lifecycle) {
            lifecycle.addObserver(lifecycleEventObserver)
            onDispose { lifecycle.removeObserver(lifecycleEventObserver) }
        }
    }

    @Composable
    fun showMessages(
        scaffoldState: ScaffoldState,
        messageCallback: ScreenScope
    ) {
        // The job from createEffect lives while the snackbar host state stays the same, and it is
        // cancelled when that state changes or the composable leaves.
        DisposableEffect(scaffoldState.snackbarHostState) {
            val job = messageCallback.createEffect()
            onDispose { job.cancel() }
        }
    }

    @Composable
    fun collectMessages(
        scaffoldState: ScaffoldState,
        coroutineScope: CoroutineScope = rememberCoroutineScope()
    ) {
        showMessages(
            scaffoldState = scaffoldState,
            messageCallback = ScreenScope(coroutineScope, scaffoldState)
        )
    }

    fun createDynamicLink2(
        titleText: String,
        uri: String,
        imgUri: String,
        s: String?,
        descriptionText: String,
        z: Boolean,
        onSuccess: (Any?) -> Unit
    ) {
        val dynamicLinks = FirebaseDynamicLinks.getInstance()

        val native = ShortLinkBuilder(uri, s, titleText, imgUri, descriptionText, z)

        val builder = dynamicLinks.createDynamicLink()
        // ShortLinkBuilder fills in the link builder before the short link is requested.
        native.invoke(builder)

        // Fails when the API key or the link domain is missing
        val task = builder.buildShortDynamicLink()

        val wrappedOnSuccess = onSuccess
        task.addOnSuccessListener(SuccessCallbackAdapter(2, wrappedOnSuccess))
            .addOnFailureListener { it.printStackTrace() }
    }

    fun newCountItem(id: Int?, content: String?): QuizLogEvent {
        // A null id becomes the text "null".
        val intDateAsStr = id.toString()
        return QuizLogEvent(intDateAsStr, content)
    }

    fun cancelAlarm(context: Context, receiverKey: String) {
        // Request codes for the broadcast PendingIntent; any other key falls back to 8.
        val index = when (receiverKey) {
            "not_quiz_7_days" -> 1
            "lockscreen_off_1_day" -> 2
            "lockscreen_off_7_days" -> 3
            "install_3_days" -> 4
            "install_20_days" -> 5
            "study_7_days" -> 6
            "study_30_days" -> 7
            "not_quiz_2_days" -> 9
            else -> 8
        }
        val intent = Intent(context, ServiceAlarmReceiver::class.java)
        val pending =
            PendingIntent.getBroadcast(context, index, intent, PendingIntent.FLAG_IMMUTABLE)
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(pending)
    }

    fun cancelAllAlarms(context: Context) {
        cancelAlarm(context, "lockscreen_off_7_days")
        cancelAlarm(context, "lockscreen_off_1_day")
        cancelAlarm(context, "not_quiz_2_days")
        cancelAlarm(context, "not_quiz_7_days")
        cancelAlarm(context, "study_30_days")
        cancelAlarm(context, "install_20_days")
        cancelAlarm(context, "install_3_days")
        cancelAlarm(context, "study_7_days")
        // This key is not in cancelAlarm's table, so it cancels request code 8.
        cancelAlarm(context, "no_receive_mission_reward")
    }

    @JvmStatic
    fun startNotificationWork(
        context1: Context,
        coroutineScope: CoroutineScope,
    ) {
        coroutineScope.launch {
            initDataStores(context1)
        }
    }

    @Composable
    fun currentActivity(): ComponentActivity {
        val context = LocalContext.current
        // Throws ClassCastException when the composition's context is not a ComponentActivity, for
        // example a wrapped context.
        return context as ComponentActivity
    }

    fun Quiz.quizCountOrDefault(): Int? {
        // A set quiz_cash_2x_value wins. Otherwise quiz_cash is returned only when
        // quiz_cash_2x_status is true, and null in every other case.
        return quiz_cash_2x_value ?: if (quiz_cash_2x_status == true) quiz_cash else null
    }

    fun horoscopeOf(s: String?): String {
        val result: String
        if (s == null) return ""

        // The pattern has no year, so every parsed value falls in the same default year and only
        // month and day decide the comparisons.
        val sdf = SimpleDateFormat("MMdd", Locale.KOREA)
        val compare = sdf.parse(s)

        // after and before are both strict, so each range excludes its bounds. For example, "0119"
        // to "0219" matches 0120 through 0218, while "1225" or "0105" falls through to the else
        // branch.
        result = when {
            compare == null -> ""
            compare.after(sdf.parse("0119")) && compare.before(sdf.parse("0219")) -> "물병자리"
            compare.after(sdf.parse("0218")) && compare.before(sdf.parse("0321")) -> "물고기자리"
            compare.after(sdf.parse("0320")) && compare.before(sdf.parse("0420")) -> "양자리"
            compare.after(sdf.parse("0419")) && compare.before(sdf.parse("0521")) -> "황소자리"
            compare.after(sdf.parse("0520")) && compare.before(sdf.parse("0622")) -> "쌍둥이자리"
            compare.after(sdf.parse("0621")) && compare.before(sdf.parse("0723")) -> "게자리"
            compare.after(sdf.parse("0722")) && compare.before(sdf.parse("0823")) -> "사자자리"
            compare.after(sdf.parse("0822")) && compare.before(sdf.parse("0924")) -> "처녀자리"
            compare.after(sdf.parse("0923")) && compare.before(sdf.parse("1023")) -> "천칭자리"
            compare.after(sdf.parse("1022")) && compare.before(sdf.parse("1123")) -> "전갈자리"
            compare.after(sdf.parse("1122")) && compare.before(sdf.parse("1225")) -> "사수자리"
            else -> "염소자리"
        }

        Log.d(TAG, result)
        return result
    }


    fun scheduleAlarm(context: Context, receiverKey: String, date: Date?) {
        // A new IO scope is made on every call and is not tied to any lifecycle, so the launched
        // work keeps running after the caller is gone.
        val scope = CoroutineScope(Dispatchers.IO)
        val store = NotificationFlagStore(PushSettingDataStoreProvider.getPushSettingDataStore(context))
        scope.launch {
            scheduleReminderAlarm(store, context, receiverKey, date)
        }
    }

    /** Logs which reminder alarm has just been set. */
    fun markScheduled(context: Context, receiverKey: String) {
        Log.d(TAG, "alarm set: $receiverKey")
    }

    fun runLockScreenService(
        context: Context,
        coroutineScope: CoroutineScope,
        b1: Boolean?
    ) {
        // The store is built on the caller's thread; only LockScreenStarter runs inside the
        // coroutine.
        val store = LockscreenSettingsStore(LockscreenOffTimeStore.getLockscreenOffTimeManager2(context))
        coroutineScope.launch {
            LockScreenStarter(b1, store, context)
        }
    }

    fun startLockScreenService(context: Context, coroutineScope: CoroutineScope) {
        // Passing false sends LockScreenStarter down the branch that checks the stored disable
        // flag.
        runLockScreenService(context, coroutineScope, false)
    }

    fun formatDate(date: CalendarDayInfo): String {
        // Zero-pads the year to four digits and the month and day to two, so month 3 becomes 03.
        return "%04d-%02d-%02d".format(date.year, date.month, date.day)
    }

    fun pickWeightedName(list: ArrayList<RewardWeight>): String {
        val items = list.map {
            WeightedRandomItem(value = it.value, weight = it.weight)
        }
        val total = items.sumOf { it.weight }
        // nextInt throws IllegalArgumentException when total is zero or less, which includes an
        // empty list. With weights 1 and 3, total is 4 and rand falls in 0..3: 0 picks the first
        // item and 1 to 3 pick the second.
        val rand = Random.nextInt(total)
        var acc = 0
        for (it in items) {
            acc += it.weight
            // The value is cast to String, so a value of any other type throws ClassCastException.
            if (rand < acc) return it.value as String
        }
        return items.last().value as String
    }
}
