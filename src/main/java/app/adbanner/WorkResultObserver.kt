/*
 * Reacts to lists of WorkInfo updates by looking only at the first entry: success reports 200 and
 * failure reports 300, each with the stored intent, then finishes the activity. Empty lists and
 * all other states do nothing.
 */
package app.adbanner

import android.content.Intent
import androidx.work.WorkInfo
import com.melsanix.voca.ui.ad.dialog.AdBannerDialogActivity

class WorkResultObserver(
    private val onResult: (Int, Intent) -> Unit,
    private val intent: Intent,
    private val activity: AdBannerDialogActivity,
) : (List<WorkInfo>) -> Unit {

    override fun invoke(workInfos: List<WorkInfo>) {
        val workInfo = workInfos.firstOrNull()

        when (workInfo?.state) {
            WorkInfo.State.SUCCEEDED -> {
                onResult.invoke(200, intent)
                activity.finish()
            }

            WorkInfo.State.FAILED -> {
                onResult.invoke(300, intent)
                activity.finish()
            }

            else -> {
            }
        }
    }
}
