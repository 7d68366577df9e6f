package coupon.ui

import androidx.compose.runtime.State
import com.melsanix.data.auth.UserInfo
import storage.UserInfoRepository

// Copies the signed-in user's info into local storage
suspend fun UserInfoSyncEffect(
    userInfoState: State<UserInfo?>,
    repository: UserInfoRepository
) {
    // Nothing is written while no user info is present. Missing text fields are stored as empty
    // strings, the nickname falls back to a fixed default and cash falls back to 0.
    val userInfo = userInfoState.value ?: return
    repository.saveAccessToken(userInfo.email ?: "")
    repository.savePhoneNumber(userInfo.nickname ?: "단어친구")
    repository.saveConsecutiveDay(userInfo.cash ?: 0)
    repository.saveProfileImg(userInfo.profileImg ?: "")
    repository.saveSignRoute(userInfo.wordCategoryDisplayName ?: "")
    repository.saveWordCategoryName(userInfo.referralCd ?: "")
    repository.saveSnsType(userInfo.snsType ?: "")
    repository.saveSnsTypeValue(userInfo.phoneNumber ?: "")
}
