/*
 * Refreshes the service's foreground notification each time the terms-of-use agreement flow emits
 * a value.
 */
package lockscreen

import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import com.melsanix.voca.service.LockScreenService
import kotlinx.coroutines.CoroutineScope

class LockScreenStateCollector(
    private val service: LockScreenService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {

        val cashHolder = UserRepository(service.userInfoDataStore)
        // collect suspends until the flow completes or the coroutine is cancelled, so run() does
        // not return while values keep arriving.
        cashHolder.termsOfUseAgreeFlow.collect {
            service.startForegroundNotification()
        }
    }


}
