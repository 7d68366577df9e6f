/*
 * Gives Hilt the builder of the activity-retained component, which builds a ComposeTextContent
 * over this singleton component.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * What Hilt's runtime asks of the singleton component: the builder of the activity-retained
 * component ({@link ComposeTextContent}) that each activity's view models share.
 */
public abstract class AppComponentBase implements dagger.hilt.internal.GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The saved-state holder is ignored, so the built component never receives it.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build makes a new retained component. The cast means the concrete subclass
                // of this base must be an AppComponent, or build throws ClassCastException.
                return new ComposeTextContent((AppComponent) AppComponentBase.this);
            }
        };
    }
}
