package app.banner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.banner2.BannerLoader
import kotlinx.coroutines.delay

suspend fun loadBanner(
    bannerRef: MutableState<BannerLoader?>,
    load: suspend () -> Boolean,
    createBanner: () -> BannerLoader?,
    lifecycleState: MutableState<Lifecycle.Event?>
) {
    // Exit early if a banner already exists or the lifecycle has moved past ON_RESUME
    if (bannerRef.value != null || lifecycleState.value!! > Lifecycle.Event.ON_RESUME) {
        // ON_PAUSE and every later enum value count as past ON_RESUME; a null state throws.
        return
    }

    delay(500)

    // A false result from load() leaves bannerRef null, so a later call can try again.
    bannerRef.value = if (load()) createBanner() else null
}
