/*
 * fetchAll calls the repository's claimDailyReward and returns its Result directly.
 */
package repo.loader

import app.quarivik.QuariVikRepository

class RepositoryAllLoader(val repo: QuariVikRepository)
{
    suspend fun fetchAll(): Result<Any?>
    {
        return repo.claimDailyReward()
    }
}
