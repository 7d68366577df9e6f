/*
 * Builds an ongoing notification with a custom layout that shows the streak day count and cash
 * balance read from UserRepository. Two PendingIntentFactory instances over mainIntent supply its
 * click targets. It then promotes lockScreenService to the foreground with id 123. Because it
 * implements a suspend CoroutineScope function type, an instance can be passed straight to a
 * coroutine builder.
 */
package lockscreen

import kotlinx.coroutines.flow.first
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import app.progress.setRemoteText
import util.CashFormatter
import com.melsanix.voca.R
import com.melsanix.voca.service.LockScreenService
import kotlinx.coroutines.CoroutineScope

class ForegroundNotifier(
    private val cashHolder: UserRepository,
    private val appService: LockScreenService,
    private val lockScreenService: LockScreenService,
    private val settings: LockscreenSettingsStore,
    private val mainIntent: Intent
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is not used; invoke only forwards to run().
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // first() takes only the currently stored value, so later changes need another run; a null
        // falls back to 0.
        val cash = cashHolder.cashFlow.first() ?: 0
        val friendCnt = cashHolder.consecutiveDayFlow.first() ?: 0

        val channelId = lockScreenService.channelId

        val builder = NotificationCompat.Builder(appService, channelId)
        builder.setSmallIcon(R.drawable.item_logo)
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())

        // Day count label for the study streak
        val groupTxt1Data = if (friendCnt != 0) "${friendCnt + 1}\uc77c \uc9f8" else "1\uc77c \uc9f8"
        // Cash is formatted with CashFormatter.decimalFormat, e.g. 12345 may show as 12,345.
        val groupTxt2Data = CashFormatter.decimalFormat.format(cash)

        // These two factories differ only in their last argument, 0 and 1. They give the two
        // groups separate click targets over the same mainIntent.
        val groupOneIntent = PendingIntentFactory(appService, mainIntent, 0)
        val groupTwoIntent = PendingIntentFactory(appService, mainIntent, 1)

        val views = RemoteViews(appService.packageName, R.layout.notification_content_layer_icon_txt_type)
        // RemoteViews cannot reach views directly, so the image is set by calling the named view
        // method setImageResource with the coin drawable.
        views.setInt(R.id.notification_group2_img, "setImageResource", R.drawable.coin)
        views.setRemoteText(
            R.id.notification_group1_txt,
            "\ud83d\udd25 \ub611\ub611\ubcf4\uce74\uc5d0\uc11c \uc5f0\uc18d\ud559\uc2b5"
        )
        views.setRemoteText(R.id.notification_group1_txt_data, groupTxt1Data)
        views.setRemoteText(R.id.notification_group2_txt, " \ubcf4\uc720\uce90\uc2dc")
        views.setRemoteText(R.id.notification_group2_txt_data, groupTxt2Data)

        // If invoke() returns null, that group gets no click handler and the notification is still
        // built and shown.
        val groupOnePendingIntent: PendingIntent? = groupOneIntent.invoke()
        if (groupOnePendingIntent != null) {
            views.setOnClickPendingIntent(R.id.notification_group1_layer, groupOnePendingIntent)
        }
        val groupTwoPendingIntent: PendingIntent? = groupTwoIntent.invoke()
        if (groupTwoPendingIntent != null) {
            views.setOnClickPendingIntent(R.id.notification_group2_layer, groupTwoPendingIntent)
        }

        builder.setCustomContentView(views)
        // An ongoing notification cannot be swiped away by the user while the service stays in the
        // foreground.
        builder.setOngoing(true)
        val notification: Notification = builder.build()

        try {
            // The bottom-sheet flag is reset before promotion. It sits inside the try, so an
            // exception here also skips startForeground.
            settings.setBottomSheetShown(false)
            // From UPSIDE_DOWN_CAKE on, the foreground service type is passed as well; older versions
            // call startForeground with id 123 alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                lockScreenService.startForeground(123, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                lockScreenService.startForeground(123, notification)
            }
        } catch (e: Exception) {
            // Any exception, including one from startForeground, is printed and swallowed, so
            // run() returns normally.
            e.printStackTrace()
        }
    }
}
