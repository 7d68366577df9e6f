package app.di

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * What Hilt's runtime asks of the singleton component: the builder of the activity-retained
 * component ([ComposeTextContent]) that each activity's view models share.
 */
abstract class AppComponentBase : ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

            override fun build(): ActivityRetainedComponent = ComposeTextContent(this@AppComponentBase as AppComponent)
        }
}
