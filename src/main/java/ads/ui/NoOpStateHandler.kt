/*
 * Accepts a FlagSet2 state and discards it, with no effect.
 */
package ads.ui

import bitflags.FlagSet2

/** No-op [FlagSet2] handler. */
object NoOpStateHandler : (FlagSet2) -> Unit {
    override fun invoke(state: FlagSet2) {}
}
