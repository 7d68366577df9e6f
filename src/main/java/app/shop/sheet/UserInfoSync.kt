/*
 * Copies the current user info into UserRepository, one save call per field, inside a coroutine.
 * When the state holds no user nothing is saved. Missing fields are stored as empty text or zero
 * cash, except the nickname, which falls back to a fixed non-empty default.
 */
package app.shop.sheet

import androidx.compose.runtime.State
import com.melsanix.data.auth.UserInfo
import kotlinx.coroutines.CoroutineScope
import app.prefs.UserRepository

class UserInfoSync(
    private val userState: State<UserInfo?>,
    private val viewModelRef: UserRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userValue = userState.value ?: return
        val repo = viewModelRef
        repo.saveUniqueId(userValue.email ?: "")
        repo.saveNickname(userValue.nickname ?: "샘플앱")
        repo.saveCash(userValue.cash ?: 0)
        repo.saveSnsType(userValue.sns_type ?: "")
        repo.saveProfileImg(userValue.profile_img ?: "")
        repo.saveGender(userValue.gender ?: "")
        repo.saveBirth(userValue.birthyear ?: "")
        repo.saveReferralCd(userValue.referral_cd ?: "")
    }
}
