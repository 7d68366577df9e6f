/*
 * Copies a non-null user's fields into the repository one save at a time, replacing nulls with
 * defaults: empty strings, 0 for cash and a fixed default nickname. A null user saves nothing.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.State
import app.prefs.UserRepository
import com.melsanix.data.auth.UserInfo

suspend fun UserInfoSyncCoroutine(
    userInfoState: State<UserInfo?>,
    repository: UserRepository
){
    userInfoState.value?.let { data ->
        repository.saveEmail(data.email ?: "")
        repository.saveNickname(data.nickname ?: "단어친구")
        repository.saveCash(data.cash ?: 0)
        repository.saveProfileImg(data.profile_img ?: "")
        repository.saveWordCategoryName(data.word_category_display_name ?: "")
        repository.saveReferralCd(data.referral_cd ?: "")
        repository.saveSnsType(data.sns_type ?: "")
        repository.savePhoneNumber(data.phone_number ?: "")
    }
}
