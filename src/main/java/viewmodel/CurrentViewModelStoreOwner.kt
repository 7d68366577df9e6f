package viewmodel

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The activity as [ViewModelStoreOwner]: screens that ask it for a keyed view model share one
 * instance, made by the activity's (Hilt) factory.
 */
@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner = LocalContext.current as ComponentActivity
