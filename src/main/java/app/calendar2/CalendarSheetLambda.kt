/*
 * Bundles five untyped arguments with an integer kind, so one callable can later run one of five
 * unrelated composables. The arguments are cast to their real types only when invoke runs.
 */
package app.calendar2

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calendar3.CalendarDayInfo
import app.ec.HomeBannerSection
import app.fortune.FortuneStarComposables
import app.helpers.BannerClickEvent
import app.missions.model.MissionRankers
import app.shop.sheet.ShopBottomSheets
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.config.HomeInfo
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.data.study.StudyWordItem
import com.melsanix.voca.lockscreen.WordScreenComposables
import kotlin.jvm.internal.q_2

// Shared body for several composables; kind selects which one is run with the stored arguments.
internal class CalendarSheetLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    changedFlags: Int,
    private val kind: Int,
) {
    /**
     * Each cast checks only the erased class. A MutableState or List with other type arguments
     * passes here and fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Values 0 to 3 pick a fixed target. Any other value, negative ones included, falls
        // through to the word study content.
        when (kind) {
            // Kind 0 passes first uncast. second must be a CalendarComponent and third to fifth
            // CalendarDayInfo values, or the cast throws.
            0 -> q_2.b(
                first,
                second as CalendarComponent,
                third as CalendarDayInfo,
                fourth as CalendarDayInfo,
                fifth as CalendarDayInfo,
            )
            1 -> FortuneStarComposables.MessageDialog(
                first as String,
                second as String,
                third as String,
                fourth as () -> Unit,
                fifth as () -> Unit,
            )
            // third is cast to a nullable Int, so null is accepted there. A null reaching any
            // non-null cast throws instead.
            2 -> HomeBannerSection(
                first as (Any?) -> Unit,
                second as HomeInfo,
                third as Int?,
                fourth as BannerClickEvent,
                fifth as BannerConfig,
            )
            3 -> ShopBottomSheets.GoodsBottomSheet(
                first as MissionRankers,
                second as ShopGoodsItem,
                third as ModalBottomSheetState,
                fourth as () -> Unit,
                fifth as () -> Unit,
            )
            else -> WordScreenComposables.StudyWordContent(
                first as MutableState<Any?>,
                second as List<Any?>,
                third as StudyWordItem,
                fourth as State<Any?>,
                fifth as () -> Unit,
            )
        }
    }
}
