/*
 * Packages one requestCoupangCash call, weightType then key, as a deferred suspend function
 * object.
 */
package app.quarivik

class AdConfigUpdateAction(
    private val manager: BonusPointService,
    private val key: String,
    private val weightType: Int
) : suspend () -> Any? {
    override suspend operator fun invoke() = manager.cashService.requestCoupangCash(weightType, key)
}
