package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State
import app.prefs.UserRepository
import com.melsanix.data.auth.UserInfo

/**
 * Does nothing while the state is null, and null fields are replaced by fallbacks, so no null
 * reaches the repository.
 */
suspend fun UserInfoSyncCoroutine(
    userInfoState: State<UserInfo?>,
    repository: UserRepository
){
    userInfoState.value?.let { data ->
        repository.saveAccessToken(data.email ?: "")
        repository.savePhoneNumber(data.nickname ?: "단어친구")
        repository.saveConsecutiveDay(data.cash ?: 0)
        repository.saveProfileImg(data.profileImg ?: "")
        repository.saveSignRoute(data.wordCategoryDisplayName ?: "")
        repository.saveWordCategoryName(data.referralCd ?: "")
        repository.saveSnsType(data.snsType ?: "")
        repository.saveSnsTypeValue(data.phoneNumber ?: "")
    }
}
