/*
 * Maps a goods item to its shop_giftshow_goods_idx; a null value throws NullPointerException.
 */
package app.shop.sheet

import com.melsanix.data.shop.ShopGoodsItem

object GoodsItemIdSelector : Function1<ShopGoodsItem, Int> {
    override fun invoke(shopGoodsItem: ShopGoodsItem): Int {
        return shopGoodsItem.shop_giftshow_goods_idx!!
    }
}
