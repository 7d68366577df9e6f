/*
 * Adds the count held in countState to the first cash value read from the repository and saves the
 * sum.
 */
package app.shop.sheet

import kotlinx.coroutines.flow.first
import app.prefs.UserRepository

internal suspend fun CountUpdateCoroutine(
    viewModel: UserRepository,
    countState: androidx.compose.runtime.State<Int?>
) {
    val consecutiveDay = viewModel.cashFlow.first() ?: 0
    val todayCount = countState.value ?: 0

    // Nulls count as zero, so stored null and count 3 save 3, while stored 5 and count 3 save 8.
    val newConsecutiveDay = consecutiveDay + todayCount
    viewModel.saveCash(newConsecutiveDay)
}
