package app.flow.continuation

import app.quarivik.BonusPointService
import app.quarivik.QuariVikRepository

class ListSyncUseCase(private val repo: QuariVikRepository) {
    /** The DI graph numbers each use case it builds over this class; the number is not kept. */
    constructor(repo: QuariVikRepository, @Suppress("UNUSED_PARAMETER") kind: Int) : this(repo)

    /**
     * The list is submitted exactly as given, including when empty.
     */
    suspend fun syncList(list: List<Int>) = repo.submitMissionLog(list)
    @JvmName("setActive")
    suspend fun setActive(active: Boolean) = repo.syncMoneyBags(active)
}
