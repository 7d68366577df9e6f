/*
 * Shows the lockscreen dialog content on a transparent surface. It passes that content today's
 * date in Korean month/day-weekday form, the user's nickname as lifecycle-aware state, and the
 * caller's state and action callback.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import seltalor.Famous
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun DateHeaderComposable(
    context: Context,
    state: State<Famous>,
    onAction: (Any) -> Unit,
    colorIndex: Int
) {
    val format = java.text.SimpleDateFormat("MM/dd E요일", java.util.Locale.KOREAN)
    val userRepository = app.prefs.UserRepository(
        app.prefs.UserInfoDataStoreProvider.getUserInfoDataStore(context)
    )
    // This holds an empty string until the nickname flow emits its first value.
    val insertPushState =
        userRepository.nicknameFlow.collectAsStateWithLifecycle("") as State<String>
    // For example, a Monday, March 5 is formatted as "03/05 월요일".
    val formattedDate = format.format(java.util.Date().time)

    androidx.compose.material.Surface(color = Color.Transparent) {
        LockscreenDialogContent(
            formattedDate,
            insertPushState,
            state,
            onAction
        );
    }
}
