package app.fortune

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ad.BannerAd
import app.ad.state.AdFailed
import app.ad.state.AdLoaded
import app.ad.state.AdState
import app.common.DateSelection
import app.common.DayItem
import app.common.selectedDate
import app.config.FortuneConfig
import app.home.HomeSheetResultJob
import app.ui.ToastWrapper
import com.melsanix.voca.R
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import com.melsanix.voca.inapp.home.home.HomeViewModel
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import app.prefs.BottomSheetStore
import kotlinx.coroutines.launch

/**
 * A one-argument callback that picks its work by caseId. The fields are cast per case, as in
 * ActionRunner.
 */
class ItemKeyFunction private constructor(private val caseId: Int, private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?) : Function1<Any?, Any?> {

    /**
     * The arguments arrive as third, second, first, fourth, fifth, then caseId.
     */
    constructor(third: Any?, second: Any?, first: Any?, fourth: MutableState<*>, fifth: Any?, caseId: Int) : this(caseId, first, second, third, fourth, fifth)

    /**
     * Fixes caseId 1, with the scope as first, the sheet as second and the model as third.
     */
    constructor(scope: kotlinx.coroutines.CoroutineScope, model: HomeViewModel, state: ModalBottomSheetState, store: BottomSheetStore, context: Context) : this(1, scope, state, model, store, context)

    /**
     * Fixes caseId 2, with context as first, ad as second, function as third, toastState as fourth
     * and adState as fifth.
     */
    constructor(function: Function1<*, *>, ad: BannerAd, context: Context, adState: MutableState<*>, toastState: MutableState<*>) : this(2, context, ad, function, toastState, adState)

    override fun invoke(o: Any?): Any? {
        return when (caseId) {

            // The ActivityResult is cast but not read.
            0 -> {
                (o as ActivityResult)
                val count = watchedCount((fourth as MutableState<Int>))
                // Without a config, one watch is required. For example, a count of 3 against 3
                // gives TOMORROW, and 2 gives COMPLETE. After either result, the hide job runs
                // only when c() is false.
                val quizCount = (fortuneConfig((fifth as State<FortuneConfig?>)))?.requiredCount ?: 1


                if (count >= quizCount) {
                    (third as FortuneStarViewModel).updateState(FortuneState.TOMORROW)
                } else {
                    (third as FortuneStarViewModel).updateState(FortuneState.COMPLETE)
                }

                (second as ModalBottomSheetState).run { if (!c()) (first as kotlinx.coroutines.CoroutineScope).launch(block = FortuneSheetHideJob(this, null)) }
                Unit
            }

            1 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                scope.launch(block = HomeSheetResultJob(third as HomeViewModel, second as ModalBottomSheetState, fourth as BottomSheetStore, o as Boolean, fifth as Context, scope, null))
                Unit
            }

            2 -> {
                // AdLoaded hands the ad to the callback and AdFailed shows a toast. Any other
                // state does nothing.
                val value = (fifth as State<AdState>).value
                if (value is AdLoaded) (third as (BannerAd) -> Unit).invoke(second as BannerAd)
                else if (value is AdFailed) (fourth as MutableState<ToastWrapper>).value.show(first as Context, R.string.ad_network_load_fail_message)
                Unit
            }

            // 선택한 날짜를 허용 범위 안에서 갱신하고 그 날짜의 인덱스를 돌려준다
            else -> {
                // o is the tapped item's index, and its day is looked up from items.
                val index = (o as Number).toInt()
                val items = third as Ref.ObjectRef<*>
                val day = ((items.element as Iterable<*>).firstOrNull { (it as DayItem).index == index } as DayItem?)?.day

                val state = fourth as MutableState<LocalDate>
                if (day != null) {
                    val minDate = second as LocalDate
                    val maxDate = first as LocalDate
                    val function = fifth as (DateSelection) -> Int?
                    val newDate = selectedDate(state).withDayOfMonth(day)
                    // withDayOfMonth throws for a day the current month lacks, such as 31 in
                    // April. A date outside [minDate, maxDate] leaves the state unchanged, yet the
                    // callback still runs with the kept date.
                    if (!newDate.isBefore(minDate) && !newDate.isAfter(maxDate)) {
                        state.value = newDate
                    }
                    val selectedIndex = ((items.element as Iterable<*>).firstOrNull { (it as DayItem).day == state.value.dayOfMonth } as DayItem?)?.index
                    if (selectedIndex != null) {
                        // A non-null callback result is returned. Otherwise the result is the
                        // index of the current day, or null when no item matches.
                        val result = function.invoke(DateSelection(state.value, selectedIndex))
                        if (result != null) {
                            return result
                        }
                    }
                }
                ((items.element as Iterable<*>).firstOrNull { (it as DayItem).day == selectedDate(state).dayOfMonth } as DayItem?)?.index
            }
        }
    }
}
