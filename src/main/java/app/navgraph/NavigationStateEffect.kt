/*
 * Acts on the current click action only when both the visibility flag and the selected action
 * allow it, and the navigation happens in the caller's coroutine before any clearing starts.
 */
package app.navgraph

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import clickaction.ClickActionData
import com.melsanix.voca.navigation.NavigationComponentViewModel
import kotlinx.coroutines.launch

// Once visible, opens the pending click action and then launches ClearPreferencesJob in the view model's scope.
suspend fun NavigationStateEffect(
    context: Context,
    navController: NavHostController,
    viewModel: NavigationComponentViewModel,
    selectedItemState: State<ClickActionData?>,
    visibleState: MutableState<Boolean>
) {
    val clickAction = selectedItemState.value
    // A false flag or a null action means nothing opens and no clearing job starts.
    if (!visibleState.value || clickAction == null) return

    DeepLinkNavigator.openLink(context, navController, clickAction)
    // The job runs in viewModelScope rather than the caller's coroutine, so it is not tied to the
    // caller's lifetime; it is never launched if openLink throws.
    viewModel.viewModelScope.launch { ClearPreferencesJob(viewModel).clearPreferences() }
}
