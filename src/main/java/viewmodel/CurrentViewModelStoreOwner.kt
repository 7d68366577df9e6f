package viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** The [ViewModelStoreOwner] of the current composition (the back stack entry or the activity). */
@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner =
    checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided" }
