/*
 * Suspends while collecting the study push flow, forwarding each emitted state to setStudyPush.
 */
package app.lanrerix.ui

import app.prefs.UserRepository
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel

private suspend fun LanreRixCollector(model: UserRepository, viewModel: LanreRixModel) {
    model.userStudyPushState7Flow.collect { state -> viewModel.setStudyPush(state) }
}
