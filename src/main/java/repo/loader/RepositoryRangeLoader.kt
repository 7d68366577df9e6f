/*
 * fetchRange hands start and end straight to claimBonusPoints and returns that Result.
 */
package repo.loader

import app.quarivik.QuariVikRepository

class RepositoryRangeLoader(val repo: QuariVikRepository)
{
    suspend fun fetchRange(start: Int, end: Int): Result<Any?>
    {
        return repo.claimBonusPoints(start, end)
    }
}
