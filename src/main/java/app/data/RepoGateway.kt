package app.data

import app.quarivik.BonusPointService
import app.image.ProxyFlow
import kotlinx.coroutines.flow.Flow

class RepoGateway(
    private val repo: BonusPointService,
    private val kind: Int
) {
    suspend fun fetchValue(): Result<Any?> {
        return repo.fetchCash()
    }
    
    fun getDataFlow(): Flow<*> {
        // Only kind 0 wraps purchaseUseCase; every other kind returns the store's flow directly.
        return when (kind) {
            0 -> ProxyFlow(repo.localCashDataStore.purchaseUseCase, 3)
            else -> repo.localCashDataStore.flow
        }
    }
    
    suspend fun fetchByIndex(idx: Int): Result<Any?> {
        // Only kind 4 requests the one-time bonus point; every other kind requests the money bag.
        return if (kind == 4) {
            repo.requestBonusPointOnce(idx)
        } else {
            repo.requestMoneyBag(idx)
        }
    }
    
    suspend fun updateFlag(flag: Boolean) {
        repo.localCashDataStore.setFlag(flag)
    }
    
    suspend fun fetchByKey(key: String): Result<Any?> {
        return repo.requestBonusPoint(key)
    }
}
