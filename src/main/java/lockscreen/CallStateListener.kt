/*
 * Copies each telephony call-state change into the callState field of the given ClickAction.
 */
package lockscreen

import android.telephony.PhoneStateListener

class CallStateListener(
    private val callState: ClickAction,
) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, incomingNumber: String) {
        callState.callState = state
    }
}
