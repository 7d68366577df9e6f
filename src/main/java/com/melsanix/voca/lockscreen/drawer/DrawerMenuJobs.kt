package com.melsanix.voca.lockscreen.drawer

import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.sendRequest
import kotlinx.coroutines.CoroutineScope

/** The drawer's profile tap: the main app, opened next, shows the profile page (route MyPage). */
@Suppress("UNUSED_PARAMETER")
fun ProfileClickJob(viewModel: LockscreenViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    sendRequest(viewModel, "manual", "MyPage")
}

/** The drawer's shopping tap: the main app, opened next, shows the shop (route Shopping). */
@Suppress("UNUSED_PARAMETER")
fun ShoppingDrawerClickJob(viewModel: LockscreenViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    sendRequest(viewModel, "manual", "Shopping")
}
