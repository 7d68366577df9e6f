package app.user

import app.flow.CommonResponse
import app.flow.SuspendCatching.runSuspendCatchingDefault
import com.melsanix.data.shop.ShopCategory

/**
 * Represents a runner that fetches information of a specific item and returns
 * it in a [Result].
 *
 * @property repository Repository that manages fetching item data from.
 */
class ShopItemFetchRunner(
    private val repository: ShopRepository
) : suspend (String) -> Result<CommonResponse<ShopCategory?>> {
    /**
     * Fetches information from the item with [itemId] from the repository.
     */
    override suspend operator fun invoke(itemId: String) = runSuspendCatchingDefault {
        // A new ShopItemFetch per call takes the item ID from each invoke; failures return as a
        // Result.
        ShopItemFetch(repository, itemId)()
    }
}
