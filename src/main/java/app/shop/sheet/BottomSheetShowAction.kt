/*
 * Resets the stored bottom-sheet flag, then branches on expanded. When expanded, it clears the
 * logout flag and waits 300 ms before clearing visibleState. It then hands the current time to
 * SaveTimestampAction in the view model's scope and starts LockScreenService as a foreground
 * service. When not expanded, it only hides the sheet.
 */
package app.shop.sheet

import android.content.Context
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.prefs.LockscreenSettingsStore
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import com.melsanix.voca.service.LockScreenService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun BottomSheetShowAction(
    settings: LockscreenSettingsStore,
    expanded: Boolean,
    viewModel: ShoppingViewModel,
    context: Context,
    sheetState: ModalBottomSheetState,
    visibleState: MutableState<Boolean>
) {
    settings.setBottomSheetShown(false)

    if (expanded) {
        settings.setLogout(false)

        // 약간의 딜레이 후 표시 상태 초기화
        delay(300)
        visibleState.value = false

        // 타임스탬프 저장 (ViewModel 스코프 내에서 실행)
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN)

        // Launched in viewModelScope and not awaited, so the service starts at once and the save
        // does not end when the caller's coroutine is cancelled.
        viewModel.viewModelScope.launch {
            SaveTimestampAction(viewModel, sdf, calendar)
        }

        // 락스크린 서비스 시작
        context.startForegroundService(Intent(context, LockScreenService::class.java))
    } else {
        // expanded가 false일 때 시트 숨김
        sheetState.hide()
    }
}
