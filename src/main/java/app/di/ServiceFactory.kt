/*
 * Maps an integer id to one dependency: ids 1, 3-5, 7, 12, 14 and 20-25 build API clients from the
 * container's httpClientProvider, id 2 builds the HTTP client itself, id 8 returns WorkManager,
 * and ids 6 and 19 construct MoneyBagStore and LoadingHelper directly. get() caches nothing, so
 * each call builds a new object unless the callee returns a shared instance.
 */
package app.di

import androidx.work.WorkManager
import app.api.AdsApi
import app.api.AppApiImpl
import app.api.AuthApi
import app.api.CardRequestApi
import app.api.CashRewardApi
import app.api.CouponApiImpl
import app.api.CoupangDeepLinkApiImpl
import app.api.HoroscopeApi
import app.api.KnockApi
import app.api.MissionApi
import app.api.QuizApi
import app.api.ShopApi
import app.api.WordRemoteSource
import app.network.HttpClientModule
import app.prefs.MoneyBagStore
import app.reminder.MessageViewModel as LoadingHelper
import dagger.internal.Preconditions as Providers
import io.ktor.client.HttpClient
import javax.inject.Provider

// Builds the binding selected by id
class ServiceFactory(
    val container: AppComponent,
    val id: Int
) : Provider<Any> {
    /**
     * Unknown ids such as 26 or -1 throw an AssertionError that carries the id.
     */
    override fun get(): Any {
        return when (id) {
            // SwitchingFactory receives this factory and its own index; ids 0, 9-11, 13 and 15-18
            // map to indexes 0 through 8 in that order.
            0 -> SwitchingFactory(this, 0)
            // The cast throws ClassCastException if the provider yields anything but an
            // HttpClient; the same cast repeats for each API id.
            1 -> WordRemoteSource(container.httpClientProvider.get() as HttpClient)
            2 -> {
                val context = container.appModule.appContext
                // checkNotNullFromProvides throws if the app context is null, before the client is
                // built.
                Providers.checkNotNullFromProvides(context)
                HttpClientModule.provideHttpClient()
            }
            3 -> QuizApi(container.httpClientProvider.get() as HttpClient)
            4 -> KnockApi(container.httpClientProvider.get() as HttpClient)
            5 -> MissionApi(container.httpClientProvider.get() as HttpClient)
            6 -> MoneyBagStore()
            7 -> AppApiImpl(container.httpClientProvider.get() as HttpClient)
            8 -> {
                val context = container.appModule.appContext
                Providers.checkNotNullFromProvides(context)
                // WorkManager.getInstance returns the process-wide instance, so repeated calls
                // with id 8 share it.
                val workManager = WorkManager.getInstance(context)
                Providers.checkNotNullFromProvides(workManager)
                workManager
            }
            9 -> SwitchingFactory(this, 1)
            10 -> SwitchingFactory(this, 2)
            11 -> SwitchingFactory(this, 3)
            12 -> CashRewardApi(container.httpClientProvider.get() as HttpClient)
            13 -> SwitchingFactory(this, 4)
            14 -> AdsApi(container.httpClientProvider.get() as HttpClient)
            15 -> SwitchingFactory(this, 5)
            16 -> SwitchingFactory(this, 6)
            17 -> SwitchingFactory(this, 7)
            18 -> SwitchingFactory(this, 8)
            19 -> LoadingHelper()
            20 -> CardRequestApi(container.httpClientProvider.get() as HttpClient)
            21 -> CoupangDeepLinkApiImpl(container.httpClientProvider.get() as HttpClient)
            22 -> CouponApiImpl(container.httpClientProvider.get() as HttpClient)
            23 -> HoroscopeApi(container.httpClientProvider.get() as HttpClient)
            24 -> AuthApi(container.httpClientProvider.get() as HttpClient)
            25 -> ShopApi(container.httpClientProvider.get() as HttpClient)
            else -> throw AssertionError(id)
        }
    }
}
