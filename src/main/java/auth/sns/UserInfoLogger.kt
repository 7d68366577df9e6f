/*
 * Reads one value from each of three flows of the user repository and writes them as a single
 * info-level log line under the tag userInfoLogging.
 */
package auth.sns

import kotlinx.coroutines.flow.first
import android.util.Log
import app.data.UserIdxNotifier
import app.prefs.UserRepository

class UserInfoLogger(private val holder: UserIdxNotifier){
    private val logTag: String = "userInfoLogging"

    /**
     * Each first() suspends in turn until its flow emits. Each cast throws ClassCastException when
     * userRepository is not a UserRepository. snsTypeEnc is logged as read.
     */
    suspend fun logUserInfo(){
        val fcmIdEnc = with(
            holder.repository.userRepository as UserRepository){
            accessTokenFlow.first()
        }
        val snsTypeEnc = with(holder.repository.userRepository as UserRepository){
            snsTypeFlow.first()
        }
        val mailAddressEnc = with(holder.repository.userRepository as UserRepository){
            emailFlow.first()
        }

        // Token and e-mail are masked so they never reach the device log
        val maskedToken = if (fcmIdEnc == null) null else "****"
        val maskedEmail = if (mailAddressEnc == null) null else "****"
        Log.i(logTag, "token : ${maskedToken}, snsType : ${snsTypeEnc}, email : ${maskedEmail}")
    }


}
