/*
 * Holds the current money-bag list and a loading flag as hot flows for subscribers. refreshBags
 * prepends incoming bags to the latest published list, while publishBags replaces the list
 * outright. Both run the list through splitWelcomeBags before emitting and set the loading flag
 * afterwards. The init block starts a coroutine on the IO dispatcher as soon as the store is
 * built.
 */
package app.prefs

import com.melsanix.data.auth.MoneyBag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.BufferOverflow

class MoneyBagStore {
    /**
     * Replay of 1 lets first() read the latest list. Emit never suspends, and the oldest buffered
     * list is dropped when slow subscribers fill the buffer.
     */
    val rewardUpdates = MutableSharedFlow<List<MoneyBag>?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val loading = MutableStateFlow(false)

    init {
        CoroutineScope(Dispatchers.IO).launch { StateEmitLambda(this@MoneyBagStore)(this) }
    }

    suspend fun refreshBags(bags: List<MoneyBag>?, loadingFlag: Boolean) {
        var next: List<MoneyBag> = if (bags != null) ArrayList(bags) else emptyList()
        // first() waits until the shared flow holds a replayed value, so this call suspends if
        // nothing has been emitted yet.
        val existing = rewardUpdates.first()
        if (existing != null) {
            // New bags come first and existing ones after, with no deduplication, so a bag present
            // in both lists appears twice.
            next = next + existing
        }
        // For example, new [C regular 3, B regular 0] plus existing [A welcome 5] gives [C, B, A].
        // B is then dropped for zero cash, leaving [C, A].
        val sorted = splitWelcomeBags(next)
        rewardUpdates.emit(sorted)
        loading.value = loadingFlag
    }

    suspend fun updateLoadingIfChanged(flag: Boolean) {
        // On a StateFlow, first() returns the current value at once, so this only skips writes
        // that would not change the value.
        if (loading.first() == flag) return
        loading.value = flag
    }

    suspend fun publishBags(bags: List<MoneyBag>?, flag: Boolean) {
        var value: List<MoneyBag>? = null
        if (bags != null) {
            value = splitWelcomeBags(bags.toList())
        }
        // A null input is emitted as null, whereas refreshBags turns null input into an empty list
        // before merging.
        rewardUpdates.emit(value)
        loading.value = flag
    }

    companion object {
        // Drops bags with zero cash and moves "welcome" bags behind the others.
        @JvmStatic
        fun splitWelcomeBags(bags: List<MoneyBag>): List<MoneyBag> {
            val filtered = ArrayList<MoneyBag>()
            val temp = ArrayList(bags)
            for (item in temp) {
                if (item.cash != 0) {
                    filtered.add(item)
                }
            }
            // Grouping keeps the input order within each group, so the result is a stable
            // partition.
            val grouped = LinkedHashMap<Boolean, MutableList<MoneyBag>>()
            for (item in filtered) {
                val isWelcome = item.cash_type == "welcome"
                val list = grouped.getOrPut(isWelcome) { ArrayList() }
                list.add(item)
            }
            val welcome = grouped[true] ?: emptyList<MoneyBag>()
            val regular = grouped[false] ?: emptyList<MoneyBag>()
            return regular + welcome
        }
    }
}
