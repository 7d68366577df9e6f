package app.data2

import app.remote.ConfigFetcher

class ConfigFetchTask {
    suspend fun run() {
        // Nothing is caught here, so any exception from the fetch reaches the caller.
        ConfigFetcher.fetch(ConfigFetcher.shared)
    }
}
