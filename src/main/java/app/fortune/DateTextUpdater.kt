/*
 * When loadLocationEffect turns true, stamps today's date into dateText and reads a push-state
 * count and the user level from the repository flows. It adds the selected place's thumbnail and
 * passes all four to shareCacheLink, whose callback value is sent to the activity launcher.
 */
package app.fortune

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.horoscope.HoroscopeShareInfo
import app.prefs.UserRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.flow.firstOrNull

@Composable
internal fun DateTextUpdater(
    loadLocationEffect: Boolean?,
    sdf: SimpleDateFormat,
    userRepository: UserRepository,
    appContext: Context,
    dateText: MutableState<String>,
    selectedPlaceState: State<HoroscopeShareInfo?>,
    launcher: ManagedActivityResultLauncher<String, Boolean?>,
) {
    // The effect restarts only when loadLocationEffect changes; false or null does nothing.
    LaunchedEffect(loadLocationEffect) {
        if (loadLocationEffect == true) {
            dateText.value = sdf.format(Calendar.getInstance().time)
            // firstOrNull takes one value and stops collecting; an empty flow gives a count of 0
            // and an empty level.
            val count = userRepository.userInsertPushState3Flow.firstOrNull() ?: 0
            val thumbnail = selectedPlaceState.value?.thumbnail.orEmpty()
            val level = userRepository.userLevelFlow.firstOrNull().orEmpty()
            appContext.shareCacheLink(thumbnail, level, count, dateText.value) {
                launcher.launch(it)
            }
        }
    }
}
