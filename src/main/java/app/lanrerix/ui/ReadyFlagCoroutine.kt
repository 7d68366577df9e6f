/*
 * Marks the benefit message visible in a store built on the context's text-box DataStore;
 * readyState turns true only after that call returns.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.prefs.HomeMessageVisibilityStore
import app.prefs.TextBoxStore

internal suspend fun ReadyFlagCoroutine(
    context: Context,
    readyState: MutableState<Boolean>,
) {
    val store = HomeMessageVisibilityStore(TextBoxStore.getTextBoxDataStore2(context))

    store.setBenefitMessageVisible()
    readyState.value = true
}
