/*
 * Packages one requestAliexpressCash call, weightType then key, as a deferred suspend function
 * object.
 */
package app.quarivik

class AdConfigFetchAction(
    private val manager: BonusPointService,
    private val key: String,
    private val weightType: Int
) : suspend () -> Any? {
    override suspend operator fun invoke() =
        manager.cashService.requestAliexpressCash(weightType, key)
}
