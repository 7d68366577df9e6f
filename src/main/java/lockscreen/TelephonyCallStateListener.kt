package lockscreen

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi

/**
 * Call-state listener registered by the call receiver from Android 12 on: keeps the latest call
 * state where the screen-off receiver reads it.
 */
@RequiresApi(Build.VERSION_CODES.S)
class TelephonyCallStateListener : TelephonyCallback(), TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
        ClickAction.currentCallState = state
    }
}
