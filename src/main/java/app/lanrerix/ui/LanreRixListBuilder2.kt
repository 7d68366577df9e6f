/*
 * Builds the LazyListScope content for a list of AllWord items held in a MutableState. When the
 * state value is null, nothing is emitted. Otherwise one item is added for each element, with keys
 * and content types from ListItemMapper and rows drawn by LanreRixItemContent2 in mode 0.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.navigation.NavController
import app.image.ConfigBlock
import coupon.ui.ListItemMapper
import app.study.serializers.AllWord
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

fun LanreRixListBuilder2(
    allWords: MutableState<ArrayList<AllWord>?>,
    checked: Boolean?,
    colorIdx: Int,
    dayLimit: Int,
    dateFormat: SimpleDateFormat,
    selectedState: MutableState<Any?>,
    scope: CoroutineScope,
    model: LanreRixModel,
    navController: NavController,
    viewModel: LockscreenViewModel,
    label: String,
    context: Context,
    scaffoldState: ScaffoldState
): LazyListScope.() -> Unit {
    // The returned lambda captures every argument. selectedState is passed in the position the row
    // content names allWords. Mode 0 makes each row cast its element to AllWord.
    return {
        // The state is read each time the lambda runs, so a rerun sees the current list.
        val value = allWords.value
        if (value != null) {
            // Only the first element is treated as selected, so at most that row can render as
            // selected. An empty list gives null and zero items.
            val selected = value.firstOrNull() as AllWord?
            items(
                count = value.size,
                key = ListItemMapper(ItemKeyFunction, value, 8),
                contentType = ListItemMapper(
                    ConfigBlock.configAb,
                    value,
                    9
                ),
                itemContent = ComposableLambdaKt.c(
                    -632812321,
                    LanreRixItemContent2(
                        value,
                        selected,
                        checked,
                        colorIdx,
                        dayLimit,
                        dateFormat,
                        selectedState,
                        scope,
                        model,
                        navController,
                        viewModel,
                        label,
                        context,
                        scaffoldState,
                        0
                    ),
                    true
                )
            )
        }
    }
}
