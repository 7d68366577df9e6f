/*
 * Tracks navigation changes in Compose state: each new destination's route goes into the pair's
 * second slot, and homeVisible turns true once a route containing "Home" is reached; nothing here
 * sets it false.
 */
package app.navgraph

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination

// Stores the new destination in the pair and sets homeVisible when the destination matches "Home".
class HomeVisibilityListener(
    val pairState: MutableState<Pair<String?, String?>>,
    val homeVisible: MutableState<Boolean>
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The first slot is carried over unchanged, so this listener only ever updates the second
        // slot.
        val first = pairState.value.first
        pairState.value = Pair(first, destination.route)

        val route = destination.route
        // The match is case-sensitive, so a route "HomeTab" sets the flag but "home" does not; an
        // already-true flag is not rewritten.
        if (route != null && route.contains("Home", false) && !homeVisible.value) {
            homeVisible.value = true
        }
    }
}
