/*
 * Packages one requestReward call with weightType, key and extra as a deferred suspend function
 * object.
 */
package app.quarivik

class AdConfigPostAction(
    private val manager: BonusPointService,
    private val key: String,
    private val weightType: Int,
    private val extra: String
) : suspend () -> Any? {
    override suspend operator fun invoke() =
        manager.cashService.requestReward(weightType, key, extra)
}
