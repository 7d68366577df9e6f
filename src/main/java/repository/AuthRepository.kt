package repository

import com.melsanix.data.auth.UserInfo

/**
 * Reads the signed-in user's profile from the server. The graph hands `app.user.UserRepository2`
 * in this place.
 */
interface AuthRepository {
    suspend fun loadUserInfo(): Result<UserInfo?>
}
