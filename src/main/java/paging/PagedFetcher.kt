package paging

import app.quarivik.MissionRepository

/**
 * Both calls pass their arguments to the repository unchanged.
 */
class PagedFetcher(val repo: MissionRepository) {
    suspend fun fetchRange(s: Int, e: Int) = repo.claimMissionReward(s, e)
    suspend fun fetchByKey(y: String, m: String) = repo.getMissionCalendar(y, m)
}
