package app.lazylist

import androidx.compose.material.DrawerValue
import androidx.compose.runtime.Composer
import bitflags.FlagSet2
import builtins.BuiltinSerializers
import com.melsanix.voca.lockscreen.DrawerSwipeState
import lookup.SerializerLookup
import matching.TextMatch
import modules.SerializerModules
import app.navgraph.AppNavGraph
import serial.SerializerHolder
import app.serial.DescriptorLambda
import app.lazylist.CalendarCellState
import snap.ScrollMetrics
import speech.state.PlayState
import stats.HomeStatsScreens
import app.ui.ComposeUtils
import kotlin.reflect.KClass

// Several small two-argument lambdas share this class; kind selects the body that runs.
class MultiLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each kind casts its arguments to fixed types, so a call with the wrong types for its kind
     * throws ClassCastException.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0,
        6,
        7,
        8,
        9,
        10,
        12 -> {
            // Kinds 0, 8, 10 and 12 draw nothing beyond the skip check in Content.
            Content(p1 as Composer, p2 as Int)
            Unit
        }
        1 -> {
            val serializer = p2 as SerializerHolder
            listOf(serializer.currentValue())
        }
        2 -> mapOf(
            Pair("remember_state_save_value", (p2 as FlagSet2).bits),
        )

        3, 4 -> {
            val index = p2 as Int
            // Index 1 gives 3000; every other index, including 0 and negatives, gives 1500.
            if (index != 1) 1500L else 3000L
        }

        5 -> {
            // Two nulls compare equal, and so do a null and a state whose speechPlayerName is
            // null.
            val first = p1 as PlayState?
            val second = p2 as PlayState?
            first?.speechPlayerName == second?.speechPlayerName
        }

        11 -> (p2 as DrawerSwipeState).swipeableState.currentValue as DrawerValue

        13, 14, 15 -> {
            val layout = p1 as ScrollMetrics
            val item = p2 as CalendarCellState
            var x = 0
            when (kind) {
                // Kind 13 centres the item: viewport 100 and item 40 give 30. Kind 14 puts it at
                // the end (60). Kind 15 keeps 0.
                13 -> x += (layout.viewportSize + 0 - item.size.size) / 2
                14 -> x += layout.viewportSize - item.size.size
            }
            x
        }

        16 -> {}
        17 -> {
            // Only the second component of the pair is read, and an index out of range throws.
            val (_, string) = p1 as kotlin.Pair<*, *>
            val i = p2 as Int
            (string as kotlin.String)[i]
        }

        18, 19, 20 -> {
            val char = p1 as Char
            when (kind) {
                18 -> false
                19 -> false
                else -> char == ' '
            }
        }

        21 -> (p1 as kotlin.CharSequence)[p2 as Int]
        22 -> (p1 as TextMatch).text[p2 as Int]
        23 -> p1 == p2
        24 -> {
            val clazz = p1 as KClass<*>
            val types = p2 as List<*>
            // The !! throws when no serializers can be found for the type arguments.
            val serializers = SerializerLookup.serializersFor(SerializerModules.DEFAULT, types, true)!!
            SerializerLookup.serializerFor(clazz, serializers, DescriptorLambda(types, 0))
        }
        else -> {
            val clazz = p1 as KClass<*>
            val types = p2 as List<*>
            val serializers = SerializerLookup.serializersFor(SerializerModules.DEFAULT, types, true)!!
            val serializer = SerializerLookup.serializerFor(clazz, serializers, DescriptorLambda(types, 1))
            // If no serializer is found, this returns null rather than a nullable wrapper.
            if (serializer != null) BuiltinSerializers.nullable(serializer) else null
        }
    }

    fun Content(composer: Composer, changed: Int) {
        // When the change bits report no change and the composer is skipping, the whole group is
        // skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            6 -> AppNavGraph.Content(composer, 0)
            7 -> ComposeUtils.DefaultContent(null, null, composer, 0, 3)
            9 -> HomeStatsScreens.HomeStatsScreen(null, null, composer, 6, 2)
        }
    }
}
