/*
 * Calls the reward API for the signed-in user and mirrors each granted money bag into the local
 * bag store. Every method first reads the current access token from the user repository, and
 * returns EmptyResult.empty() with no network call when that token is null. Granted bags are
 * passed to refreshBags as a one-element list with true. Three of the five claim or fetch methods
 * wrap failures in BonusPointRequestErrorException tagged with the user index and send them to
 * Crashlytics.
 */
package app.quarivik

import kotlinx.coroutines.flow.first
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melsanix.data.MoneyBagItem
import com.melsanix.data.cash.CashData
import com.melsanix.data.response.BonusPointRequestErrorException
import com.melsanix.data.response.CommonResponseFailException
import app.api.CashRewardApi
import result.EmptyResult
import app.prefs.AppPreferences
import app.prefs.MoneyBagStore
import app.prefs.UserRepository
import app.flow.CommonResponse
import app.flow.SuspendCatching.runSuspendCatchingDefault
import app.flow.SuspendCatching.runSuspendCatchingData

class BonusPointService(
    private val userInfoManager: UserRepository,
    val cashService: CashRewardApi,
    val localCashDataStore: MoneyBagStore,
    adDialogManager: AppPreferences
) {
    /**
     * The cash total is saved to the user repository only when the call succeeds with non-null
     * data. The Result is returned as is, success or failure, because apply yields its receiver.
     */
    suspend fun fetchCash(): Result<CashData?> {
        val token = userInfoManager.accessTokenFlow.first() ?: return EmptyResult.empty()
        return kotlin.runCatching {
            cashService.getCashTotal(token).data
        }.apply {
            getOrNull()?.also {
                userInfoManager.saveCash(it.cash)
            }
        }
    }

    suspend fun requestBonusPoint(
        consecutiveRewardToken: String?
    ): Result<CommonResponse<MoneyBagItem?>> {
        val token = userInfoManager.accessTokenFlow.first() ?: return EmptyResult.empty()

        return kotlin.runCatching {
            cashService.claimHoroscopeShareReward(token, consecutiveRewardToken)
        }.onSuccess {
            // Only this response code refreshes the local bags. A response with any other code is
            // still returned as a success, with nothing stored.
            if (it.code == 20000) {
                val moneyBagItem = it.data

                // listOfNotNull turns a missing item or bag into an empty list, so refreshBags is
                // still called when nothing was granted.
                localCashDataStore.refreshBags(
                    listOfNotNull(moneyBagItem?.money_bag),
                    true
                )
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun requestBonusPointOnce(idx: Int): Result<MoneyBagItem?> {
        val token =
            userInfoManager.accessTokenFlow.first() ?: return EmptyResult.empty()
        // The user index is read before the call only so that failure reports can name the user.
        val index = userInfoManager.userIdxFlow.first()

        return runSuspendCatchingData {
            cashService.requestAliexpressCash(idx, token)
        }.onSuccess {
            localCashDataStore.refreshBags(
                listOfNotNull(it?.money_bag),
                true
            )
        }.onFailure {
            // initCause keeps the original throwable as the cause, so the report carries both the
            // summary and the underlying stack. A CommonResponseFailException also adds its code
            // and message, e.g. "code : 500, msg : ..., idx : 7".
            FirebaseCrashlytics.getInstance().recordException(
                (if (it is CommonResponseFailException) {
                    BonusPointRequestErrorException("code : ${it.code}, msg : ${it.message}, idx : $index")
                } else {
                    BonusPointRequestErrorException("idx : $index")
                }).initCause(it)
            )
        }
    }

    /**
     * Follows the same flow as requestBonusPointOnce and differs only in the API endpoint it
     * calls.
     */
    suspend fun requestBonusPointRetry(idx: Int): Result<MoneyBagItem?> {
        val token =
            userInfoManager.accessTokenFlow.first() ?: return EmptyResult.empty()
        val index = userInfoManager.userIdxFlow.first()

        return runSuspendCatchingData {
            cashService.requestCoupangCash(idx, token)
        }.onSuccess {
            localCashDataStore.refreshBags(
                listOfNotNull(it?.money_bag),
                true
            )
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(
                (if (it is CommonResponseFailException) {
                    BonusPointRequestErrorException("code : ${it.code}, msg : ${it.message}, idx : $index")
                } else {
                    BonusPointRequestErrorException("idx : $index")
                }).initCause(it)
            )
        }
    }

    suspend fun requestMoneyBag(
        idx: Int
    ): Result<MoneyBagItem?> {
        val token =
            userInfoManager.accessTokenFlow.first() ?: return EmptyResult.empty()
        return runSuspendCatchingData {
            cashService.claimHoroscopeReward(idx, token)
        }.onSuccess {
            localCashDataStore.refreshBags(
                listOfNotNull(it?.money_bag),
                true
            )
        }.onFailure {
        }
    }

    /**
     * The reward string is passed unchanged to requestReward along with the index and token.
     * Success and failure handling match requestBonusPointOnce.
     */
    suspend fun requestBonusPointWithToken(idx: Int, reward: String): Result<MoneyBagItem?> {
        val token =
            userInfoManager.accessTokenFlow.first() ?: return EmptyResult.empty()
        val index = userInfoManager.userIdxFlow.first()
        return runSuspendCatchingData {
            cashService.requestReward(idx, token, reward)
        }.onSuccess {
            localCashDataStore.refreshBags(
                listOfNotNull(it?.money_bag),
                true
            )
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(
                (if (it is CommonResponseFailException) {
                    BonusPointRequestErrorException("code : ${it.code}, msg : ${it.message}, idx : $index")
                } else {
                    BonusPointRequestErrorException("idx : $index")
                }).initCause(it)
            )
        }
    }
}
