package app.entry

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * The entry point through which Hilt's view-model factory asks a view-model component for its
 * view-model providers.
 */
typealias EntryPointMarker = HiltViewModelFactory.ViewModelFactoriesEntryPoint
