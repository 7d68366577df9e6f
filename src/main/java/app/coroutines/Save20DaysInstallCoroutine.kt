/*
 * Given a date, schedules the "install_20_days" reminder alarm first. It then writes the 20-day
 * push state as true into the user info DataStore.
 */
package app.coroutines

import androidx.datastore.preferences.core.edit
import app.prefs.PushState20PrefWriter
import app.prefs.edit
import app.reminder.ReminderHelper
import java.util.Date

class Save20DaysInstallCoroutine(private val repository: InstallRepository) : suspend (Date) -> Unit {
    override suspend operator fun invoke(date: Date) {
        ReminderHelper.scheduleAlarm(repository.context,"install_20_days", date)
        val ref = repository.userInfoManager
        // The alarm is already scheduled if this edit throws.
        ref.dataStore.edit(PushState20PrefWriter(true, null))
    }
}
