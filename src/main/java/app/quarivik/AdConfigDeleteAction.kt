package app.quarivik

/**
 * Each invocation issues a new reward claim with the stored type and key.
 */
class AdConfigDeleteAction(
    private val manager: AdNetworkContentLambda,
    private val key: String,
    private val weightType: Int
) : suspend () -> Any? {
    override suspend operator fun invoke() = manager.cashRewardApi.claimHoroscopeReward(weightType, key)
}
