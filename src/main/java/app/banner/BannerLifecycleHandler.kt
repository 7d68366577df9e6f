/*
 * Reacts to lifecycle events for the banner held in a Compose state: resume reloads it and
 * restarts auto-refresh, pause stops auto-refresh, and destroy destroys the view and clears the
 * state. The pauseAllowed flag pairs resume with pause, so auto-refresh is stopped only once after
 * it was started.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.banner2.AutoRefreshBannerBase
import app.banner2.BannerLoader
import kotlin.jvm.functions.Function3 as ThreeArgFunction
import com.applovin.mediation.ads.MaxAdView

object BannerLifecycleHandler : ThreeArgFunction<MutableState<BannerLoader?>,
        LifecycleOwner, Lifecycle.Event, Unit> {
    override fun invoke(
        banner: MutableState<BannerLoader?>,
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                (banner.value as AutoRefreshBannerBase?)?.run {
                    // Proceeds only when immediatePauseAllowed is true and pauseAllowed is still
                    // false, so a second resume without a pause in between does not load again.
                    if (!(immediatePauseAllowed && !pauseAllowed)) return@run

                    pauseAllowed = true
                    load()
                    ((view as MaxAdView).startAutoRefresh())
                }
            }
            Lifecycle.Event.ON_PAUSE ->
                (banner.value as AutoRefreshBannerBase?)?.run {

                    // loaded is cleared on every pause, even when auto-refresh was not running.
                    loaded = false

                    if (pauseAllowed) {
                        pauseAllowed = false
                        (view as MaxAdView).stopAutoRefresh()
                    }
                }

            Lifecycle.Event.ON_DESTROY -> {
                banner.value?.apply {
                    loaded = false
                    ((this as AutoRefreshBannerBase).view as MaxAdView).destroy()
                }
                // The state is cleared after the view is destroyed, which lets the next
                // loadBanner build a new banner.
                banner.value = null
            }
            else -> Unit
        }
    }
}
