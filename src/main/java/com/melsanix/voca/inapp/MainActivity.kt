package com.melsanix.voca.inapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import app.di.DeepLinkHandlingJob
import app.di.EventToYouCardJob
import app.di.IntentExtrasHandlingJob
import app.di.MainActivityBase
import app.di.HomeScreenContent
import app.prefs.RouteRepository
import app.prefs.UserRepository
import app.prefs.routeDataStore
import app.prefs.userInfoDataStore
import app.reminder.MessageViewModel
import app.repo.RepoHolder
import app.usecase.ItemFetcher
import kotlinx.coroutines.launch

/**
 * The launcher activity: it shows the main screen (loading, messages, the main navigation graph),
 * and saves the route that a push's extras or a deep link ask for, which the graph opens once the
 * user reaches home.
 */
class MainActivity : MainActivityBase() {

    lateinit var loadingHelper: MessageViewModel

    lateinit var eventToYouRequestCardIdUseCase: ItemFetcher

    lateinit var saveEventToYouReceiveCardIdCashingSaveUseCase: ItemFetcher

    lateinit var saveRouteUseCase: RepoHolder

    val userInfoManager: UserRepository by lazy { UserRepository(userInfoDataStore) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            HomeScreenContent(this)
        }
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        lifecycleScope.launch {
            IntentExtrasHandlingJob(this@MainActivity, intent).run()
            intent?.data?.let { DeepLinkHandlingJob(this@MainActivity, it).run() }
        }
    }

    /**
     * Stores the route to open: its type ("action" or "url"), its value and the clicked item.
     */
    suspend fun saveRoute(type: String, data: String?, clickItemId: String?) {
        routeDataStore.edit {
            it[RouteRepository.ROUTE_TYPE] = type
            if (data != null) it[RouteRepository.ROUTE_DATA] = data else it.remove(RouteRepository.ROUTE_DATA)
            if (clickItemId != null) it[RouteRepository.ROUTE_ITEM_ID] = clickItemId else it.remove(RouteRepository.ROUTE_ITEM_ID)
        }
    }

    companion object {
        /**
         * A link names its route like a push does ("action" or "url", with "click_item_id"), and
         * may carry an event card ("card_id").
         */
        suspend fun handleDeepLink(activity: MainActivity, uri: Uri) {
            val type = listOf("action", "url").firstOrNull { uri.getQueryParameter(it) != null }
            if (type != null) {
                activity.saveRoute(type, uri.getQueryParameter(type), uri.getQueryParameter("click_item_id"))
            }
            EventToYouCardJob(activity, uri.getQueryParameter("card_id")).run()
        }
    }
}
