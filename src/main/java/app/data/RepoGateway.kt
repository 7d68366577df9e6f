/*
 * Routes calls to a BonusPointService, using the kind fixed at construction to pick the branch.
 * The calls fetch cash, expose a flow from its local cash data store, request a bonus point or
 * money bag by index, request a bonus point by key, and set the loading flag. Every result is
 * returned as the service produced it, with no wrapping or retry.
 */
package app.data

import app.quarivik.BonusPointService
import app.image.ProxyFlow
import kotlinx.coroutines.flow.Flow

class RepoGateway(
    private val repo: BonusPointService,
    private val kind: Int
) {
    @JvmName("fetchValue")
    suspend fun fetchValue(): Result<Any?> {
        return repo.fetchCash()
    }
    
    fun getDataFlow(): Flow<*> {
        // Kind 0 wraps the reward updates, kind 2 (the money bags) returns them; every other kind returns the store's loading flow directly.
        return when (kind) {
            0 -> ProxyFlow(repo.localCashDataStore.rewardUpdates, 3)
            2 -> repo.localCashDataStore.rewardUpdates
            else -> repo.localCashDataStore.loading
        }
    }
    
    @JvmName("fetchByIndex")
    suspend fun fetchByIndex(idx: Int): Result<Any?> {
        // Only kind 4 requests a bonus point by index; every other kind, including 0 and 2,
        // requests a money bag.
        return if (kind == 4) {
            repo.requestBonusPointOnce(idx)
        } else {
            repo.requestMoneyBag(idx)
        }
    }
    
    suspend fun updateFlag(flag: Boolean) {
        repo.localCashDataStore.updateLoadingIfChanged(flag)
    }
    
    suspend fun fetchByKey(key: String): Result<Any?> {
        return repo.requestBonusPoint(key)
    }
}
