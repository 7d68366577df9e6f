package app.adbanner

import com.melsanix.voca.ui.ad.dialog.FortuneStarLoadingDialogViewModel
import kotlinx.coroutines.CoroutineScope

/** 머니백 아이템을 요청하는 코루틴 블록 (결과 값은 사용하지 않는다) */
fun FetchMoneyBagItem(
    viewModel: FortuneStarLoadingDialogViewModel,
    itemIndex: Int
): suspend CoroutineScope.() -> Unit = {
    val repo = viewModel.horoscopePointUseCase
    repo.fetchByIndex(itemIndex).onSuccess { }
}
