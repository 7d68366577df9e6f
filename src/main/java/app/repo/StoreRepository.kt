package app.repo

import app.prefs.AdVisibilityStore

/**
 * Hands the quiz ad-visibility store to the use cases that read and set which quiz's ad is shown.
 */
class StoreRepository(
    val adVisibilityStore: AdVisibilityStore
) {
    /** The ad-visibility store, under the name LoadQuizPreferenceSuspend reads it by. */
    val localDataSource get() = adVisibilityStore
}
