/*
 * Adds the wrong-word list to a lazy list. A list of size zero produces a single empty-state item.
 * A non-empty list produces one WordCard per WrongWord, in list order. Every card receives the
 * same tab, formatter, scope, model, navigation and language arguments, plus the list's last
 * element. A null list adds no items at all.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.study.serializers.WrongWord
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat

fun LazyListScope.LanreRixListBuilder3(
    state: State<ArrayList<WrongWord>?>,
    selectedTabState: Boolean?,
    tabIndex: Int,
    selectedTabIdx: Int,
    sdf: SimpleDateFormat,
    selectedIndexState: State<Int>,
    scope: CoroutineScope,
    lanreRixModel: LanreRixModel,
    navController: NavController,
    lockscreenViewModel: LockscreenViewModel,
    selectedLang: String,
    context: Context,
    scaffoldState: ScaffoldState,
) {
    // A null value makes this comparison false, and the let below then skips too, so null adds
    // nothing.
    if (state.value?.size == 0) {
        item(
            content = { WrongEmptyTextItem() },
        )
    } else state.value?.let {
        // last() cannot fail here because an empty list took the branch above; it is read once, so
        // with three words every card gets the third.
        val lastItem = it.last()
        items(
            items = it,
            itemContent = { item ->
                WordCard(
                    item = item,
                    lastItem = lastItem,
                    selectedTabState = selectedTabState,
                    tabIndex = tabIndex,
                    selectedTabIdx = selectedTabIdx,
                    sdf = sdf,
                    selectedIndexState = selectedIndexState,
                    scope = scope,
                    lanreRixModel = lanreRixModel,
                    navController = navController,
                    lockscreenViewModel = lockscreenViewModel,
                    selectedLang = selectedLang,
                    context = context,
                    scaffoldState = scaffoldState,
                )
            },
        )
    }
}
