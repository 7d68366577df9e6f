/*
 * Renders a lazy-list category header by passing the category, its index and the click callback
 * straight to CategoryTabs.
 */
package app.shop.sheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melsanix.data.shop.ShopCategory

@Composable
internal fun LazyItemScope.CategoryHeaderComposable(
    category: ShopCategory,
    index: Int,
    onClick: (Int) -> Unit,
) {
    CategoryTabs(
        category,
        index,
        onClick,
    )
}
