package app.lanrerix.ui

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs once a word of the bookmark list is off the bookmarks: runs [onRemoved] (the list's reload)
 * and shows "북마크에서 삭제했어요.".
 */
class BookmarkRemovedAction(
    private val onRemoved: () -> Unit,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        onRemoved()
        scope.launch { ShowBookmarkRemovedSnackbar(scaffoldState) }
    }
}
