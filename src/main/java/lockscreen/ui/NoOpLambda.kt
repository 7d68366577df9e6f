/*
 * Function1 over FlagSet2 whose invoke ignores its argument and does nothing.
 */
package lockscreen.ui

import bitflags.FlagSet2

object NoOpLambda : Function1<FlagSet2, Unit> {
    override fun invoke(p1: FlagSet2) {}
}
