package app.component

import dagger.hilt.android.components.ViewModelComponent

/**
 * The view-model component of the DI graph, as Hilt's view-model factory builds it.
 */
typealias ComponentMarker = ViewModelComponent
