package app.user

/**
 * Represents an action that fetches information about an item from
 * a given [repository].
 *
 * @property repository The [ShopRepository] to fetch information from.
 * @property itemId The unique ID for the item you want to fetch.
 */
class ShopItemFetch(
    private val repository: ShopRepository,
    private val itemId: String
) {
    /** Fetches information about the item and returns it. */
    suspend operator fun invoke() = repository.shopService.fetchCategories(itemId)
}
