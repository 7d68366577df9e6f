/*
 * Wraps fifteen different calls behind one zero-argument @Composable function. A caller stores a
 * switchId and two untyped payload slots, and invoke later casts first and second back to the
 * types the chosen call needs. The changed value doubles as the load argument for the branches
 * that take one. Nothing checks that switchId and the payloads match when the object is built, so
 * a caller must store objects of the types its branch expects, or invoke throws ClassCastException
 * when it runs.
 */
package com.melsanix.voca.inapp.benefit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.melsanix.data.shop.ShopCategory
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import com.melsanix.voca.inapp.home.setting.CourseBottomSheet
import com.melsanix.voca.lockscreen.BookmarkToggle
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.ShareSheet
import com.melsanix.voca.lockscreen.drawer.BottomBar
import com.melsanix.voca.navigation.NavigationComponentViewModel
import app.adbanner.InfoDialog
import app.fortune.FortuneStarScreen
import fortune.FortuneStarScreen as _unusedFortuneAlias
import kotlinx.coroutines.CoroutineScope
import com.melsanix.voca.lockscreen.LockscreenScreen
import app.mission.dialog.DialogContainer
import app.navgraph.AppNavHost
import quiz.PassAnswerButton
import reminder.collectMessages
import reminder.observeLifecycle
import app.shop.sheet.CategoryTabs
import streak.ConsecutiveDaysText

// Shared restart lambda for several composables; switchId selects which one is recomposed.
class BenefitScreenLambda(
    private val changed: Int,
    private val defaultBits: Int,
    private val switchId: Int,
    private val first: Any?,
    private val second: Any?,
) : @Composable () -> Unit {

    /**
     * This overload takes the arguments in a different order and accepts only a Function as
     * second, widening it to Any? for the shared slot. For example, BenefitScreenLambda(tab, 7,
     * onSelect, 0, 3) stores changed = 7 and switchId = 3, so invoke calls CategoryTabs(tab, load
     * = 7, onSelect).
     */
    constructor(
        first: Any?,
        changed: Int,
        second: Function<*>,
        defaultBits: Int,
        switchId: Int,
    ) : this(
        changed = changed,
        defaultBits = defaultBits,
        switchId = switchId,
        first = first,
        second = second as Any?
    )

    @Composable
    override fun invoke() {
        // Branches 0 to 13 each map to one call. Any other switchId, including a negative one,
        // falls through to collectMessages, so an out-of-range id does not fail here but still
        // needs a ScaffoldState and a CoroutineScope in the slots.
        when (switchId) {
            0 -> BenefitPage(
                navController = first as NavController,
                viewModel = second as BenefitViewModel
            )

            1 -> FortuneStarScreen(
                navController = first as NavController,
                viewModel = second as FortuneStarViewModel
            )

            2 -> CourseBottomSheet(
                screenTitle = first as String,
                onDismiss = second as () -> Unit
            )

            // changed is passed through as load here and in branches 7 and 8; the remaining
            // branches read only first and second.
            3 -> CategoryTabs(
                selectedCategory = first as ShopCategory,
                load = changed,
                onCategorySelected = second as (Int) -> Unit
            )

            4 -> ConsecutiveDaysText(
                modifier = first as Modifier,
                consecutiveDays = second as Int?
            )

            5 -> BookmarkToggle(
                bookmarked = first as Boolean?,
                onToggle = second as () -> Unit
            )

            6 -> ShareSheet(
                sheetVisible = first as MutableState<Boolean>,
                sheetState = second as ModalBottomSheetState
            )

            7 -> BottomBar(
                modifier = first as Modifier,
                load = changed,
                update = second as (Int) -> Unit
            )

            // PassAnswerButton is an extension on RowScope, so its receiver is taken from first,
            // and the caller must store its RowScope instance there.
            8 -> (first as RowScope).PassAnswerButton(
                load = changed,
                onDismissClick = second as () -> Unit
            )

            9 -> LockscreenScreen(
                modifier = first as Modifier,
                viewModel = second as LockscreenViewModel
            )

            10 -> AppNavHost(
                navController = first as NavHostController,
                viewModel = second as NavigationComponentViewModel
            )

            11 -> InfoDialog(
                title = first as String,
                text = second as String
            )

            12 -> DialogContainer(
                modifier = first as Modifier,
                content = second as @Composable ColumnScope.() -> Unit
            )

            13 -> observeLifecycle(
                lifecycle = first as Lifecycle,
                observer = second as LifecycleEventObserver
            )

            else -> collectMessages(
                scaffoldState = first as ScaffoldState,
                scope = second as CoroutineScope
            )
        }
    }
}
