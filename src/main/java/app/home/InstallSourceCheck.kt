package app.home

import android.content.Context
import android.os.Build
import androidx.compose.material.ModalBottomSheetState
import app.prefs.ReviewStateStore
import app.prefs.reviewStateDataSource
import kotlinx.coroutines.flow.first

suspend fun InstallSourceCheck(context: Context, sheetState: ModalBottomSheetState){
    val source = ReviewStateStore(context.reviewStateDataSource)


    val asd = context.packageName


    // A failed lookup gives null, which never equals the Play Store name, so the sheet stays
    // hidden.
    val asd2 = runCatching {
        // getInstallSourceInfo exists only from API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(asd).installingPackageName
        } else {
            context.packageManager.getInstallerPackageName(asd)
        }
    }.getOrNull()

    //결제 상태 확인
    val asd3 = source.buyItemFlow.first()

    //검토 상태 확인
    val asd4 = source.reviewStateFlow.first()

    //미션완료 상태 확인
    val asd5 = source.quizCountFlow.first()

    // Needs a Play Store install, no purchase, no review done yet, and at least 4 quizzes.
    if (asd2 == "com.android.vending"&& asd3 != true && asd4 != true && (asd5 ?: 0) >= 4) {
        sheetState.show()
    }
}
