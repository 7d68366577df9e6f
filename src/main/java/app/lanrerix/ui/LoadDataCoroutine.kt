/*
 * Marks the benefit message as visible, using a home-message store built anew over the context's
 * text-box DataStore on each call.
 */
package app.lanrerix.ui

import android.content.Context
import app.prefs.HomeMessageVisibilityStore
import app.prefs.TextBoxStore

suspend fun loadData(context: Context) {
    val homeMessageStore = HomeMessageVisibilityStore(TextBoxStore.getTextBoxDataStore2(context))

    homeMessageStore.setBenefitMessageVisible()

}
