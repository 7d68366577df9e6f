/*
 * Stores one of four composable calls in a single class. Each secondary constructor puts its
 * arguments into the untyped argA/argB/argC slots and the int slots, and tags them with a kind
 * from 0 to 3. renderContent switches on that kind and casts the slots back to the types the
 * target composable expects. Because the casts depend on the slot layout each constructor sets, a
 * slot's type must stay matched between constructor and branch.
 */
package app.lanrerix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mission.ui.missionUserRow
import com.melsanix.voca.lockscreen.drawer.CountLabel
import jalbeno.LastChanceQuizUi

class ComposableCallSite(private val kind: Int, private val argA: Any, private val argB: Any?, private val argC: Any, private val argInt: Int, private val argInt2: Int, private val argInt3: Int) {

    constructor(argInt: Int, argInt2: Int, argInt3: Int, text: String, text1: String, onClick: Function0<Unit>) : this(0, text, text1, onClick, argInt, argInt2, argInt3)
    constructor(text: String, count: Int?, modifier: Modifier, argInt: Int, argInt2: Int, argInt3: Int) : this(1, text, count, modifier, argInt, argInt2, argInt3)
    /**
     * Kind 2 puts text in argA and the modifier in argB, the reverse of kind 1, so its branch
     * reads argB as the Modifier.
     */
    constructor(modifier: Modifier, argInt: Int, text: String, items: List<*>, argInt2: Int, argInt3: Int) : this(2, text, modifier, items, argInt, argInt2, argInt3)
    constructor(modifier: Modifier, argInt: Int, onSelect: Function1<Int, Unit>, onClick: Function0<Unit>, argInt2: Int, argInt3: Int) : this(3, modifier, onSelect, onClick, argInt, argInt2, argInt3)

    @Composable
    fun renderContent() {
        // Any kind outside 0 to 2 reaches the AnswerRow branch, not only kind 3.
        when (kind) {
            0 -> RadioOptionRow(

        selected = argInt,

        index = argInt2,

                label = argA as String,

                qDescription = argB as String,

                selectPreListener = argC as () -> Unit,

            )
            1 -> CountLabel(text = argA as String, count = argB as Int?, modifier = argC as Modifier, textSize = argInt)
            2 -> missionUserRow(argB as Modifier, argInt, argA as String, argC as List<*>)
            else -> LastChanceQuizUi.AnswerRow(

                        argA as Modifier,

                        argInt,

                        argB as Function1<Int, Unit>,

                        argC as Function0<Unit>,

                    )
        }
    }
}
