package app.data2

import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Fetches and activates the shared remote config (run off the main thread: it waits for the task). */
class ConfigFetchTask {
    suspend fun run() {
        // Nothing is caught here, so any exception from the fetch reaches the caller.
        Tasks.await(FirebaseRemoteConfig.getInstance().fetchAndActivate())
    }
}
