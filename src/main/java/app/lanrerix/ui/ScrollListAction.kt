package app.lanrerix.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ScrollListAction(
    it: Int,
    scope: CoroutineScope,
    listState: LazyListState
) {
    // 0 runs ScrollToTopCoroutine and 1 runs ListScrollCoroutine2; any other value, negatives included,
    // scrolls to the top. Each launch returns at once.
    when(it){
        0 -> {
            scope.launch { ScrollToTopCoroutine(
                listState
            )  }
        }
        1 -> {
            scope.launch { ListScrollCoroutine2(listState) }
        }
        else ->{
            scope.launch { ScrollToTopCoroutine2(listState) }
        }
    }
}
