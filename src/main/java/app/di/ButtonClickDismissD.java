/*
 * Serves as the per-activity Hilt component. It keeps the app and activity-retained components and
 * gives Hilt's default view-model factories two things: the view-model key map and a builder that
 * makes one UseCaseProvider per view model. Hilt gets the factory from
 * getHiltInternalFactoryFactory, which wires the keys and the builder together.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

/**
 * The activity component: it hands Hilt's view-model factories the keys of the graph's view models
 * and the builder of their component ({@link UseCaseProvider}).
 */
public final class ButtonClickDismissD implements ActivityComponent, dagger.hilt.internal.GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
        com.melsanix.voca.lockscreen.LockScreenEvent,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /**
     * Both parents are handed on to every UseCaseProvider this component builds.
     */
    public final AppComponent appComponent;
    public final ComposeTextContent retainedComponent;

    public ButtonClickDismissD(AppComponent appComponent, ComposeTextContent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call creates a fresh component builder, so no builder state carries over between
        // factories.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The keys come from UseCaseProvider's static map; this component adds none of its own.
        return UseCaseProvider.getViewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            // Holds the handle for one build only; it stays null unless savedStateHandle is called
            // before build.
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is dropped, so view models built here get no lifecycle from this
                // builder.
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Builds a new UseCaseProvider that carries both parents and whatever handle was
                // set before this call.
                return new UseCaseProvider(appComponent, retainedComponent, savedStateHandle);
            }
        };
    }
}
