/*
 * Each call sends `syncUserData` a fixed "on" flag plus the `Calendar`'s time formatted by
 * `sdfNow`; that time is whatever the `Calendar` holds and does not advance by itself.
 */
package com.melsanix.voca.inapp.post

import java.text.SimpleDateFormat
import java.util.Calendar

class PostBoxDateCoroutine(
    private val viewModel: PostBoxViewModel,
    private val sdfNow: SimpleDateFormat,
    private val cal: Calendar
) {
    suspend operator fun invoke() {
        viewModel.homeRepository.syncUserData("on", sdfNow.format(cal.time));
    }
}
