/*
 * Gives the main activity its Hilt activity component and view-model factory. generatedComponent
 * builds the component manager on its first call and returns the component that manager holds, so
 * every caller shares one manager. getDefaultViewModelProviderFactory wraps the activity's default
 * factory in Hilt's, so view models come from the graph.
 */
package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the main activity: it holds the activity's DI component, created lazily, and has the
 * activity injected by the listener added in the constructor.
 */
public abstract class MainActivityBase extends ComponentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MainActivityBase() {
        addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock: a thread that waited at the lock finds the manager
                // already set and builds no second one, and the volatile field makes the
                // assignment visible to the check outside the lock.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
