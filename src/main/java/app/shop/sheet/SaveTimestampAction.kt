/*
 * Formats the calendar's time with the given pattern and sends it to updateUser together with
 * "on".
 */
package app.shop.sheet

import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

internal suspend fun SaveTimestampAction(viewModel: ShoppingViewModel, sdf: SimpleDateFormat, calendar: Calendar){
    val formattedDate = sdf.format(calendar.time)

    viewModel.shopRepository.updateUser("on", formattedDate)
}
