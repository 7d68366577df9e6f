/*
 * Runs nested IndexedFlow wrappers over a fixed flow and collects every total they emit.
 */
package app.prefs

import com.melsanix.data.auth.MoneyBag
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IndexedFlowTest {

    @Test
    fun theLockScreenMoneyBagTotalSkipsEmptyListsAndCountsMissingCashAsZero() = runBlocking {
        val bags = listOf(MoneyBag(cash = 5), MoneyBag(cash = null), MoneyBag(cash = 3))

        // The null emission yields nothing, and the list gives 5 + 0 + 3 = 8, so exactly one total
        // comes out.
        val totals = IndexedFlow(IndexedFlow(flowOf(null, bags), 16), 13).toList()

        assertEquals(listOf(8), totals)
    }
}
