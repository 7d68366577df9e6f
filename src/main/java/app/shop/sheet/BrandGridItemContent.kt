/*
 * Supplies the lazy-list item that draws the brand section by passing the captured category index,
 * brand, brand index, click handler, selection and view model to ShopBrandSection. The captured
 * dirty value carries the enclosing composable's change flags into this item.
 */
package app.shop.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.melsanix.data.shop.ShopBrand
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel

class BrandGridItemContent(
    private val categoryIndex: Int,
    private val brand: ShopBrand,
    private val brandIndex: Int,
    private val onClick: (Int) -> Unit,
    private val selectedId: Int?,
    private val viewModel: ShoppingViewModel,
    private val dirty: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the whole item when the incoming flags report no change and the composer is
        // already skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Remaps the enclosing composable's change flags onto the section's parameters
            ShopBrandSection(
                categoryIndex, brand, brandIndex, onClick, selectedId, viewModel, composer,
                ((dirty shr 9) and 0xe) or 0x40000 or 0x40 or ((dirty shr 12) and 0x70) or
                    ((dirty shr 21) and 0x380) or ((dirty shl 9) and 0x1c00) or ((dirty shr 6) and 0xe000)
            )
        }
    }
}
