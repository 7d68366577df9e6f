/*
 * Saves the next consecutive-day count: a stored 4 becomes 5, while null saves 1.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.State
import app.prefs.UserRepository

internal suspend fun incrementCounter(counterState: State<Int?>, repository: UserRepository) {
    val prevValue = counterState.value
    val newValue = if (prevValue != null) prevValue + 1 else null
    repository.saveConsecutiveDay(newValue ?: 1)
}
