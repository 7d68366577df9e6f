package app.di

import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * The application context that the graph's [ApplicationContextModule] provides.
 */
val ApplicationContextModule.appContext: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
