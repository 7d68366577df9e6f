/*
 * Writes each field of the current UserInfo to the user repository in turn, with a fallback for
 * each missing value.
 */
package coupon.ui

import androidx.compose.runtime.State
import com.melsanix.data.auth.UserInfo
import app.prefs.UserRepository as UserInfoRepository

// Copies the signed-in user's info into local storage
suspend fun UserInfoSyncEffect(
    userInfoState: State<UserInfo?>,
    repository: UserInfoRepository
) {
    // A null state writes nothing.
    val userInfo = userInfoState.value ?: return
    repository.saveEmail(userInfo.email ?: "")
    // A missing nickname is stored as this fixed default, and the other missing text fields are
    // stored as empty strings.
    repository.saveNickname(userInfo.nickname ?: "단어친구")
    // Missing cash is stored as 0.
    repository.saveCash(userInfo.cash ?: 0)
    repository.saveProfileImg(userInfo.profile_img ?: "")
    repository.saveWordCategoryName(userInfo.word_category_display_name ?: "")
    repository.saveReferralCd(userInfo.referral_cd ?: "")
    repository.saveSnsType(userInfo.sns_type ?: "")
    repository.savePhoneNumber(userInfo.phone_number ?: "")
}
