/*
 * Checks a non-empty coupon code through the user service and emits the result on couponChannel
 * only for response code 20000; exceptions are swallowed.
 */
package app.home.alarm

import com.melsanix.voca.inapp.home.home.HomeViewModel

internal suspend fun HomeViewModel.checkCoupon(data: String) {
    runCatching {
        if (data.isNotEmpty()) {
            val result = homeRepository.userService.checkCoupon(data)
            if (result.code == 20000) {
                couponChannel.emit(result.data)
            }
        }
    }
}
