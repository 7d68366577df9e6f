package app.quarivik

/**
 * Defers the cash request until invoked; repeated invocations repeat the request.
 */
class AdConfigUpdateAction(
    private val manager: AdNetworkContentLambda,
    private val key: String,
    private val weightType: Int
) : suspend () -> Any? {
    override suspend operator fun invoke() = manager.cashRewardApi.requestCoupangCash(weightType, key)
}
