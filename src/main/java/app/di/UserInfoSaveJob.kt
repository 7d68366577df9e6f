/*
 * Saves the given userId as the nickname through MainActivity's user info manager.
 */
package app.di

import com.melsanix.voca.inapp.MainActivity

class UserInfoSaveJob(
    val activity: MainActivity,
    val userId: String,
) {
    suspend fun run() {
        activity.userInfoManager.saveNickname(userId)
    }
}
