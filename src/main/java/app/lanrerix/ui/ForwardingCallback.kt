/*
 * Turns a one-argument callback into a two-argument one: for kind 0 it casts the incoming value to
 * Boolean and calls target with the stored index and that flag.
 */
package app.lanrerix.ui

import adstate.AdFlags

class ForwardingCallback(private val target: Any?, private val index: Int, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val flag = value as Boolean
                (target as Function2<Int, Boolean, Unit>)
                    .invoke(index, flag)
            }
            else -> {
                (value as Number).toInt()
                target as AdFlags
                throw NullPointerException()
            }
        }
    }
}
