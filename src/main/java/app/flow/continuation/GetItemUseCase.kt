/*
 * Wraps BonusPointService so callers request a bonus point retry by id.
 */
package app.flow.continuation

import app.quarivik.BonusPointService

class GetItemUseCase(
    private val repo: BonusPointService
) {
    @JvmName("getItem")
    suspend fun getItem(id: Int) = repo.requestBonusPointRetry(id)
}
