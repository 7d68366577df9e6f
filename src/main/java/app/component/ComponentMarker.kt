package app.component

import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * The view-model component of the DI graph, as Hilt's view-model factory builds it (a generated
 * component, so that Hilt's entry points can be read from it).
 */
interface ComponentMarker : ViewModelComponent, GeneratedComponent
