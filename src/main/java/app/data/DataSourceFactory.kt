/*
 * Turns the ad-visibility DataStore of the given StoreRepository into a ProxyFlow, with the
 * ProxyFlow's second argument chosen by the kind fixed at construction.
 */
package app.data

import app.image.ProxyFlow
import app.prefs.AdVisibilityStore
import app.repo.StoreRepository

class DataSourceFactory(
    private val kind: Int,
    private val repo: StoreRepository
) {
    fun createDataSource(): ProxyFlow {
        // The cast throws ClassCastException when adVisibilityStore is not an AdVisibilityStore.
        val flow = (repo.adVisibilityStore as AdVisibilityStore).dataStore.data
        // Kind 0 gives 11 and kind 1 gives 12; any other value, negatives included, gives 13.
        return when (kind) {
            0 -> ProxyFlow(flow, 11)
            1 -> ProxyFlow(flow, 12)
            else -> ProxyFlow(flow, 13)
        }
    }

    /** The store the use case reads (and LoadQuizPreferenceSuspend writes). */
    val repository get() = repo
}
