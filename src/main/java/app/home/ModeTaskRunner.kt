package app.home

import androidx.compose.runtime.MutableState
import app.shop.sheet.PageRange
import coupon.ui.LaunchCountUpdater
import app.ui.compose.LoadState
import com.melsanix.data.shop.ShopCategoryItem
import h1.k_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mf.b_2
import xh.g_2
import xh.n_2
import app.serialization.z_2

/**
 * Runs the action selected by [mode]:
 * 0 launches [AdNetworkNone] in the captured scope,
 * 1 launches [LaunchCountUpdater] in the captured scope,
 * 2 passes a [PageRange] built from a shop category to a callback,
 * any other value builds one descriptor per element name.
 */
internal class ModeTaskRunner(
    private val primary: Any?,       // CoroutineScope, (PageRange) -> Unit, or String
    private val secondary: Any?,    // LoadState, MutableState, ShopCategoryItem or z_2
    private val index: Int,         // page index or element count
    private val mode: Int,
) : Function0<Any?> {

    /**
     * Descriptor mode: 3 selects the else branch, with serialName as primary and count as index.
     */
    constructor(count: Int, serialName: String, descriptor: z_2) : this(serialName, descriptor, count, 3)

    /**
     * Mode 1: the scope becomes primary and the state becomes secondary, matching the casts in
     * invoke.
     */
    constructor(scope: CoroutineScope, index: Int, state: MutableState<Int>) : this(scope, state, index, 1)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                (primary as CoroutineScope).launch(
                    block = AdNetworkNone(primary, secondary as LoadState, index, null)
                )
                // Returns as soon as the coroutine is launched; the launched work runs on its own.
                return Unit
            }
            1 -> {
                (primary as CoroutineScope).launch(
                    block = LaunchCountUpdater(primary, index, secondary as MutableState<Int>, null)
                )
                return Unit
            }
            2 -> {
                // A null categoryId becomes 0 in the PageRange.
                val categoryId = (secondary as ShopCategoryItem).categoryId ?: 0
                (primary as (PageRange) -> Unit).invoke(PageRange(categoryId, index))
                return Unit
            }
            else -> {
                val serialName = primary as String
                val count = index
                val names = (secondary as z_2).e
                // Builds exactly index descriptors, so names must hold at least index entries or
                // this throws. Example: serialName "A", names ["x", "y"], count 2 gives "A.x" and
                // "A.y".
                return Array<g_2>(count) { i ->
                    k_2.k(serialName + "." + names[i], n_2.d, arrayOf<g_2>(), b_2.u)
                }
            }
        }
    }
}
