/*
 * Dispatches on kind to one of several unrelated two-argument bodies. These cover composable
 * content that only skips, a saver map, delay lengths, equality checks, a drawer value read and
 * character lookups. Any other kind returns Unit.
 */
package app.lazylist

import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composer
import bitflags.FlagSet2
import com.melsanix.voca.lockscreen.DrawerSwipeState
import speech.state.PlayState

// Several small two-argument lambdas share this class; kind selects the body that runs.
@OptIn(ExperimentalMaterialApi::class)
class MultiLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0,
        8,
        10,
        12 -> {
            // The composable body emits nothing, so these kinds only take part in skipping.
            Content(p1 as Composer, p2 as Int)
            Unit
        }
        2 -> mapOf(
            Pair("remember_state_save_value", (p2 as FlagSet2).bits),
        )

        3, 4 -> {
            val index = p2 as Int
            // 3000L for index 1 and 1500L otherwise; the first argument is ignored.
            if (index != 1) 1500L else 3000L
        }

        // Two nulls compare equal, because both safe calls yield null.
        5 -> {
            val first = p1 as PlayState?
            val second = p2 as PlayState?
            first?.speechPlayerName == second?.speechPlayerName
        }

        11 -> (p2 as DrawerSwipeState).swipeableState.currentValue as DrawerValue


        16 -> {}
        17 -> {
            // The pair's second element must be a String, and an out-of-range index throws.
            val (_, string) = p1 as kotlin.Pair<*, *>
            val i = p2 as Int
            (string as kotlin.String)[i]
        }

        // Only kind 20 can be true, and only for a space.
        18, 19, 20 -> {
            val char = p1 as Char
            when (kind) {
                18 -> false
                19 -> false
                else -> char == ' '
            }
        }

        21 -> (p1 as kotlin.CharSequence)[p2 as Int]
        23 -> p1 == p2
        else -> Unit
    }

    fun Content(composer: Composer, changed: Int) {
        // When the masked flags equal 2 and the composer allows skipping, the rest of the group is
        // skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
    }

    companion object {
        @JvmField
        val LAMBDA1 = MultiLambda(0)

        @JvmField
        val ContentSlot8 = MultiLambda(8)

        @JvmField
        val ContentSlot12 = MultiLambda(12)
    }
}

