/*
 * Fetches the banner config and, only on response code 20000, publishes it to bannerConfig and
 * passes a non-null config to apply; runCatching discards any thrown failure.
 */
package app.home.alarm

import com.melsanix.data.config.BannerConfig
import com.melsanix.voca.inapp.home.home.HomeViewModel

object BannerLoadCoroutine {
    suspend operator fun invoke(vm: HomeViewModel, apply: (BannerConfig) -> Any?) {
        runCatching {
            val res = vm.homeRepository.configService.fetchBannerConfig()
            if (res.code == 20000) {
                vm.bannerConfig.emit(res.data)
                (res.data as BannerConfig?)?.let(apply)
            }
        }
    }
}
