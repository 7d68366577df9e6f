package coupon.ui

import androidx.compose.runtime.State
import com.melsanix.data.auth.UserInfo
import app.prefs.UserRepository as UserInfoRepository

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
    repository.saveProfileImg(userInfo.profile_img ?: "")
    repository.saveSignRoute(userInfo.word_category_display_name ?: "")
    repository.saveWordCategoryName(userInfo.referral_cd ?: "")
    repository.saveSnsType(userInfo.sns_type ?: "")
    repository.saveSnsTypeValue(userInfo.phone_number ?: "")
}
