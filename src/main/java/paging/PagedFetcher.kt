package paging

import app.quarivik.MissionRepository

/**
 * Both calls pass their arguments to the repository unchanged.
 */
class PagedFetcher(val repo: MissionRepository) {
    /** The DI graph numbers each use case it builds over this class; the number is not kept. */
    constructor(repo: MissionRepository, @Suppress("UNUSED_PARAMETER") kind: Int) : this(repo)

    suspend fun fetchRange(s: Int, e: Int) = repo.claimMissionReward(s, e)
    suspend fun fetchByKey(y: String, m: String) = repo.getMissionCalendar(y, m)
}
