package app.flow.continuation

import app.quarivik.BonusPointService
import app.quarivik.QuariVikRepository

class ListSyncUseCase(private val repo: QuariVikRepository) {
    /**
     * The list is submitted exactly as given, including when empty.
     */
    suspend fun syncList(list: List<Int>) = repo.submitMissionLog(list)
    suspend fun setActive(active: Boolean) = repo.syncMoneyBags(active)
}
