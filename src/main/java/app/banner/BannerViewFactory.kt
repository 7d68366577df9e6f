/*
 * Builds a MaxAdView for an ad unit key, sizes it to full width and the banner_height dimension,
 * attaches an optional listener, runs the shared setup block on it and wraps it in an
 * AutoRefreshBanner.
 */
package app.banner

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.unit.IntSize
import app.banner2.AutoRefreshBanner
import kotlin.jvm.functions.Function3 as ThreeArgFunction
import app.image.ConfigBlock
import ad.settings.AdSettings
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.ads.MaxAdView
import com.melsanix.voca.R

object BannerViewFactory : ThreeArgFunction<Context,
        String,
        MaxAdViewAdListener?, AutoRefreshBanner> {

    override fun invoke(context: Context, key: String, listener: MaxAdViewAdListener?): AutoRefreshBanner {
        // In development mode the given key is replaced by a fixed test unit id.
        return MaxAdView(
            if (AdSettings.isDevelopment) "YOUR_TEST_AD_UNIT_ID" else key,
            context
        )
            .run {
                // Width -1 is MATCH_PARENT for layout params, so the banner fills its parent's
                // width while the height comes from resources in pixels.
                val size = IntSize(
                    -1,
                    context.resources.getDimensionPixelSize(
                        R.dimen.banner_height
                    )
                )
                val setup = ConfigBlock.adBannerInit
                // Set listener only if it is present
                listener?.let { setListener(it) }

                // Set LayoutParams
                layoutParams =
                    FrameLayout.LayoutParams(size.width, size.height)
                // Apply the extra view setup and wrap the view in a banner

                setup.invoke(this)

                AutoRefreshBanner(this)
            }
    }
}
