package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager

/**
 * The activity-retained component: it outlives configuration changes with the activity's view
 * models and builds the activity component ([ButtonClickDismissD]) of each activity instance.
 */
class ComposeTextContent(
    val component: AppComponent,
) : ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {

    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        object : ActivityComponentBuilder {
            override fun activity(activity: Activity): ActivityComponentBuilder = this

            override fun build(): ActivityComponent = ButtonClickDismissD(component, this@ComposeTextContent)
        }
}
