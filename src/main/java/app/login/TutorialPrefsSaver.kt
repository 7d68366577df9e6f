/*
 * Copies tutorial cash from the state into CashPreferences: friend-invite cash goes through
 * updateCash, then welcome cash. Missing amounts become 0, and a null state writes nothing.
 */
package app.login

import androidx.compose.runtime.State

import app.prefs.CashPreferences

import com.melsanix.data.TutorialCash

suspend fun TutorialPrefsSaver(
    prefsState: State<TutorialCash?>,
    configStateStore: CashPreferences
) {
    val cash = prefsState.value ?: return

    val friendInviteCash = cash.friend_invite_cash ?: 0
    configStateStore.updateCash(friendInviteCash)

    // 웰컴 캐시 값 업데이트
    val welcomeCash = cash.welcome_cash ?: 0
    configStateStore.updateWelcomeCash(welcomeCash)
}
