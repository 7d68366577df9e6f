/*
 * Builds the banner's header data and hands it to BannerContentLambda on a transparent Surface.
 * The title is today's date, formatted in Korean, and the second title is the user's nickname,
 * read from the user data store. All other parameters pass through unchanged.
 */
package app.adbanner

import android.content.Context
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bitflags.FlagSet2
import seltalor.Famous
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.mission.dialog.AdNetworkComponentHost
import app.prefs.userInfoDataStore
import app.prefs.UserRepository

/**
 * 날짜 헤더를 포함한 광고 배너 Composable
 */
@Composable
fun DateHeaderContent(
    context: Context,
    adState: State<FlagSet2>,
    variant: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    onSelect: (Int) -> Unit,
    uiState: MutableState<AdNetworkComponentHost>,
    adDataState: MutableState<Famous>,
    dismissState: MutableState<FlagSet2>
) {
    // With the Korean locale, E gives the short day name, so 5 March on a Wednesday formats as
    // "3/5 수요일".
    val dateFormat = SimpleDateFormat("M/d E요일", Locale.KOREAN)

    val userRepository = UserRepository(context.userInfoDataStore)
    // Holds the empty string until the flow emits. Collection pauses while the lifecycle is below
    // STARTED.
    val stateTitle = userRepository.nicknameFlow.collectAsStateWithLifecycle("")
    // The date is read during composition, so it only changes when this composable recomposes.
    val currentDate = dateFormat.format(Date().time)

    Surface(color = Color.Transparent) {
        BannerContentLambda(
            adState, variant, enabled, onClick,
            currentDate, onSelect, uiState,
            stateTitle, adDataState,
            context, dismissState
        )
    }
}
