/*
 * Builds the content for one row of a banner list. Each call looks up the banner for the given
 * row, draws its remote image scaled to fill the width, and sends that same banner to onClick when
 * it is tapped.
 */
package app.shop.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.function.ThreeArgFunction
import app.helpers.AppHelpers
import com.melsanix.data.config.BannerItem

class BannerListItemContent(
    private val items: List<BannerItem>,
    private val onClick: Function1<BannerItem, Unit>,
) : ThreeArgFunction {
    override fun invoke(
        rowIndex: Any,
        composer: Any,
        i: Any,
    ): Any {
        // rowIndex must be an Int within the bounds of items, otherwise the cast or the lookup
        // throws.
        val item = items[rowIndex as Int]
        val imageLink = item.imageLinkBanner
        AppHelpers.RemoteImage(
            imageLink,
            null,
            Modifier
                .g()
                .clickable { onClick(item) },
            null,
            null,
            null,
            ContentScale.FillWidth,
            0f,
            null,
            0,
            composer as Composer,
            1572912,
            952,
        )
        return Unit
    }
}
