package lockscreen

import app.collectors.StatisticsCollector
import app.prefs.UserRepository
import app.prefs.getUserInfoDataStore
import com.melsanix.voca.service.LockScreenService

class LockScreenStateCollector(
    private val service: LockScreenService
) {

    suspend fun run() {

        val cashHolder = UserRepository(getUserInfoDataStore(service))
        // collect suspends for as long as the flow emits, passing each value to
        // StatisticsCollector with 6.
        cashHolder.termsOfUseAgreeFlow.collect(
            StatisticsCollector(
                service,
                6
            )
        )
    }


}
