package app.user

import app.flow.CommonResponse
import app.flow.SuspendCatching.runSuspendCatchingDefault
import com.melsanix.data.shop.ShopGoods

/**
 * Represents a runner that searches for items in a repository with
 * an action. The result is wrapped in a [Result].
 *
 * @property repository The repository to search for items in.
 * @property page The page index to search for items
 * @property sortOrder The order to sort the items
 * @property pageSize The amount of items to display in a page
 */
class ShopSearchRunner(
    private val repository: ShopRepository,
    private val page: Int,
    private val sortOrder: String?,
    private val pageSize: Int
) : suspend (String) -> Result<CommonResponse<ShopGoods?>> {
    /**
     * Searches for [query] in this [repository].
     *
     * @param query The text used to search for items
     *
     * @return A result that contains the response of the search.
     */
    override suspend operator fun invoke(query: String) = runSuspendCatchingDefault {
        // Page, sort order and page size are fixed when the runner is built, so only the query
        // changes between calls. Errors from fetchGoods come back as a failed Result.
        ShopSearch(
            repository = repository,
            query = query,
            page = page,
            sortOrder = sortOrder,
            pageSize = pageSize
        )()
    }
}
