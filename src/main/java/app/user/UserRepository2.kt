/*
 * Bridges remote auth, user-info and card-request APIs to local preference stores. saveUserInfo
 * and loadUserInfo both fetch a UserInfo and copy each non-null field into userInfoManager, but
 * they send different request arguments. refreshLocalUserInfo and saveAccessToken obtain an access
 * token, by non-member sign-up or by login, and hand it to localUserInfoDataSource. Login can also
 * send a card request cached in eventStateManager. updateUserProfile sets local flags and then
 * signs up through signWithRoute.
 */
package app.user

import app.prefs.edit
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
import app.prefs.OnboardingPrefWriter
import app.prefs.EventPreferences
import repository.AuthRepository
import app.prefs.UserRepository
import result.EmptyResult
import kotlinx.coroutines.flow.first
import com.melsanix.data.auth.AccessToken
import com.melsanix.data.auth.UserInfo
import org.json.JSONException

/**
 * Every collaborator is supplied through the constructor. This class only orders the calls between
 * the services and the stores.
 */
class UserRepository2(
    val userInfoManager: UserRepository,
    val authService: AuthApi,
    val userService: KnockApi,
    val localUserInfoDataSource: InstallRepository,
    val eventStateManager: EventPreferences,
    val routeDataSource: CallbackAdapter,
    val eventCommService: CardRequestApi
) : AuthRepository {
    /**
     * Local state is written only when the fetch succeeds with non-null data. A failure or a null
     * payload is returned untouched and nothing is stored. A null uniqueId is sent as an empty
     * string, but saveUniqueId receives it unchanged.
     */
    suspend fun saveUserInfo(uniqueId: String?): Result<UserInfo?> {
        val result = SuspendCatching.runSuspendCatchingData {
            userService.fetchUserInfo(uniqueId.orEmpty())
        }

        if (!result.isFailure) {
            val data = result.getOrNull() ?: return result

            userInfoManager.saveUniqueId(uniqueId)
            // user_idx is converted with toInt before clearUser, so a value out of Int range is
            // not passed through as it is.
            data.user_idx?.let { userInfoManager.clearUser(it.toInt()) }
            data.profile_img?.let { userInfoManager.saveProfileImg(it) }
            // The phone number is written on every successful fetch, using a fixed fallback string
            // when the server omits it. Any earlier stored number is therefore replaced.
            userInfoManager.savePhoneNumber(data.phone_number ?: "\uB2E8\uC5B4\uC9F1")
            data.sns_type?.let { userInfoManager.saveSnsTypeValue(it) }
            data.word_category_display_name?.let { userInfoManager.saveWordCategoryName(it) }
            data.referral_cd?.let { userInfoManager.saveReferralCd(it) }
            data.cash?.let {
                userInfoManager.saveCash(it)
            }
        }

        return result
    }

    /**
     * This follows the same flow as saveUserInfo, but the stored access token is the request
     * argument. It also saves the nickname and passes sns_type to both saveSnsType and
     * saveSnsTypeValue. It does not save a unique id.
     */
    override suspend fun loadUserInfo(): Result<UserInfo?> {
        // Without a stored access token, an empty result is returned and no request is made.
        val str = userInfoManager.accessTokenFlow.first() as String?
            ?: return EmptyResult.empty()

        val result = SuspendCatching.runSuspendCatchingData {
            userService.fetchUserInfo(str)
        }

        if (!result.isFailure) {
            val data = result.getOrNull() ?: return result

            data.user_idx?.let { userInfoManager.clearUser(it.toInt()) }
            data.sns_type?.let { userInfoManager.saveSnsType(it) }
            data.nickname?.let { userInfoManager.saveNickname(it) }
            data.profile_img?.let { userInfoManager.saveProfileImg(it) }
            userInfoManager.savePhoneNumber(data.phone_number ?: "\uB2E8\uC5B4\uC9F1")
            data.sns_type?.let { userInfoManager.saveSnsTypeValue(it) }
            data.word_category_display_name?.let { userInfoManager.saveWordCategoryName(it) }
            data.referral_cd?.let { userInfoManager.saveReferralCd(it) }
            data.cash?.let {
                userInfoManager.saveCash(it)
            }
        }

        return result
    }

    /**
     * The timestamp and the onboarding flag are written before signNonMember. If that call throws,
     * they stay applied and nothing is saved as a token. A null data payload passes a null token
     * with a null password. The response is returned whatever its code.
     */
    suspend fun refreshLocalUserInfo(): CommonResponse<SignNonMember?> {
        InstallRepository.storeTimestamp(localUserInfoDataSource)
        // A new member: the first home loads the onboarding config (HomeLoadCoroutine).
        localUserInfoDataSource.userInfoManager.dataStore.edit(OnboardingPrefWriter(true, null))

        val localUser2 = authService.signNonMember()
        val saveAccessToken = localUser2.data
        localUserInfoDataSource.saveAccessToken(saveAccessToken?.accessToken, null)
        return localUser2
    }

    @Throws(JSONException::class)
    suspend fun saveAccessToken(userId: String?, password: String?): CommonResponse<AccessToken> {
        // The token and password are handed to saveAccessToken before the response code is
        // checked. This happens for every login response, even when data or its token is null.
        val login = authService.login(userId.orEmpty(), password.orEmpty()) as CommonResponse<AccessToken>
        val cardId = eventStateManager.postToYouDeepLinkCachingCardIdFlow.first() as Int?
        val accessToken = login.data?.accessToken

        localUserInfoDataSource.saveAccessToken(accessToken, password)

        // A cached card is sent only when both the token and the cached card id are present. For
        // example, a cached id with a null token skips the request and leaves the cache in place.
        val card =
            if (accessToken != null && cardId != null) eventCommService.sendCardRequest(cardId, accessToken) else null

        val eventResponseCardId = card?.data
        // The cached key is cleared only when the card response carries an id. A missing id keeps
        // the cached card for a later login.
        eventResponseCardId?.id?.let {
            routeDataSource.logPostCardDetail(it.toInt())
            eventStateManager.dataStore.edit(ClearKeyWriter(null))
        }

        // Only response code 10113 carries account details to store locally
        if (login.code != 10113) return login

        // A 10113 response with null data returns early, so no sign route or friend code is
        // stored.
        val accessToken2 = login.data ?: return login

        accessToken2.sign_route?.let { userInfoManager.saveSignRoute(it) }
        accessToken2.friend_code?.let { userInfoManager.saveFriendCode(it) }

        accessToken2.skip_input_friend_code?.let { value ->
            userInfoManager.dataStore.edit { it[UserRepository.SKIP_INPUT_FRIEND_CODE] = value }
        }

        return login
    }

    /**
     * Only snsType and snsTypeValue are defaulted to empty strings. The other arguments reach
     * signWithRoute as given, nulls included. The untyped signWithRoute result is returned to the
     * caller as-is.
     */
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
        // These local edits run before signWithRoute, so they stay applied even if that call
        // throws or fails.
        eventStateManager.dataStore.edit(ClearKeyWriter(null))
        // The timestamp, the boolean flag and the onboarding flag are set in this order. Each is a
        // separate dataStore edit, so a failure partway leaves the earlier ones applied.
        InstallRepository.storeTimestamp(localUserInfoDataSource)
        localUserInfoDataSource.userInfoManager.dataStore.edit(BooleanPrefWriter(true, null))
        localUserInfoDataSource.userInfoManager.dataStore.edit(OnboardingPrefWriter(true, null))

        // The service takes profileImg before phoneNumber
        return authService.signWithRoute(
            snsType.orEmpty(),
            snsTypeValue.orEmpty(),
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
