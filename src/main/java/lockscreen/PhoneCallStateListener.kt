package lockscreen

import android.telephony.PhoneStateListener

/**
 * Call-state listener registered by the call receiver below Android 12: keeps the latest call
 * state where the screen-off receiver reads it.
 */
@Suppress("DEPRECATION")
class PhoneCallStateListener : PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        ClickAction.currentCallState = state
    }
}
