/*
 * Makes an activity PendingIntent for the lock screen service from the given intent, with the
 * action extra and request code picked by index; invoke calls createPendingIntent.
 */
package lockscreen

import android.app.PendingIntent
import android.content.Intent
import com.melsanix.voca.service.LockScreenService

class PendingIntentFactory(
    private val service: LockScreenService,
    private val intent: Intent,
    private val index: Int
) : Function0<PendingIntent> {
    fun createPendingIntent(): PendingIntent {
        // Index 0 gives request code 100 and StudyChart, and any other index gives 200 and
        // CashHistory; putExtra edits the passed intent in place.
        return when(index){
            0 -> {
                PendingIntent.getActivity(
                    service, 100, intent.putExtra(
                        "action",
                        "StudyChart"
                    ), PendingIntent.FLAG_IMMUTABLE
                )
            }
            else -> {
                PendingIntent.getActivity(
                    service, 200, intent.putExtra(
                        "action",
                        "CashHistory"
                    ), PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
    }

    override fun invoke() = createPendingIntent()

}
