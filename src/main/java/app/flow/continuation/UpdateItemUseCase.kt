/*
 * Forwards an id and token to BonusPointService.requestBonusPointWithToken as one suspend call,
 * returning its result.
 */
package app.flow.continuation

import app.quarivik.BonusPointService

class UpdateItemUseCase(
    private val repo: BonusPointService
) {
    @JvmName("updateItem")
    suspend fun updateItem(id: Int, token: String) = repo.requestBonusPointWithToken(id, token)
}
