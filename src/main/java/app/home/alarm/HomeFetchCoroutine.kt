package app.home.alarm

import com.melsanix.voca.inapp.home.home.HomeViewModel

object HomeFetchCoroutine {
    suspend operator fun invoke(vm: HomeViewModel, uid: String) {
        try {
            val res = vm.homeRepository.userService.fetchUserSettings(uid)
            // Other codes and any thrown error leave userSettings untouched.
            if (res.code == 20000) vm.userSettings.emit(res.data)
        } catch (e: Throwable) {
            // 실패는 무시한다
        }
    }
}
