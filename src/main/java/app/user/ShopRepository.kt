package app.user

import app.api.KnockApi
import app.api.ShopApi
import app.auth.AuthorizedCall
import app.coroutines.InstallRepository

/**
 * Models a repository where info about a shop will be accessed.
 *
 * @property userInfoDataSource The UserInfoDataSource.
 * @property userService The KnockApi.
 * @property shopService The ShopService.
 */
class ShopRepository(
    val userInfoDataSource: InstallRepository,
    val userService: KnockApi,
    val shopService: ShopApi
) {
    /**
     * Returns a shop item with the given [id].
     */
    suspend fun fetchItemById(id: Int): Result<Any?> = AuthorizedCall.call(
        dataSource = userInfoDataSource,
        query = UpdateStudyLambda(this, id)
    )

    /**
     * Returns a shop item.
     */
    suspend fun fetchShopItems(): Result<Any?> = AuthorizedCall.call(
        dataSource = userInfoDataSource,
        query = ShopItemFetchRunner(this)
    )

    /**
     * Searches the shop data source.
     *
     * @param page The page to view.
     * @param pageSize The number of items to display in one page.
     * @param sortOrder The order to sort the items.
     *
     * @return A [Result] containing the search response.
     */
    suspend fun searchShop(
        page: Int,
        pageSize: Int,
        sortOrder: String?
    ): Result<Any?> = AuthorizedCall.call(
        dataSource = userInfoDataSource,
        query = ShopSearchRunner(this, page, sortOrder, pageSize)
    )

    /**
     * Updates the user with the given [name] and [email].
     *
     * @param name The new name of the user to update.
     * @param email The new email of the user to update.
     * @return A [Result] containing the update response.
     */
    suspend fun updateUser(
        name: String,
        email: String
    ): Result<Any?> = AuthorizedCall.call(
        dataSource = userInfoDataSource,
        query = UserUpdateRunner(this, name, email)
    )
}
