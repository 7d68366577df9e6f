package app.user

import app.flow.SuspendCatching.runSuspendCatchingDefault

/**
 * Represents a runner that fetches information of a specific item and returns
 * it in a [Result].
 *
 * @property repository Repository that manages fetching item data from.
 */
class ShopItemFetchRunner(
    private val repository: ShopRepository
) {
    /**
     * Fetches information from the item with [itemId] from the repository.
     */
    suspend operator fun invoke(itemId: String) = runSuspendCatchingDefault {
        // A new ShopItemFetch per call takes the item ID from each invoke; failures return as a
        // Result.
        ShopItemFetch(repository, itemId)()
    }
}
