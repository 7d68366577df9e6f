/*
 * Forwards calls to a BonusRepository and returns its Result unchanged, apart from dispatch, which
 * picks the repository call by kind.
 */
package app.data3

import app.quarivik.BonusRepository

class RepoGateway(val repository: BonusRepository, val kind: Int) {

    suspend fun dispatch(): Result<Any?> {
        // kind 2 loads; every other value fetches without a date.
        return when (kind) {
            2 -> repository.load()
            else -> repository.fetch()
        }
    }

    suspend fun fetch(date: String?): Result<Any?> {
        return repository.fetch(date)
    }

    suspend fun search(query: String?, limit: String?): Result<Any?> {
        return repository.search(query, limit)
    }
}
