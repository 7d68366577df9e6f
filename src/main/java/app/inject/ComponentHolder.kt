package app.inject

import dagger.hilt.internal.GeneratedComponentManager

/**
 * An activity that holds its DI component (Hilt's component manager), as the activity injector
 * receives it.
 */
typealias ComponentHolder = GeneratedComponentManager<*>
