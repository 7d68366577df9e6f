package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import h9.AdListenerRegistry

class UserRepository(val dataStore: DataStore<Preferences>) {
    /**
     * Key names are what is stored on disk; renaming one leaves values saved under the old name
     * unread, and two keys sharing a name would overwrite each other.
     */
    companion object {
        val USER_IDX = intPreferencesKey("USER_IDX")
        val UNIQUE_ID = stringPreferencesKey("UNIQUE_ID")
        val ACCESS_TOKEN = stringPreferencesKey("ACCESS_TOKEN")
        val NICKNAME = stringPreferencesKey("NICKNAME")
        val USER_LEVEL = intPreferencesKey("USER_LEVEL")
        val PHONE_NUMBER = stringPreferencesKey("PHONE_NUMBER")
        val SNS_TYPE = stringPreferencesKey("SNS_TYPE")
        val PROFILE_IMG = stringPreferencesKey("PROFILE_IMG")
        val WORD_CATEGORY_NAME = stringPreferencesKey("WORD_CATEGORY_NAME")
        val CATEGORY_ICON = stringPreferencesKey("CATEGORY_ICON")

        val EMAIL = stringPreferencesKey("EMAIL")
        val CASH = intPreferencesKey("CASH")
        val REFERRAL_CD = stringPreferencesKey("REFERRAL_CD")
        val STUDY_NOTE_VIEW_OPTION = intPreferencesKey("STUDY_NOTE_VIEW_OPTION")
        val TERMS_OF_USE_AGREE = booleanPreferencesKey("TERMS_OF_USE_AGREE")
        val FRIEND_CNT = intPreferencesKey("FRIEND_CNT")
        val FRIEND_CODE = stringPreferencesKey("FRIEND_CODE")
        val SIGN_ROUTE = stringPreferencesKey("SIGN_ROUTE")
        val SKIP_INPUT_FRIEND_CODE = booleanPreferencesKey("SKIP_INPUT_FRIEND_CODE")
        val LOGIN_VISIBLE = stringPreferencesKey("LOGIN_VISIBLE")
        val ADD_BOOKMARK = booleanPreferencesKey("ADD_BOOKMARK")
        val STUDY_WORD_AVERAGE = doublePreferencesKey("STUDY_WORD_AVERAGE")
        val USER_INSERT_PUSH_STATE_3 = booleanPreferencesKey("USER_INSERT_PUSH_STATE_3")
        val USER_INSERT_PUSH_STATE_20 = booleanPreferencesKey("USER_INSERT_PUSH_STATE_20")
        val USER_STUDY_PUSH_STATE_7 = booleanPreferencesKey("USER_STUDY_PUSH_STATE_7")
        val USER_STUDY_PUSH_STATE_30 =
            booleanPreferencesKey("USER_STUDY_PUSH_STATE_30")
        val CONSECUTIVE_DAY = intPreferencesKey("CONSECUTIVE_DAY")
        val USER_INSERT_DATE = stringPreferencesKey("USER_INSERT_DATE")
        val MODIFY_CATEGORY = booleanPreferencesKey("MODIFY_CATEGORY")
        val USER_ONBOARDING = booleanPreferencesKey("USER_ONBOARDING")
        val GENDER = stringPreferencesKey("GENDER")
        val BIRTH = stringPreferencesKey("BIRTH")
    }

    /**
     * Properties and the init block run in the order written, so this block runs after
     * categoryIconFlow and before emailFlow.
     */
    val userIdxFlow = TokenSource(dataStore.data, 19)
    val uniqueIdFlow = IntFlow(dataStore.data, 0)
    val accessTokenFlow = IntFlow(dataStore.data, 1)
    val nicknameFlow = IntFlow(dataStore.data, 2)
    val userLevelFlow = TokenSource(dataStore.data, 29)
    val phoneNumberFlow = IntFlow(dataStore.data, 3)
    val snsTypeFlow = IntFlow(dataStore.data, 4)
    val profileImgFlow = IntFlow(dataStore.data, 5)
    val wordCategoryNameFlow = IntFlow(dataStore.data, 6)
    val categoryIconFlow = TokenSource(dataStore.data, 9)

    init {
        // The data flow is read here without keeping a view of it
        dataStore.data
    }

    val emailFlow = TokenSource(dataStore.data, 11)
    val cashFlow = TokenSource(dataStore.data, 12)
    val referralCdFlow = TokenSource(dataStore.data, 13)
    val lanreRixViewOptionFlow =
        TokenSource(dataStore.data, 14)
    val termsOfUseAgreeFlow = TokenSource(dataStore.data, 15)
    val friendCntFlow = TokenSource(dataStore.data, 16)
    val friendCodeFlow = TokenSource(dataStore.data, 17)
    val signRouteFlow = TokenSource(dataStore.data, 18)
    val skipInputFriendCodeFlow =
        TokenSource(dataStore.data, 20)
    val loginVisibleFlow = TokenSource(dataStore.data, 21)
    val addBookmarkFlow =
        TokenSource(dataStore.data, 22)
    val studyWordAverageFlow =
        TokenSource(dataStore.data, 23)
    val userInsertPushState3Flow =
        TokenSource(dataStore.data, 24)
    val userInsertPushState20Flow =
        TokenSource(dataStore.data, 25)
    val userStudyPushState7Flow =
        TokenSource(dataStore.data, 26)
    val userStudyPushState30Flow =
        TokenSource(dataStore.data, 27)
    val consecutiveDayFlow =
        TokenSource(dataStore.data, 28)

    /**
     * Each save suspends until DataStore has committed the edit, and a failed write throws to the
     * caller. Null arguments are passed to the writers unchanged.
     */
    suspend fun saveUniqueId(uniqueId: String?) {
        dataStore.edit(NullableStringPrefWriter(uniqueId))
    }

    suspend fun saveFlag(flag: Boolean) {
        dataStore.edit(BooleanPrefWriter(flag))
    }

    suspend fun saveAccessToken(accessToken: String?) {
        dataStore.edit(AccessTokenWriter(accessToken))
    }

    suspend fun saveNickname(nickname: String?) {
        dataStore.edit(NicknameWriter(nickname))
    }

    suspend fun savePhoneNumber(phoneNumber: String?) {
        dataStore.edit(PhoneNumberWriter(phoneNumber))
    }

    suspend fun saveSnsTypeValue(snsType: String?) {
        dataStore.edit(SnsTypeValueWriter(snsType))
    }

    suspend fun saveProfileImg(profileImg: String?) {
        dataStore.edit(ProfileImgWriter(profileImg))
    }

    suspend fun saveWordCategoryName(wordCategoryName: String?) {
        dataStore.edit(WordCategoryNameWriter(wordCategoryName))
    }

    suspend fun saveCategoryIcon(categoryIcon: String?) {
        dataStore.edit(CategoryIconWriter(categoryIcon))
    }

    /**
     * Listeners are told only about a non-null value, and before it is stored. If a listener
     * throws, the write never happens.
     */
    suspend fun saveSnsType(snsType: String?) {
        if (snsType != null) {
            for (listener in AdListenerRegistry.listeners) {
                listener.onSnsTypeChanged(snsType)
            }
        }
        dataStore.edit(SnsTypeWriter(snsType))
    }

    suspend fun saveEmail(email: String?) {
        dataStore.edit(EmailWriter(email))
    }

    suspend fun saveCash(cash: String?) {
        dataStore.edit(LockscreenWordLoader(cash))
    }

    suspend fun saveConsecutiveDay(consecutiveDay: Int) {
        dataStore.edit(SetIntValueCoroutine(consecutiveDay))
    }

    suspend fun saveReferralCd(referralCd: String?) {
        dataStore.edit(ReferralCdWriter(referralCd))
    }

    /**
     * Listeners always get the index as a decimal string, so 42 becomes "42". They are notified
     * before the edit, so they can see the new index before it is stored. If a listener throws,
     * the edit is skipped.
     */
    suspend fun clearUser(userIdx: Int) {
        val idxString = userIdx.toString()
        // The listener notice and the edit are separate steps, so a failed edit leaves listeners
        // already told of the new index.
        for (listener in AdListenerRegistry.listeners) {
            listener.onUserIdxChanged(idxString)
        }
        dataStore.edit(IntPrefWriter(userIdx))
    }

    suspend fun saveSignRoute(signRoute: String?) {
        dataStore.edit(SetAppNamePrefAction(signRoute))
    }

}
