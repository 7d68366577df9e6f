/*
 * Flag-set callback that ignores its input; AdDialog's default for onStateChange.
 */
package ads.ui

import bitflags.FlagSet2

object StateConfigNoOpLambda : (FlagSet2) -> Unit {
    override fun invoke(state: FlagSet2) {
        // no-op
    }
}
