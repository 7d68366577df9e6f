/*
 * Fills a lazy list from the current value of itemsState: an empty list hands
 * StudyComposables.lambda3 to the scope in place of rows, a null value adds nothing, and otherwise
 * one LanreRixItemContent row is declared per element. Each captured dependency is passed to every
 * row, and the first element is used as the selected word.
 */
package app.lanrerix.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.navigation.NavController
import coupon.ui.ListItemMapper
import app.study.serializers.BookmarkWord
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

internal class LanreRixListBuilder(
    private val itemsState: State<ArrayList<BookmarkWord?>?>,
    private val enabled: Boolean?,
    private val count: Int,
    private val offset: Int,
    private val coroutineScope: CoroutineScope,
    private val lanreRixModel: LanreRixModel,
    private val navController: NavController?,
    private val lockscreenViewModel: LockscreenViewModel?,
    private val expandedState: State<Boolean>?,
    private val onClick: Function0<Unit>,
    private val scaffoldState: ScaffoldState?,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val state = this.itemsState
        val value = state.value
        // Null and empty differ here: only an empty list gets lambda3, while null falls through
        // and the inner check adds nothing.
        if (value != null && value.size == 0) {
            scope.c(null, null, StudyComposables.lambda3)
        } else {
            val currentItems = state.value
            if (currentItems != null) {
                val enabledValue = enabled
                val countValue = count
                val offsetValue = offset
                val launchScope = coroutineScope
                val model = lanreRixModel
                val controller = navController
                val viewModel = lockscreenViewModel
                val expanded = expandedState
                val clickAction = onClick
                val listState = itemsState
                val scaffold = scaffoldState
                // The first entry can itself be null since the list holds nullable words; together
                // with enabled it decides which row is highlighted.
                val selected = currentItems.firstOrNull() as BookmarkWord?
                val contentType = DispatchLambda.noOpFirst
                // Row count is the list size at this moment, and the null key means rows are
                // identified by position.
                scope.items(
                    currentItems.size,
                    null,
                    ListItemMapper(contentType, currentItems, 10),
                    ComposableLambdaKt.c(-632812321, LanreRixItemContent(currentItems, selected, enabledValue, countValue, offsetValue, launchScope, model, controller, viewModel, expanded, clickAction, listState, scaffold,), true,),
                )
            }
        }
    }
}
