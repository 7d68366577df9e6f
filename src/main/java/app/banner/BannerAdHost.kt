package app.banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.banner2.BannerLoader
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.DismissPendingCoroutine
import com.melsanix.voca.lockscreen.LockscreenDialogWrapper

/** The lock screen's banner ad unit (the key is not in the code; development builds use the test unit). */
const val LOCKSCREEN_BANNER_KEY = "YOUR_BANNER_AD_UNIT_ID"

/**
 * A MAX banner: built by [BannerViewFactory] through [UiActionTask] kind 0 (again after a
 * destroy), loaded once, its auto refresh paused and resumed and the view destroyed with the
 * lifecycle by [BannerLifecycleHandler].
 */
@Composable
fun BannerAdHost(adUnitKey: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val banner = remember { mutableStateOf<BannerLoader?>(null) }
    val loader = banner.value ?: (UiActionTask(BannerViewFactory, context, adUnitKey, null, 0).invoke() as BannerLoader).also { banner.value = it }
    DisposableEffect(lifecycleOwner) {
        val binder = BannerLifecycleBinder(BannerLifecycleHandler, banner)
        val observer = LifecycleEventObserver { owner, event -> binder(owner, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            binder(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
        }
    }
    LaunchedEffect(loader) { DismissPendingCoroutine(banner, null).invokeSuspend(Unit) }
    LockscreenDialogWrapper(loader, modifier.fillMaxWidth().height(dimensionResource(R.dimen.banner_height)))
}
