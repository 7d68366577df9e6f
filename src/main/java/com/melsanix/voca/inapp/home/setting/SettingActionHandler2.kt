/*
 * A no-argument click callback that, chosen by kind, first sets the shared message state to a
 * fixed label and then launches a coroutine in the given scope that passes the view model to a
 * matching helper. Kinds 0 to 3 each have their own label and helper; any other kind falls to the
 * last branch. The label is set synchronously, before the coroutine runs.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingActionHandler2(
    private val scope: CoroutineScope,
    private val message: MutableState<String>,
    private val viewModel: SettingViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                message.value = "사용 안함"
                scope.launch {
                    ResetStateCoroutine(viewModel)
                }
            }
            1 -> {
                message.value = "캐시 적립 오류"
                scope.launch{
                    // Here the helper is built with the view model and then called with the
                    // launched coroutine's own scope as its argument.
                    EmitFirstValueSuspend(viewModel)(this)
                }
            }
            2 -> {
                message.value = "저장 공간 부족"
                scope.launch {
                    EmitSecondValueSuspend(viewModel)(this)
                }
            }
            3 -> {
                message.value = "배터리 소모"

                scope.launch{
                    EmitThreeCoroutine(viewModel)
                }
            }
            else -> {
                message.value = "기타"

                scope.launch {
                    EmitFourCoroutine(viewModel)
                }
            }
        }
    }
}
