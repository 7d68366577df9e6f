/*
 * Returns at once unless lockscreenEnabled holds true, so both null and false skip the work.
 * Otherwise it has the view model load today's quiz, saves -1 as the lockscreen word position, and
 * then writes false through WriteModifyCategoryPref into the user preferences.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import app.prefs.UserRepository
import app.prefs.WordPositionStore
import app.prefs.WriteModifyCategoryPref
import app.prefs.edit
import app.prefs.lockscreenWordPositionDataStore

internal suspend fun LockscreenEnableCoroutine(
    activity: LockScreenActivity,
    context: Context,
    preferences: UserRepository,
    lockscreenEnabled: State<Boolean?>
) {
    if ( lockscreenEnabled.value != true )
        return

    activity.lockscreenViewModel.loadTodayQuiz()

    WordPositionStore(context.lockscreenWordPositionDataStore).saveWordPosition(-1)

    preferences.dataStore.edit(WriteModifyCategoryPref(false, null))
}
