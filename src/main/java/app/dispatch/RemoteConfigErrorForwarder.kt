/*
 * RemoteConfigErrorForwarder passes Firebase Remote Config errors on according to kind. For kind 0
 * it marks a ButtonHelper closed under that helper's lock and then lets it handle the error; other
 * kinds ignore the error.
 */
package app.dispatch

import app.remoteconfig.ConfigErrorListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigErrorForwarder(
    val target: Any,
    val kind: Int
) : ConfigErrorListener {

    override fun onConfigError(e: FirebaseRemoteConfigException) {
        when (kind) {
            0 -> {
                // closed is set while holding the helper's monitor, and handleError runs after the
                // lock is released.
                synchronized((target as ButtonHelper)) {
                    (target as ButtonHelper).closed = true
                }
                (target as ButtonHelper).handleError(e)
            }

        }
    }

}
