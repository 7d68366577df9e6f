/*
 * Builds Compose click modifiers and composable content lambdas for the fortune screens. Each
 * modifier wraps clickable inside composed with its own remembered interaction source, so each
 * call site keeps its own source across recompositions. The modifiers differ only in what a click
 * runs: a plain callback, a coroutine that scrolls a LoadState to page 0, a StringCallbackTask
 * bound to a text, or a callback given a FlagSet2. The lambdas render CourseBottomSheet from a
 * state's current value, and a LockScreenRoute for a tab taken from a navigation argument or a
 * remembered last tab.
 */
package app.fortune

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.LockScreenRoute
import app.login.StringCallbackTask
import app.ui.compose.LoadState
import bitflags.FlagSet2
import com.melsanix.voca.inapp.home.setting.CourseBottomSheet
import kotlinx.coroutines.launch

// The clickable modifiers below show no indication on press.
internal fun Modifier.contextClickable(context: Context, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

/**
 * The scroll back to page 0 runs as a coroutine in the given scope, so the click returns at once
 * and the scroll ends or is cancelled with that scope.
 */
internal fun Modifier.scopeClickable(scope: kotlinx.coroutines.CoroutineScope, loadState: LoadState): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { scope.launch { loadState.animateScrollToPage(0) } },
    )
}

/**
 * The lambda reads courseName.value while composing, so a later change to that state recomposes
 * the sheet with the new name.
 */
internal fun courseSheetContent(
    context: Context,
    courseName: MutableState<String>,
): @Composable ColumnScope.() -> Unit = {
    CourseBottomSheet(courseName.value)
}

/**
 * The click handler is a StringCallbackTask built from the callback and the text, passed straight
 * to clickable as its onClick.
 */
internal fun Modifier.textClickable(onClick: (String) -> Unit, text: String): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = StringCallbackTask(onClick, text),
    )
}

/**
 * The tab comes from the "tabDestination" argument when present, else from the second element of
 * lastTab. Removing the argument after reading means a later recomposition of the same entry falls
 * back to lastTab.
 */
internal fun tabDestinationContent(
    navController: NavHostController,
    lastTab: MutableState<Pair<*, String>>,
): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    val tabDestination = backStackEntry.arguments?.getString("tabDestination")
    if (tabDestination != null) {
        // The argument is dropped once it has been read.
        backStackEntry.arguments?.remove("tabDestination")
    }
    LockScreenRoute(navController, tabDestination ?: lastTab.value.second)
}

/**
 * The flag is captured when the modifier is built, and every click hands that same FlagSet2 to
 * onClick.
 */
internal fun Modifier.flagClickable(onClick: (FlagSet2) -> Unit, flag: FlagSet2): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { onClick(flag) },
    )
}
