/*
 * Shared date callback that ignores every date it receives.
 */
package app.reminder

import java.time.LocalDate

internal object NoOpDateCallback : Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
    }
}
