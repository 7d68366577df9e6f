package app.home.alarm

import com.melsanix.voca.inapp.home.home.HomeViewModel

object HomeFetchCoroutine {
    suspend operator fun invoke(vm: HomeViewModel, uid: String) {
        try {
            val res = vm.homeRepository.fetchUserSettings()
            // A failed request and any thrown error leave configChannel untouched.
            res.onSuccess { vm.configChannel.emit(it) }
        } catch (e: Throwable) {
            // 실패는 무시한다
        }
    }
}
