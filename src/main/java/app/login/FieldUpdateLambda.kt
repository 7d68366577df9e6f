/*
 * Holds one function object whose behaviour depends on branch. For strings, branch 0 clears the
 * flag and stores non-null text, branch 1 flags lengths of at least 10 and stores up to 11
 * characters, and branch 2 flags lengths of at least 6 and stores up to 6. Branch 3 stores an
 * integer in both states, and any higher branch delegates to AdBannerDisposableEffect.
 */
package app.login

import androidx.compose.runtime.MutableState
import app.adbanner.AdBannerDisposableEffect

class FieldUpdateLambda(private val flagState: MutableState<Any?>, private val valueState: MutableState<Any?>, private val branch: Int) : Function1<Any?, Any> {
    private fun update(s: String?) {
        when (branch) {
            0 -> {
                flagState.value = false
                if (s != null) {
                    valueState.value = s
                }
            }

            1 -> {
                // A 12-character input sets the flag to true but leaves valueState unchanged,
                // because 12 is over 11.
                flagState.value = s!!.length >= 10
                if (s.length <= 11) {
                    valueState.value = s
                }
            }

            else -> {
                flagState.value = s!!.length >= 6
                if (s.length <= 6) {
                    valueState.value = s
                }
            }
        }
    }

    override operator fun invoke(p1: Any?): Any = when (branch) {
        0, 1, 2 -> {
            update(p1 as String?)
            Unit
        }

        3 -> {
            val intValue = (p1 as Number).toInt()
            flagState.value = intValue
            valueState.value = intValue
            Unit
        }

        else -> AdBannerDisposableEffect(0, flagState, valueState)
    }
}
