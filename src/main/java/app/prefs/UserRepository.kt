/*
 * Keeps the user's profile, counters and flags in one preferences DataStore and exposes each key
 * as a Flow that reads it from every emitted Preferences snapshot. Most nullable savers write the
 * value, or remove the key when given null. saveSnsType and clearUser first pass their value to
 * the listeners in AdListenerRegistry and only then edit the store.
 */
package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.map
import app.analytics.AdListenerRegistry

class UserRepository(val dataStore: DataStore<Preferences>) {
    companion object {
        @JvmField val USER_IDX = intPreferencesKey("USER_IDX")
        val UNIQUE_ID = stringPreferencesKey("UNIQUE_ID")
        @JvmField val ACCESS_TOKEN = stringPreferencesKey("ACCESS_TOKEN")
        @JvmField val NICKNAME = stringPreferencesKey("NICKNAME")
        val USER_LEVEL = intPreferencesKey("USER_LEVEL")
        @JvmField val PHONE_NUMBER = stringPreferencesKey("PHONE_NUMBER")
        val SNS_TYPE = stringPreferencesKey("SNS_TYPE")
        @JvmField val PROFILE_IMG = stringPreferencesKey("PROFILE_IMG")
        @JvmField val WORD_CATEGORY_NAME = stringPreferencesKey("WORD_CATEGORY_NAME")
        @JvmField val CATEGORY_ICON = stringPreferencesKey("CATEGORY_ICON")

        @JvmField val EMAIL = stringPreferencesKey("EMAIL")
        val CASH = intPreferencesKey("CASH")
        val REFERRAL_CD = stringPreferencesKey("REFERRAL_CD")
        val STUDY_NOTE_VIEW_OPTION = intPreferencesKey("STUDY_NOTE_VIEW_OPTION")
        val TERMS_OF_USE_AGREE = booleanPreferencesKey("TERMS_OF_USE_AGREE")
        @JvmField val FRIEND_CNT = intPreferencesKey("FRIEND_CNT")
        val FRIEND_CODE = stringPreferencesKey("FRIEND_CODE")
        val SIGN_ROUTE = stringPreferencesKey("SIGN_ROUTE")
        val SKIP_INPUT_FRIEND_CODE = booleanPreferencesKey("SKIP_INPUT_FRIEND_CODE")
        @JvmField val LOGIN_VISIBLE = stringPreferencesKey("LOGIN_VISIBLE")
        @JvmField val ADD_BOOKMARK = booleanPreferencesKey("ADD_BOOKMARK")
        @JvmField val STUDY_WORD_AVERAGE = doublePreferencesKey("STUDY_WORD_AVERAGE")
        /**
         * The four push-state keys are booleans whose flows treat a missing key as false, so
         * "never saved" and "saved false" look the same to collectors.
         */
        @JvmField val USER_INSERT_PUSH_STATE_3 = booleanPreferencesKey("USER_INSERT_PUSH_STATE_3")
        @JvmField val USER_INSERT_PUSH_STATE_20 = booleanPreferencesKey("USER_INSERT_PUSH_STATE_20")
        val USER_STUDY_PUSH_STATE_7 = booleanPreferencesKey("USER_STUDY_PUSH_STATE_7")
        val USER_STUDY_PUSH_STATE_30 =
            booleanPreferencesKey("USER_STUDY_PUSH_STATE_30")
        @JvmField val CONSECUTIVE_DAY = intPreferencesKey("CONSECUTIVE_DAY")
        @JvmField val USER_INSERT_DATE = stringPreferencesKey("USER_INSERT_DATE")
        @JvmField val MODIFY_CATEGORY = booleanPreferencesKey("MODIFY_CATEGORY")
        @JvmField val USER_ONBOARDING = booleanPreferencesKey("USER_ONBOARDING")
        val GENDER = stringPreferencesKey("GENDER")
        val BIRTH = stringPreferencesKey("BIRTH")
    }

    /**
     * Each flow maps the whole snapshot to one key. It emits null until that key is saved, and
     * emits again whenever dataStore.data emits, including after edits to other keys.
     */
    val userIdxFlow = dataStore.data.map { it[USER_IDX] }
    val uniqueIdFlow = dataStore.data.map { it[UNIQUE_ID] }
    val accessTokenFlow = dataStore.data.map { it[ACCESS_TOKEN] }
    val nicknameFlow = dataStore.data.map { it[NICKNAME] }
    val userLevelFlow = dataStore.data.map { it[USER_LEVEL] }
    val phoneNumberFlow = dataStore.data.map { it[PHONE_NUMBER] }
    val snsTypeFlow = dataStore.data.map { it[SNS_TYPE] }
    val profileImgFlow = dataStore.data.map { it[PROFILE_IMG] }
    val wordCategoryNameFlow = dataStore.data.map { it[WORD_CATEGORY_NAME] }
    val categoryIconFlow = dataStore.data.map { it[CATEGORY_ICON] }

    init {
        // The data flow is read here without keeping a view of it
        dataStore.data
    }

    val emailFlow = dataStore.data.map { it[EMAIL] }
    val cashFlow = dataStore.data.map { it[CASH] }
    val referralCdFlow = dataStore.data.map { it[REFERRAL_CD] }
    /**
     * Reads the STUDY_NOTE_VIEW_OPTION int key, which no method here saves.
     */
    val lanreRixViewOptionFlow = dataStore.data.map { it[STUDY_NOTE_VIEW_OPTION] }
    val termsOfUseAgreeFlow = dataStore.data.map { it[TERMS_OF_USE_AGREE] }
    val friendCntFlow = dataStore.data.map { it[FRIEND_CNT] }
    val friendCodeFlow = dataStore.data.map { it[FRIEND_CODE] }
    val signRouteFlow = dataStore.data.map { it[SIGN_ROUTE] }
    val skipInputFriendCodeFlow = dataStore.data.map { it[SKIP_INPUT_FRIEND_CODE] }
    val loginVisibleFlow = dataStore.data.map { it[LOGIN_VISIBLE] }
    val addBookmarkFlow = dataStore.data.map { it[ADD_BOOKMARK] }
    val studyWordAverageFlow = dataStore.data.map { it[STUDY_WORD_AVERAGE] }
    val userInsertPushState3Flow = dataStore.data.map { it[USER_INSERT_PUSH_STATE_3] ?: false }
    val userInsertPushState20Flow = dataStore.data.map { it[USER_INSERT_PUSH_STATE_20] ?: false }
    val userStudyPushState7Flow = dataStore.data.map { it[USER_STUDY_PUSH_STATE_7] ?: false }
    val userStudyPushState30Flow = dataStore.data.map { it[USER_STUDY_PUSH_STATE_30] ?: false }
    val consecutiveDayFlow = dataStore.data.map { it[CONSECUTIVE_DAY] }
    /** The birth date as saved by saveBirth ("yyyyMMdd"). */
    val birthDateFlow = dataStore.data.map { it[BIRTH] }
    /**
     * Emits the string last passed to saveGender, or null before any save. No method here removes
     * it.
     */
    val genderFlow = dataStore.data.map { it[GENDER] }

    /**
     * Writes the id when it is non-null and removes UNIQUE_ID when it is null, so
     * saveUniqueId(null) makes uniqueIdFlow emit null. edit suspends until the change is
     * persisted.
     */
    suspend fun saveUniqueId(uniqueId: String?) {
        dataStore.edit { if (uniqueId != null) it[UNIQUE_ID] = uniqueId else it.remove(UNIQUE_ID) }
    }

    /**
     * Writes flag under PurchaseStateStore.UPDATE_KEY, a key declared in another class, into this
     * repository's dataStore. No flow here reads it back.
     */
    suspend fun saveFlag(flag: Boolean) {
        dataStore.edit { it[PurchaseStateStore.UPDATE_KEY] = flag }
    }

    suspend fun saveAccessToken(accessToken: String?) {
        dataStore.edit { if (accessToken != null) it[ACCESS_TOKEN] = accessToken else it.remove(ACCESS_TOKEN) }
    }

    suspend fun saveNickname(nickname: String?) {
        dataStore.edit { if (nickname != null) it[NICKNAME] = nickname else it.remove(NICKNAME) }
    }

    suspend fun savePhoneNumber(phoneNumber: String?) {
        dataStore.edit { if (phoneNumber != null) it[PHONE_NUMBER] = phoneNumber else it.remove(PHONE_NUMBER) }
    }

    /**
     * Writes the same SNS_TYPE key as saveSnsType but skips the AdListenerRegistry listeners.
     */
    suspend fun saveSnsTypeValue(snsType: String?) {
        dataStore.edit { if (snsType != null) it[SNS_TYPE] = snsType else it.remove(SNS_TYPE) }
    }

    suspend fun saveProfileImg(profileImg: String?) {
        dataStore.edit { if (profileImg != null) it[PROFILE_IMG] = profileImg else it.remove(PROFILE_IMG) }
    }

    suspend fun saveWordCategoryName(wordCategoryName: String?) {
        dataStore.edit { if (wordCategoryName != null) it[WORD_CATEGORY_NAME] = wordCategoryName else it.remove(WORD_CATEGORY_NAME) }
    }

    suspend fun saveCategoryIcon(categoryIcon: String?) {
        dataStore.edit { if (categoryIcon != null) it[CATEGORY_ICON] = categoryIcon else it.remove(CATEGORY_ICON) }
    }

    /**
     * Listeners hear a non-null type before the store is edited. A null type only removes SNS_TYPE
     * and is not passed on to any listener.
     */
    suspend fun saveSnsType(snsType: String?) {
        if (snsType != null) {
            for (listener in AdListenerRegistry.listeners) {
                listener.setLoginSnsType(snsType)
            }
        }
        // Runs after the listener loop, so if a listener throws, SNS_TYPE is left unchanged.
        dataStore.edit { if (snsType != null) it[SNS_TYPE] = snsType else it.remove(SNS_TYPE) }
    }

    suspend fun saveEmail(email: String?) {
        dataStore.edit { if (email != null) it[EMAIL] = email else it.remove(EMAIL) }
    }

    /**
     * A null cash removes CASH rather than storing 0, so cashFlow then emits null, not 0.
     */
    suspend fun saveCash(cash: Int?) {
        dataStore.edit { if (cash != null) it[CASH] = cash else it.remove(CASH) }
    }

    /**
     * Takes a non-null Int, so this method can overwrite CONSECUTIVE_DAY but never remove it.
     */
    suspend fun saveConsecutiveDay(consecutiveDay: Int) {
        dataStore.edit { it[CONSECUTIVE_DAY] = consecutiveDay }
    }

    suspend fun saveReferralCd(referralCd: String?) {
        dataStore.edit { if (referralCd != null) it[REFERRAL_CD] = referralCd else it.remove(REFERRAL_CD) }
    }

    /**
     * Converts userIdx to text for the listeners, so 42 becomes "42", then stores the same number
     * under USER_IDX, and userIdxFlow emits 42. No key is removed.
     */
    suspend fun clearUser(userIdx: Int) {
        val idxString = userIdx.toString()
        // Every registered listener gets the id before the edit. If one throws, later listeners
        // and the USER_IDX write are skipped.
        for (listener in AdListenerRegistry.listeners) {
            listener.setUserId(idxString)
        }
        dataStore.edit { it[USER_IDX] = userIdx }
    }

    suspend fun saveAddBookmark(addBookmark: Boolean) {
        dataStore.edit { it[ADD_BOOKMARK] = addBookmark }
    }

    suspend fun saveSignRoute(signRoute: String?) {
        dataStore.edit { if (signRoute != null) it[SIGN_ROUTE] = signRoute else it.remove(SIGN_ROUTE) }
    }

    /**
     * Non-null only: FRIEND_CODE can be replaced here but not removed, unlike the nullable savers
     * above.
     */
    suspend fun saveFriendCode(friendCode: String) {
        dataStore.edit { it[FRIEND_CODE] = friendCode }
    }

    /**
     * Stores birth exactly as given, with no format check, so birthDateFlow emits whatever string
     * was last saved.
     */
    suspend fun saveBirth(birth: String) {
        dataStore.edit { it[BIRTH] = birth }
    }

    suspend fun saveGender(gender: String) {
        dataStore.edit { it[GENDER] = gender }
    }

}
