/*
 * Holds the DI state that lives as long as an activity's retained scope: the app component it was
 * built from and one retained lifecycle, which Hilt reaches through the lifecycle entry point.
 * Each call to activityComponentBuilder returns a fresh builder, and each build makes a new
 * ButtonClickDismissD tied to both the app component and this instance.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * The activity-retained component: it outlives configuration changes with the activity's view
 * models and builds the activity component ({@link ButtonClickDismissD}) of each activity instance.
 */
public final class ComposeTextContent implements ActivityRetainedComponent, dagger.hilt.internal.GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent component;
    /**
     * Created once per instance, so every activity component built here reports the same retained
     * lifecycle.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ComposeTextContent(AppComponent component) {
        this.component = component;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is dropped here, and build uses only the two components.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ButtonClickDismissD(component, ComposeTextContent.this);
            }
        };
    }
}
