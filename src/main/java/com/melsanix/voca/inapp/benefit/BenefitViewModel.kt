/*
 * Holds the benefit screen's state and turns reward claims into link events for the UI. The config
 * flow starts null and is filled by loadBenefitState, which runs at construction and again on
 * refresh. A claim calls its repository. On success it waits out the rest of a 3 s window, emits a
 * reward link event, and copies the config with that provider marked unavailable. On failure it
 * only clears loading. Mutable flows are internal so the package's extension functions can write
 * them, and the UI reads them through getters.
 */
package com.melsanix.voca.inapp.benefit

import app.data.RepoGateway as RewardPointUseCase
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melsanix.data.MoneyBagItem
import app.config.BenefitConfigData
import app.flow.continuation.GetItemUseCase as CoupangRewardPointUseCase
import app.data.serializer.DrawerStateValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.data2.RewardConfigs
import app.reward.RewardValueRange
import app.reward.RewardWeight
import app.rules.ViewTextScanner
import app.dispatch.CallbackAdapter as BenefitUseCase
import weighted.WeightedRandomItem

class BenefitViewModel(
    internal val coupangRequestDeeplinkUseCase: BenefitUseCase,
    internal val benefitConfigUseCase: BenefitUseCase,
    private val coupangRewardPointUseCase: CoupangRewardPointUseCase,
    private val aliExpressRewardPointUseCase: RewardPointUseCase
) : ViewModel() {
    /**
     * Null until the first successful load. A claim copies this value, so while it is null a claim
     * writes null back.
     */
    internal val state = MutableStateFlow<BenefitConfigData?>(null)
    /**
     * A StateFlow keeps only the latest event, so each new link or navigation event replaces the
     * one before it.
     */
    internal val deeplinkEvent = MutableStateFlow<DrawerStateValue?>(null)
    /**
     * Any failure here gives null: a missing config value (checkNotNull throws), a value that is
     * not a String, or JSON that does not decode. That null selects the fallback list below.
     */
    private val rewardVideoCashRange = runCatching {
        val rawData: String = checkNotNull(
            ViewTextScanner.getConfigValue(RewardConfigs.rewardVideoCashRangeConfig, null)
        ) as String
        Log.i("remoteConfigDataTest", "raw: $rawData")
        RewardConfigs.json.decodeFromString(RewardValueRange.serializer(), rawData)
    }
        .getOrNull()
        .also { Log.i("remoteConfigDataTest", "con: $it") }
    /**
     * Built once at construction. With no usable remote config, the list is values "4", "5" and
     * "6", each with weight 1.
     */
    private val benefitItems: List<WeightedRandomItem> = (rewardVideoCashRange?.coupang_rv_cash_range ?: listOf(
        RewardWeight("4", 1), RewardWeight("5", 1), RewardWeight("6", 1),
    ))
        .map { reward -> WeightedRandomItem(reward.value, reward.weight) }

    /**
     * Emits nothing while the config is null. After that, it pairs each config with the same fixed
     * item list.
     */
    val data = state.filterNotNull().map { config -> config to benefitItems }

    val event: StateFlow<DrawerStateValue?> get() = deeplinkEvent

    /**
     * False both before loading and when the flag is absent or false.
     */
    val isCoupangAvailable = state.map { it?.coupang_available == true }

    internal val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = loading

    internal val overlayVisible = MutableStateFlow(false)

    /**
     * Null means not yet loaded, which the UI can tell apart from a loaded false.
     */
    internal val eligible = MutableStateFlow<Boolean?>(null)
    val isHoroscopeEligible: StateFlow<Boolean?> get() = eligible

    internal val loaded = MutableStateFlow(false)
    val isLoaded: StateFlow<Boolean> get() = loaded

    /**
     * A failed load emits nothing, so all flows keep their previous values until refresh succeeds.
     */
    init {
        viewModelScope.launch {
            loadBenefitState()
        }
    }

    /**
     * Returns the repository result unchanged. The delayed event is emitted before availability is
     * turned off, so that flag changes only after the wait.
     */
    @JvmName("claimAliExpressReward")
    internal suspend fun claimAliExpressReward(
        rewardValue: Int,
        startTime: Long,
        shortenUrl: String
    ): Result<Any?> =
        aliExpressRewardPointUseCase.fetchByIndex(rewardValue)
            .onSuccess {
                emitDeeplinkAfterDelay(startTime, RewardLinkEvent(shortenUrl, "aliexpress", rewardValue))
                state.emit(state.value?.copy(aliexpress_available = false))
            }
            .onFailure { loading.emit(false) }

    /**
     * Same flow as the AliExpress claim. openDeeplink calls it when Coupang cash is positive and
     * available.
     */
    @JvmName("claimCoupangReward")
    internal suspend fun claimCoupangReward(
        rewardValue: Int,
        startTime: Long,
        shortenUrl: String
    ): Result<MoneyBagItem?> =
        coupangRewardPointUseCase.getItem(rewardValue)
            .onSuccess {
                emitDeeplinkAfterDelay(startTime, RewardLinkEvent(shortenUrl, "coupang", rewardValue))
                state.emit(state.value?.copy(coupang_available = false))
            }
            .onFailure { loading.emit(false) }

    @JvmName("emitDeeplinkAfterDelay")
    internal suspend fun emitDeeplinkAfterDelay(startTime: Long, event: LinkEvent) {
        val elapsed = System.currentTimeMillis() - startTime
        // Wait out the rest of the 3 s window since startTime; waits of 500 ms or less are skipped
        val remaining = (BENEFIT_MAX_DELAY - elapsed).coerceAtMost(BENEFIT_MAX_DELAY)
        // For example, elapsed 1200 gives remaining 1800, which is waited. Elapsed 2600 gives 400,
        // so the event is emitted at once. If startTime is ahead of the clock, the wait is capped
        // at 3000.
        if (remaining > 500L) {
            delay(remaining)
        }
        // The event is emitted before loading is cleared, so the UI gets the link while the
        // spinner is still up.
        deeplinkEvent.emit(DrawerStateValue(event, false))
        loading.emit(false)
    }

    /**
     * Navigation skips both the loading flag and the delay window.
     */
    fun navigate(nav: String) {
        viewModelScope.launch {
            deeplinkEvent.emit(DrawerStateValue(NavigateEvent(nav), false))
        }
    }

    fun refresh() {
        viewModelScope.launch {
            loadBenefitState()
        }
    }

}

private const val BENEFIT_MAX_DELAY = 3_000L
