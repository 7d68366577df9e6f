/*
 * Injects dependencies into an activity once when its context becomes available, with kind
 * choosing the path. For kind 0 the owner is cast to MainActivityBase and MainActivity. The app
 * component is taken from the generated component and used to assign a view model and three use
 * cases. Each use case is built from its own newly created cache, database helper, route
 * repository and API. Any other kind only marks the lock-screen holder as injected and casts its
 * component and itself, assigning no fields. The owner's injected flag makes later callbacks do
 * nothing.
 */
package app.di

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.api.CardRequestApi
import app.quarivik.EventCardRepository
import app.dispatch.CallbackAdapter
import app.inject.ComponentHolder
import app.prefs.routeDataStore
import app.prefs.RouteRepository
import app.repo.RepoHolder
import app.reminder.MessageViewModel
import app.usecase.ItemFetcher
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.lockscreen.HiltComponentActivity
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.lockscreen.LockScreenEvent

/**
 * Listener for a context-aware owner: kind 0 treats the owner as a MainActivityBase, and any other
 * value treats it as a HiltComponentActivity.
 */
class ActivityInjector(
    val owner: ComponentHolder,
    val kind: Int,
) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        when (kind) {
            0 -> {
                val base = owner as MainActivityBase
                // Because injected is set before anything is built, a second onContextAvailable
                // for the same owner skips injection.
                if (!base.injected) {
                    base.injected = true
                    val generated = base.generatedComponent()
                    val activity = base as MainActivity
                    val activityComponent = generated as ButtonClickDismissD

                    activity.loadingHelper = activityComponent.appComponent.messageViewModel.get() as MessageViewModel
                    val appComponent = activityComponent.appComponent

                    // The two card use cases and the route use case do not share instances; each
                    // repeats its own calls for cache, database helper, context and API.
                    val requestCache = appComponent.newLocalCache()
                    val requestDatabase = appComponent.newDatabaseHelper()
                    val requestContext = appComponent.appModule.appContext
                    // checkNotNull throws IllegalStateException on a null appContext; injected and
                    // loadingHelper are already set by then, so the remaining fields stay
                    // unassigned and a later callback will not try again.
                    checkNotNull(requestContext)
                    val requestRoutes = RouteRepository(requestContext.routeDataStore)
                    val requestCallback = CallbackAdapter(requestRoutes)
                    val requestApi = appComponent.awsLogsApi.get() as CardRequestApi
                    val requestRepository = EventCardRepository(requestCache, requestDatabase, requestCallback, requestApi)
                    activity.eventToYouRequestCardIdUseCase = ItemFetcher(requestRepository, 0)

                    val saveCache = appComponent.newLocalCache()
                    val saveDatabase = appComponent.newDatabaseHelper()
                    val saveContext = appComponent.appModule.appContext
                    checkNotNull(saveContext)
                    val saveRoutes = RouteRepository(saveContext.routeDataStore)
                    val saveCallback = CallbackAdapter(saveRoutes)
                    val saveApi = appComponent.awsLogsApi.get() as CardRequestApi
                    val saveRepository = EventCardRepository(saveCache, saveDatabase, saveCallback, saveApi)
                    activity.saveEventToYouReceiveCardIdCashingSaveUseCase = ItemFetcher(saveRepository, 1)

                    val routeContext = appComponent.appModule.appContext
                    checkNotNull(routeContext)
                    val routeRepository = RouteRepository(routeContext.routeDataStore)
                    val routeCallback = CallbackAdapter(routeRepository)
                    // The route use case wraps the first CallbackAdapter in a second
                    // CallbackAdapter built with argument 0.
                    val routeAdapter = CallbackAdapter(routeCallback, 0)
                    activity.saveRouteUseCase = RepoHolder(routeAdapter, 2)
                }
            }

            else -> {
                val holder = owner as HiltComponentActivity
                if (!holder.injected) {
                    holder.injected = true
                    holder.generatedComponent() as LockScreenEvent
                    holder as LockScreenActivity
                }
            }
        }
    }
}
