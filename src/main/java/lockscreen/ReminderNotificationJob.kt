/*
 * Builds and posts a reminder notification for the notificationKey extra of the incoming intent.
 * It reads the nickname and word category once from the user repository, then chooses a title and
 * body for the key, logs a matching send event to Firebase Analytics and tags the intent held in
 * intentHolder with a matching open event. That held intent becomes the notification's content
 * PendingIntent. The notification is posted through the channel and manager of alarmReceiver, and
 * only before the day's cutoff time.
 */
package lockscreen

import kotlinx.coroutines.flow.first
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import app.prefs.UserRepository
import app.share.logAnalyticsEvent
import app.share.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.service.AlarmReceiver
import kotlin.jvm.internal.Ref

/**
 * intentHolder is shared by reference: run adds an extra to its element, or for one key replaces
 * the element, so whoever else holds the same Ref sees the change.
 */
class ReminderNotificationJob(
    private val repository: UserRepository,
    private val intent: Intent,
    private val appContext: Context,
    private val intentHolder: Ref.ObjectRef<Intent>,
    private val alarmReceiver: AlarmReceiver
) {
    suspend fun run() {
        var title = ""
        var body = ""


        val ring = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // When the first nickname value is null, the fixed fallback text is used. Only the
        // study_7_days, install_20_days and study_30_days bodies include the name.
        var name = repository.nicknameFlow.first() as String? ?: "반짝단어"
        // Only the install_20_days body uses the category name, and a null name becomes empty text
        // there.
        val code = repository.wordCategoryNameFlow.first() as String?
        val notificationKey = intent.getStringExtra("notificationKey") ?: return

        val context = appContext

        // A key that matches no branch leaves title and body empty and logs nothing. A
        // notification with the unchanged holder intent is still built and posted below.
        when (notificationKey) {

            "lockscreen_off_7_days" -> {
                title = "\uD83E\uDD2B첫화면에 켜두기만 해도, 일주일만에 저절로 외워지는 210개의 영단어!"
                body = "반짝단어와 함께 하세요. 영어 공부하고 기프티콘 바꾸는 재미까지 2배로!"
                // Each branch pairs a send event that is logged now with an open event stored on
                // the intent, for example lk_off_day7_send here and lk_off_day7_open as the event
                // extra.
                FirebaseAnalytics.getInstance(context).logAnalyticsEvent { AnalyticsLogger.logPushEvent(this, "lk_off_day7_send") }
                var intentReminder = intentHolder
                // putExtra changes the holder's current intent in place, so an existing event
                // extra is overwritten and all other extras stay.
                intentReminder.element.putExtra("event", "lk_off_day7_open")
            }

            "not_quiz_2_days" -> {
                title = "\uD83D\uDC40잠깐, 딱 1분 시간 되세요?"
                body = "오늘의 영어 퀴즈가 출제됐어요! 1분이면 충분해요."
                FirebaseAnalytics.getInstance(context).logAnalyticsEvent { AnalyticsLogger.logPushEvent(this, "quiz_null_day2_send") }
                var intentReminder = intentHolder
                intentReminder.element.putExtra("event", "quiz_null_day2_open")
            }

            "not_quiz_7_days" -> {
                title = "\uD83D\uDCB0돈 버는 반짝퀴즈가 도착했어요! 다시 시작해봐요 우리."
                body = "퀴즈 풀기만 해도 반은 해낸거에요! 진짜로!"
                FirebaseAnalytics.getInstance(context).logAnalyticsEvent { AnalyticsLogger.logPushEvent(this, "quiz_null_day7_send") }
                var intentReminder = intentHolder
                intentReminder.element.putExtra("event", "quiz_null_day7_open")
            }

            "install_3_days" -> {
                title = "\uD83D\uDE4C\uD83C\uDFFB오늘 하면 1주일, 1달, 1년 뒤에도 해내고 있을거에요."
                body = "하루 3분 컷! 영어 공부 하고 돈 버는 반짝단어와 함께 영어 공부 하세요."
                FirebaseAnalytics.getInstance(context).logAnalyticsEvent { AnalyticsLogger.logPushEvent(this, "install_day3_send") }

                var intentReminder = intentHolder
                intentReminder.element.putExtra("event", "install_day3_open")
            }

            "lockscreen_off_1_day" -> {
                title="\uD83D\uDEA8잠깐! 첫화면을 꺼두면 돈 버는 반짝퀴즈를 풀 수 없어요."
                body = "이 좋은 기회를 놓치시겠어요?"
                FirebaseAnalytics.getInstance(context).logAnalyticsEvent { AnalyticsLogger.logPushEvent(this, "lk_off_day1_send") }

                var intentReminder = intentHolder
                intentReminder.element.putExtra("event", "lk_off_day1_open")}

            "install_20_days" -> {
                // The average is read only for this key. A null average shows as empty text, and
                // otherwise the Double's string form is used, so 80.0 appears as 80.0 before the
                // percent sign.
                var correctP = repository.studyWordAverageFlow.first() as Double?
                title = "\uD83C\uDF40벌써 20일째! 영어 학습은 잘 되고 있나요?"
                body = name + " 님 현재 학습 중인 "+(code ?: "")+" 코스에서 정답률이 "+(correctP ?: "")+"%에요!"
                FirebaseAnalytics.getInstance(context).logAnalyticsEvent { AnalyticsLogger.logPushEvent(this, "install_day20_send") }

                var intentReminder = intentHolder
                intentReminder.element.putExtra("event", "install_day20_open")
            }

            "study_7_days" -> {
                title = "\uD83D\uDCAB그거 아세요? 7일 연속 학습에 성공했어요!"
                body = name + " 님 목표 달성할 가능성이 2배 이상 높아진거에요. 오늘도 화이팅\uD83D\uDCAA\uD83C\uDFFB"
                FirebaseAnalytics.getInstance(context).logAnalyticsEvent { AnalyticsLogger.logPushEvent(this, "study_day7_send") }

                var intentReminder = intentHolder
                intentReminder.element.putExtra("event", "study_day7_open")
            }

            "no_receive_mission_reward" -> {
                title = "\uD83E\uDD29오늘도 영어 공부 해낸 당신, 정말 멋져요!"
                body = "오늘의 추가 보상을 드려요. 습관미션 버튼만 누르면 끝!"
                FirebaseAnalytics.getInstance(context).logAnalyticsEvent { AnalyticsLogger.logPushEvent(this, "missionreward_AOS_send") }

                // Only this key swaps in a fresh intent for LockScreenActivity, so extras on the
                // previous element do not carry over. Its event extra is the key itself, not an
                // open-style name.
                var intentReminder = Intent(context, LockScreenActivity::class.java)
                intentHolder.element = intentReminder
                intentReminder.putExtra("event", "no_receive_mission_reward")
            }

            "study_30_days" -> {
                title = "\uD83D\uDC4D\uD83C\uDFFB정말 멋져요! 벌써 한달, 30일을 꽉 채워 영어 공부를 해냈어요."
                body = "외국어 공부에 가장 중요한 건 ‘꾸준함’. "+name+" 님은 반짝단어에서 잘해내고 있어요."
                FirebaseAnalytics.getInstance(context).logAnalyticsEvent { AnalyticsLogger.logPushEvent(this, "study_day30_send") }
                var intentReminder = intentHolder
                intentReminder.element.putExtra("event","study_day30_open")
            }
        }

                    // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching
                    // PendingIntent is reused and gets this intent's extras, so the latest
                    // reminder's event extra wins.
                    val pendingIntent = PendingIntent.getActivity(
                        context, 0, intentHolder.element,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )


                    // The builder uses the channel id of alarmReceiver, and setAutoCancel removes
                    // the notification once it is tapped.
                    val notificationBuilder = NotificationCompat.Builder(context,
                        alarmReceiver.channelId)
                        .setSmallIcon(com.melsanix.voca.R.drawable.item_logo)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(ring)
                        .setContentIntent(pendingIntent)


                    // Only notify before 20:58 today
                    if (System.currentTimeMillis() < java.util.Calendar.getInstance().apply {
                            set(java.util.Calendar.HOUR_OF_DAY, 20)
                            set(java.util.Calendar.MINUTE, 58)
                        }.timeInMillis )
                     // The cutoff is today's date at hour 20 and minute 58, keeping the current
                     // seconds. At 21:10 nothing is posted, and at 08:00 it is posted. The fixed
                     // id 0 makes each reminder replace one still shown, and a null manager posts
                     // nothing.
                     alarmReceiver.notificationManager?.notify(0, notificationBuilder.build())
   }


    }
