/*
 * Records the tapped goods item as the view model's selected goods, then asks the caller to
 * navigate to the ShoppingDetail route through onNavigate.
 */
package app.shop.sheet

import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import kotlinx.coroutines.CoroutineScope

class GoodsDetailNavigation(
    private val viewModel: ShoppingViewModel,
    private val goodsItem: ShopGoodsItem,
    private val onNavigate: (RouteNavigation) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = viewModel.selectedGoods
        // The item is handed to selectedGoods before the ShoppingDetail route is emitted.
        channel.value = goodsItem
        // The route is passed as a RouteNavigation value, and onNavigate decides how it is carried
        // out.
        val route = RouteNavigation("ShoppingDetail")
        onNavigate.invoke(route)
    }
}
