/*
 * A single FlowCollector whose behaviour is picked by kind, each kind using only its own subset of
 * the nullable constructor arguments and throwing on !! if one is missing. Kinds 0 and 1 treat
 * each emitted value as a keyword and request coupons from the CouponViewModel; kind 2 treats it
 * as a count for the battery-optimization sheet; any other kind decodes the byte channel and
 * forwards the result downstream. States arrive typed as read-only State but are cast to
 * MutableState before writing, so callers must pass mutable instances.
 */
package coupon.ui

import android.content.Context
import android.os.PowerManager
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.prefs.edit
import app.prefs.BooleanPrefWriter
import app.prefs.PurchaseStateStore
import io.ktor.utils.io.ByteReadChannel
import com.melsanix.data.Coupon
import com.melsanix.voca.inapp.home.coupon.CouponViewModel
import java.nio.charset.Charset
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import io.ktor.util.reflect.TypeInfo

class CouponFlowCollector(
    private val kind: Int,
    private val model: CouponViewModel? = null,
    private val store: PurchaseStateStore? = null,
    private val loading: State<Any?>? = null,
    private val errorState: State<Any?>? = null,
    private val results: State<Any?>? = null,
    private val manager: PowerManager? = null,
    private val context: Context? = null,
    private val sheetState: ModalBottomSheetState? = null,
    private val firstTabCoupons: State<ArrayList<Coupon>?>? = null,
    private val loadFirstTab: State<Boolean>? = null,
    private val secondTabCoupons: State<ArrayList<Coupon>?>? = null,
    private val loadSecondTab: State<Boolean>? = null,
    private val downstream: FlowCollector<Any?>? = null,
    private val channel: ByteReadChannel? = null,
    private val charset: Charset? = null,
    private val typeInfo: TypeInfo? = null,
    private val payload: Any? = null,
) : FlowCollector<Any?> {
    /**
     * The sheet is shown only when the app is not exempt from battery optimization and count is at
     * least 5; for example, count 4 does nothing, while count 5 resets loading to 0 and then shows
     * the sheet.
     */
    suspend fun requestBatteryExemption(count: Int) {
        // Any exception here other than cancellation, including a null manager or context, is
        // dropped, so collection continues.
        runCatching {
            if (!manager!!.isIgnoringBatteryOptimizations(context!!.packageName)) {
                if (count >= 5) {
                    (loading as MutableState<Int>).value = 0
                    sheetState!!.show()
                }
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    private suspend fun handleSearch(keyword: String?) {
        // Null emissions are ignored, so no state changes and no request is made.
        if (keyword == null) return
        if (kind == 0) {
            val isSearch = loading as MutableState<Boolean>
            // Kind 0 sets loading to true, errorState to 1 and results to false before the
            // request, and the completion lambda passed in sets loading back to false.
            isSearch.value = true
            (errorState as MutableState<Int>).value = 1
            (results as MutableState<Boolean>).value = false
            // errorState is read back right after being set, so this request always receives 1 in
            // that position.
            model!!.requestCoupons(keyword, 0, (errorState as MutableState<Int>).value, true, {
                isSearch.value = false
            })
            // Once requestCoupons returns, a false boolean preference is written through the
            // store's data store.
            store!!.dataStore.edit(BooleanPrefWriter(false, null))
        } else {
            // Each tab is requested again only while its list is loaded but empty.
            val firstCoupons = firstTabCoupons!!.value
            if (firstCoupons != null && firstCoupons.size == 0 && loadFirstTab!!.value) {
                model!!.requestCoupons(keyword, 0, 1, true, EmptyLambda)
            }
            val secondCoupons = secondTabCoupons!!.value
            if (secondCoupons != null && secondCoupons.size == 0 && loadSecondTab!!.value) {
                model!!.requestCoupons(keyword, 1, 1, true, EmptyLambda)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // value must be a String or null for kinds 0 and 1 and a non-null Int for kind 2, or
            // the cast throws.
            0, 1 -> handleSearch(value as String?)
            2 -> requestBatteryExemption(value as Int)
            else -> {
                // The extension decodes the channel (null when it cannot decode that type).
                val extension = value as KotlinxSerializationExtension
                val decoded = extension.deserialize(charset!!, typeInfo!!, channel!!)
                // A null decode result is still emitted downstream as null.
                downstream!!.emit(decoded)
            }
        }
    }
}
