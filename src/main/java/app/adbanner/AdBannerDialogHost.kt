package app.adbanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * AdBanner Dialog 호스트
 */
object AdBannerDialogHost {

    /**
     * Dialog를 렌더링한다.
     *
     * @param modifier 외부에서 전달된 기본 Modifier
     * @param dismissOnBackPress 백 버튼으로 닫기 허용 여부
     */
    @Composable
    fun AdBannerDialog(
        modifier: Modifier = Modifier,
        dismissOnBackPress: Boolean = true
    ) {
        // dismissOnBackPress is forwarded into DialogProperties, and dismiss requests go to
        // NoOpAction5.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress)
        ) {
            SurfaceContentLambda(modifier = modifier)
        }
    }
}
