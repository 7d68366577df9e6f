/*
 * Thin composable entry for the fortune star screen that passes the view model, daily maximum,
 * fortune, selected index and the dismiss, birth-change, previous and next callbacks to
 * FortuneStarContent unchanged and in the same order.
 */
package app.fortune

import androidx.compose.runtime.Composable
import app.horoscope.HoroscopeShareInfo
import app.fortune.FortuneStarComposables.FortuneStarContent
import app.mission.dialog.ButtonClickOkA
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel

@Composable
fun FortuneStarScreenContent(
    vm: FortuneStarViewModel,
    dailyMax: Int?,
    fortune: HoroscopeShareInfo?,
    selectedIdx: Int?,
    onDismissLoading: ButtonClickOkA,
    onBirthChange: () -> Unit,
    onPrev: () -> Unit,
    onNext: () -> Unit
) {
    FortuneStarContent(
        vm,
        dailyMax,
        fortune,
        selectedIdx,
        onDismissLoading,
        onBirthChange,
        onPrev,
        onNext
    )
}
