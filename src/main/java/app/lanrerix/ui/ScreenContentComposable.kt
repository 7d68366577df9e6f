/*
 * Composable that passes all of its parameters, unchanged and in the same order, to BookmarkScreen
 * and adds no layout or state of its own.
 */
package app.lanrerix.ui

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.prefs.UserRepository
import app.ui.compose.LoadState

@Composable
private fun ScreenContentComposable(
    visible: Boolean?,
    scaffoldState: ScaffoldState,
    onToggle: LoadState,
    modifier: Int,
    scope: NavController,
    model: UserRepository,
    onBack: () -> Unit
) {
    BookmarkScreen(visible, scaffoldState, onToggle, modifier, scope, model, onBack)
}
