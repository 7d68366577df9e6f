package app.shop.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import callback.ClickCallback
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import kotlinx.coroutines.CoroutineScope

class GoodsListItems(
    private val goodsItems: ArrayList<ShopGoodsItem>,
    private val coroutineScope: i0_2,
    private val viewModel: ShoppingViewModel,
    private val onClick: Function1<Any?, Unit>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change-tracking flags for the scope and index arguments
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.J(scope)) 4 else 2) or changed
        } else {
            changed
        }
        val changedBit = 32
        // Index flags sit in bits 0x70, as 32 or 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Skipping needs the 0x2db bits to equal exactly 146.
        if ((dirty and 0x2db) == 146 && composer.i()) {
            composer.D()
        } else {
            // An index outside goodsItems throws IndexOutOfBoundsException.
            val item = goodsItems[index]
            val itemDirty = dirty and 0xe
            composer.u(-1938630957)
            val itemChanged = if ((itemDirty and 0x70) == 0) {
                itemDirty or (if (!composer.J(item)) 16 else changedBit)
            } else {
                itemDirty
            }
            if ((itemChanged and 0x2d1) == 144 && composer.i()) {
                composer.D()
            } else {
                // Null fields render as empty text, zero prices and not sold out.
                ShopGoodsItemCard(
                    item.brandName ?: "",
                    item.goodsName ?: "",
                    item.goodsImageUrl ?: "",
                    item.price ?: 0,
                    item.salePrice ?: 0,
                    item.isSoldOut ?: false,
                    ClickCallback(coroutineScope, viewModel, item, onClick, 9),
                    composer,
                    0,
                    0
                )
            }
            composer.I()
        }
    }
}
