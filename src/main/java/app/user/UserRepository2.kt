package app.user

import androidx.compose.material3.a_2
import androidx.datastore.preferences.core.edit
import app.api.AuthApi
import app.api.CardRequestApi
import app.api.KnockApi
import app.auth.SignNonMember
import app.coroutines.InstallRepository
import app.dispatch.CallbackAdapter
import app.flow.CommonResponse
import app.flow.SuspendCatching
import app.prefs.BooleanPrefWriter
import app.prefs.ClearKeyWriter
import app.prefs.EventPreferences
import app.prefs.PreferencesBooleanAction
import app.prefs.UserRepository
import app.result.EmptyResult
import com.facebook.applinks.b_2
import com.melsanix.data.auth.AccessToken
import com.melsanix.data.auth.UserInfo
import org.json.JSONException

class UserRepository2(
    val userInfoManager: UserRepository,
    val authService: AuthApi,
    val userService: KnockApi,
    val localUserInfoDataSource: InstallRepository,
    val eventStateManager: EventPreferences,
    val routeDataSource: CallbackAdapter,
    val eventCommService: CardRequestApi
) {
    /**
     * Each field is saved only when non-null, so fields absent from the response keep their stored
     * values.
     */
    suspend fun saveUserInfo(uniqueId: String?): Result<UserInfo?> {
        val result = SuspendCatching.runSuspendCatchingDefault {
            userService.requestUser(friendCode = uniqueId, time = 0L)
        }

        if (!result.isFailure) {
            // A success with a null payload returns without writing anything, not even the unique
            // id.
            val data = result.getOrNull() ?: return result

            userInfoManager.saveUniqueId(uniqueId)
            data.userId?.let { userInfoManager.clearUser(it.toInt()) }
            data.profileImg?.let { userInfoManager.saveProfileImg(it) }
            // Phone number is always written, with a fixed fallback when the response has none, so
            // an earlier stored number never survives a response that lacks one.
            userInfoManager.savePhoneNumber(data.phoneNumber ?: "\uB2E8\uC5B4\uC9F1")
            data.snsTypeValue?.let { userInfoManager.saveSnsTypeValue(it) }
            data.accessToken?.let { userInfoManager.saveAccessToken(it) }
            data.wordCategoryName?.let { userInfoManager.saveWordCategoryName(it) }
            data.consecutiveDay?.let { userInfoManager.saveConsecutiveDay(it.toInt()) }
            data.signRoute?.let { userInfoManager.saveSignRoute(it) }
            data.referralCd?.let { userInfoManager.saveReferralCd(it) }
            data.cash?.let {
                userInfoManager.saveCash(a_2.k(data.cashPrefix, it))
            }
        }

        return result
    }

    suspend fun loadUserInfo(): Result<UserInfo?> {
        // Without a stored unique id, an empty result is returned and no request is made.
        val str = b_2.x(userInfoManager.uniqueIdFlow) as String?
            ?: return EmptyResult.empty()

        val result = SuspendCatching.runSuspendCatchingDefault {
            userService.requestUser(friendCode = str, time = 0L)
        }

        if (!result.isFailure) {
            val data = result.getOrNull() ?: return result

            // Unlike saveUserInfo, this stores snsType and nickname but never rewrites the unique
            // id.
            data.userId?.let { userInfoManager.clearUser(it.toInt()) }
            data.snsType?.let { userInfoManager.saveSnsType(it) }
            data.nickname?.let { userInfoManager.saveNickname(it) }
            data.profileImg?.let { userInfoManager.saveProfileImg(it) }
            userInfoManager.savePhoneNumber(data.phoneNumber ?: "\uB2E8\uC5B4\uC9F1")
            data.snsTypeValue?.let { userInfoManager.saveSnsTypeValue(it) }
            data.accessToken?.let { userInfoManager.saveAccessToken(it) }
            data.wordCategoryName?.let { userInfoManager.saveWordCategoryName(it) }
            data.consecutiveDay?.let { userInfoManager.saveConsecutiveDay(it.toInt()) }
            data.signRoute?.let { userInfoManager.saveSignRoute(it) }
            data.referralCd?.let { userInfoManager.saveReferralCd(it) }
            data.cash?.let {
                userInfoManager.saveCash(a_2.k(data.cashPrefix, it))
            }
        }

        return result
    }

    suspend fun refreshLocalUserInfo(): CommonResponse<SignNonMember> {
        // Runs before the sign-in call, so it takes effect even if signNonMember throws.
        InstallRepository.ensureInstalled(localUserInfoDataSource)

        val localUser2 = authService.signNonMember()
        val saveAccessToken = localUser2.data
        localUserInfoDataSource.saveAccessToken(saveAccessToken?.accessToken, null)
        return localUser2
    }

    @Throws(JSONException::class)
    suspend fun saveAccessToken(userId: String?, password: String?): CommonResponse<AccessToken> {
        val login = authService.login(userId, password)
        val cardId = b_2.x(eventStateManager.postToYouDeepLinkCachingCardIdFlow) as Int?
        val accessToken = login.data?.accessToken

        // The token is stored whatever the response code, including null when the login returned
        // no data.
        localUserInfoDataSource.saveAccessToken(accessToken, password)

        // A card request is sent only when both a token and a cached deep-link card id exist.
        val card =
            if (accessToken != null && cardId != null) eventCommService.sendCardRequest(cardId, accessToken) else null

        val eventResponseCardId = card?.data
        // The ClearKeyWriter edit and the route log run only when the card response carries an id;
        // otherwise the cached card id stays for a later login.
        eventResponseCardId?.id?.let {
            routeDataSource.logPostCardDetail(it.toInt())
            eventStateManager.dataStore.edit(ClearKeyWriter(null))
        }

        // Only response code 10113 carries account details to store locally
        if (login.code != 10113) return login

        val accessToken2 = login.data ?: return login

        accessToken2.signRoute?.let { userInfoManager.saveCategoryIcon(it) }
        accessToken2.friendCode?.let { userInfoManager.saveNickname(it) }

        accessToken2.skipInputFriendCode?.let { value ->
            userInfoManager.dataStore.edit(PreferencesBooleanAction(value, null))
        }

        return login
    }

    @Throws(JSONException::class)
    suspend fun updateUserProfile(
        snsType: String?,
        snsTypeValue: String?,
        nickname: String?,
        phoneNumber: String?,
        profileImg: String?,
        age: Int?,
        gender: String?,
        signRoute: String?,
        referralCd: String?,
        wordCategoryName: String?,
        pushToken: String?
    ): Any? {
        // These three local edits run before signWithRoute, so they stay applied even if that call
        // throws or fails.
        eventStateManager.dataStore.edit(ClearKeyWriter(null))
        InstallRepository.ensureInstalled(localUserInfoDataSource)
        localUserInfoDataSource.userInfoManager.dataStore.edit(BooleanPrefWriter(true, null))

        // The service takes profileImg before phoneNumber
        return authService.signWithRoute(
            snsType,
            snsTypeValue,
            nickname,
            profileImg,
            phoneNumber,
            age,
            gender,
            signRoute,
            referralCd,
            wordCategoryName,
            pushToken
        )
    }
}
