/*
 * Copies each field of the current user into the repository, substituting defaults for null
 * fields; nothing is saved when no user is present.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State
import com.melsanix.data.auth.UserInfo
import app.prefs.UserRepository

class UserInfoSyncJob(
    private val userState: State<UserInfo?>,
    private val repository: UserRepository
) {
    suspend operator fun invoke() {
        val user = userState.value ?: return
        // Saves run in order with no catch, so a throwing save stops the ones after it.
        repository.saveEmail(user.email ?: "")
        repository.saveNickname(user.nickname ?: "별빛단어")
        repository.saveCash(user.cash ?: 0)
        repository.saveProfileImg(user.profileImg ?: "")
        repository.saveWordCategoryName(user.wordCategoryDisplayName ?: "")
        repository.saveReferralCd(user.referralCd ?: "")
        repository.saveSnsType(user.snsType ?: "")
        repository.savePhoneNumber(user.phoneNumber ?: "")
    }
}
