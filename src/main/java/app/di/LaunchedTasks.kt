package app.di

import app.nav.TopicSubscriber
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.inapp.home.home.HomeViewModel

/** The main screen's task that asks the home view model about the lock-screen sheet flag. */
typealias LaunchedViewModelTask = FlagCheckNotifyJob

/**
 * The main screen's start-up task: brings the push topic subscriptions in line with the stored
 * push settings.
 */
class LaunchedInitTask(
    val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") viewModel: HomeViewModel,
) {
    suspend fun run() {
        TopicSubscriber(activity).run()
    }
}
