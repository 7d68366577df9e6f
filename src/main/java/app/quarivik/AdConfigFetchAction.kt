package app.quarivik

/**
 * Nothing is requested until invoked; each invocation sends a fresh request.
 */
class AdConfigFetchAction(
    private val manager: AdNetworkContentLambda,
    private val key: String,
    private val weightType: Int
) : suspend () -> Any? {
    override suspend operator fun invoke() =
        manager.cashRewardApi.requestAliexpressCash(weightType, key)
}
