package app.lanrerix.ui

import androidx.lifecycle.viewModelScope
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.removeFromList
import kotlinx.coroutines.launch

/**
 * Takes the word at [index] off the lock screen's bookmarked words, as the detail page's bookmark
 * does when it is turned off (the note list's toggle, [ToggleHandler], calls it before the server
 * removal).
 */
fun LockscreenViewModel.safeAddMoneyBag(index: Int) {
    viewModelScope.launch { removeFromList(index) }
}
