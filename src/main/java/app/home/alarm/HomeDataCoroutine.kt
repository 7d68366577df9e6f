package app.home.alarm

import com.melsanix.voca.inapp.home.home.HomeViewModel

/** 홈 데이터를 불러와 성공하면 HomeViewModel에 반영한다. */
object HomeDataCoroutine {
    suspend operator fun invoke(vm: HomeViewModel) {
        val r = vm.homeRepository.fetchUserInfo()
        // On failure, homeInfo keeps its previous value and no error is surfaced.
        if (r.isSuccess) vm.homeInfo.emit(r.getOrThrow())
    }
}
