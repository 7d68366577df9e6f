/*
 * When no banner config is given yet, starts a load in the view model's scope; once a config
 * arrives, the callback launches the friend-invite cash update in gateDismiss with gateResult as
 * Context, and a non-null banner does nothing.
 */
package app.home.alarm

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.melsanix.data.config.BannerConfig
import com.melsanix.voca.inapp.home.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object BannerCheckCoroutine {
    suspend operator fun invoke(vm: HomeViewModel, banner: BannerConfig?, gateDismiss: CoroutineScope, gateResult: Context) {
        if (banner == null) {
            val openDismiss: (BannerConfig) -> Any? = { gateDismiss.launch { BannerFriendCoroutine(gateResult, it) } }
            vm.viewModelScope.launch {
                BannerLoadCoroutine.invoke(vm, openDismiss)
            }
        }
    }
}
