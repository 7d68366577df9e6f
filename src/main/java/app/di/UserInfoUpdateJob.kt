package app.di

import com.melsanix.voca.inapp.MainActivity

/**
 * Saves the given userId as the category icon through MainActivity's user info manager.
 */
class UserInfoUpdateJob(
    val activity: MainActivity,
    val userId: String,
) {
    suspend fun run() {
        activity.userInfoManager.saveCategoryIcon(userId)
    }
}
