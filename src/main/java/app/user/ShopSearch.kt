package app.user

/**
 * Represents an action that searches an item in a shopping repository.
 *
 * @property repository The [ShopRepository] to search in
 * @property query The text used to search for items
 * @property page The page index to search in
 * @property sortOrder The order to sort the items
 * @property pageSize The amount of items to display in a page
 */
class ShopSearch(
    private val repository: ShopRepository,
    private val query: String,
    private val page: Int,
    private val sortOrder: String?,
    private val pageSize: Int
) {
    /**
     * Searches for [query] and returns it
     */
    suspend operator fun invoke() = repository.shopService.fetchGoods(
        query,
        page,
        sortOrder,
        pageSize
    )
}
