package app.lanrerix.ui

import app.prefs.UserRepository
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.LanreRixRefreshCoroutine(userRepository: UserRepository) {
    // The only step is to store false through saveAddBookmark.
    userRepository.saveAddBookmark(false)
}
