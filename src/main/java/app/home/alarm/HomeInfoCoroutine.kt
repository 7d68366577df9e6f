/*
 * Loads user info into homeInfo behind the isLoading flag. A call made while loading returns at
 * once, and the flag is cleared on both success and failure.
 */
package app.home.alarm

import com.melsanix.voca.inapp.home.home.HomeViewModel

/** 로딩 중이 아니면 홈 정보를 불러와 HomeViewModel에 반영한다. */
object HomeInfoCoroutine {
    suspend operator fun invoke(vm: HomeViewModel) {
        if (vm.isLoading.value) return
        vm.isLoading.emit(true)
        val r = vm.homeRepository.fetchUserInfo()
        if (r.isFailure) { vm.isLoading.emit(false); return }
        vm.homeInfo.emit(r.getOrThrow())
        vm.isLoading.emit(false)
    }
}
