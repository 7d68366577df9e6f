package app.shop.sheet

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.shop.ShopBrand
import com.melsanix.data.shop.ShopCategory
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.inapp.home.setting.SettingItemContent
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import content.ContentTypeLambda
import kotlinx.coroutines.CoroutineScope
import lists.IndexMapper
import app.prefs.UserRepository

class ShopLazyContent(
    private val items: ArrayList<ShopGoodsItem>?,
    private val userRepository: UserRepository,
    private val onClick: (Any?) -> Unit,
    private val dirty: Int,
    private val config: BannerConfig,
    private val context: Context,
    private val category: ShopCategory,
    private val categoryIndex: Int,
    private val brand: ShopBrand,
    private val brandIndex: Int,
    private val selectedId: Int?,
    private val viewModel: ShoppingViewModel,
    private val coroutineScope: i0_2
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Throws ClassCastException when given anything other than a LazyListScope.
        val scope = p1 as LazyListScope
        // Sections are added in this fixed order: header, setting, category header, brand grid,
        // then goods.
        scope.c(null, null, ComposableLambdaKt.c(-1690360940, ShopHeaderContent(userRepository, onClick, dirty), true))
        scope.c(null, null, ComposableLambdaKt.c(2090383691, SettingItemContent(config, onClick, context, dirty), true))
        scope.d(
            null,
            null,
            ComposableLambdaKt.c(61396439, CategoryHeaderContent(category, categoryIndex, onClick, dirty), true)
        )
        scope.c(
            null,
            null,
            ComposableLambdaKt.c(
                1089327820,
                BrandGridItemContent(categoryIndex, brand, brandIndex, onClick, selectedId, viewModel, dirty),
                true
            )
        )
        val goodsItems = items
        // Null items leave only the four fixed sections; an empty list adds no goods rows.
        if (goodsItems != null) {
            // Row keys come from shopGiftshowGoodsIdx, so every item needs a non-null index that
            // no other item shares.
            scope.items(
                goodsItems.size,
                IndexMapper(GoodsItemIdSelector, goodsItems, 6),
                IndexMapper(ContentTypeLambda.GOODS, goodsItems, 7),
                ComposableLambdaKt.c(-632812321, GoodsListItems(goodsItems, coroutineScope, viewModel, onClick), true)
            )
        }
    }
}
