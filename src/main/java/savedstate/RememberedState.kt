package savedstate

import bitflags.FlagSet2

/**
 * A flag state restored from the bits its saver stored under "remember_state_save_value"; it
 * equals the state it was saved from, since [FlagSet2] compares bits.
 */
class RememberedState(bits: Int) : FlagSet2(bits) {
    companion object {
        @JvmStatic
        fun fromSaved(bits: Int): RememberedState = RememberedState(bits)
    }
}
