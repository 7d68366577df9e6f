package app.quarivik

/**
 * Extra is passed unchanged alongside weight type and key on every invocation.
 */
class AdConfigPostAction(
    private val manager: AdNetworkContentLambda,
    private val key: String,
    private val weightType: Int,
    private val extra: String
) : suspend () -> Any? {
    override suspend operator fun invoke() =
        manager.cashRewardApi.requestReward(weightType, key, extra)
}
