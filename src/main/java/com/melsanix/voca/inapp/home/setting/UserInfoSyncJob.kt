package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State
import com.melsanix.data.auth.UserInfo
import app.prefs.UserRepository

class UserInfoSyncJob(
    private val userState: State<UserInfo?>,
    private val repository: UserRepository
) {
    suspend operator fun invoke() {
        // With no user loaded, nothing is written.
        val user = userState.value ?: return
        // Null fields become empty strings, except nickname ("별빛단어") and cash (0), so every key is
        // rewritten.
        repository.saveAccessToken(user.email ?: "")
        repository.savePhoneNumber(user.nickname ?: "별빛단어")
        repository.saveConsecutiveDay(user.cash ?: 0)
        repository.saveProfileImg(user.profileImg ?: "")
        repository.saveSignRoute(user.wordCategoryDisplayName ?: "")
        repository.saveWordCategoryName(user.referralCd ?: "")
        repository.saveSnsType(user.snsType ?: "")
        repository.saveSnsTypeValue(user.phoneNumber ?: "")
    }
}
