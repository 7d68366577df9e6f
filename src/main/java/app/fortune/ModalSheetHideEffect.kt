package app.fortune

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.horoscope.HoroscopeShareInfo

@OptIn(ExperimentalMaterialApi::class)
suspend fun ModalSheetHideEffect(
    sheetState: ModalBottomSheetState,
    navController: NavController?,
    currentStepState: MutableState<Int>,
    shareInfoState: State<HoroscopeShareInfo?>,
    shouldShowShareSheet: MutableState<Boolean>,
) {
    // An open sheet is only hidden here, so navigating or showing the share sheet takes another
    // call after it has closed.
    if (sheetState.isVisible) {
        // 시트가 켜져 있다면 닫습니다.
        // 이 .hide()가 suspend 함수이므로, 이 함수 자체도 suspend가 되어야 합니다.
        sheetState.hide()
    } else {
        // 시트가 꺼져 있을 때, 현재 스텝이 shareInfoState의 max(없으면 1)보다
        // 크거나 같으면 navController를 사용합니다.
        if (currentStepState.value >= (shareInfoState.value?.max ?: 1)) {
            // With no share info the threshold is 1, so any step of 1 or more navigates.
            navController?.popBackStack()
        } else {
            // 그 외의 경우에는 '공유 시트를 켜기' 위해 상태를 변경합니다.
            shouldShowShareSheet.value = true
        }
    }
}
