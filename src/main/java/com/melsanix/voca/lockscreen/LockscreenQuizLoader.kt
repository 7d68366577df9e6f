package com.melsanix.voca.lockscreen

import androidx.datastore.preferences.core.edit

import app.prefs.AdRewardTransform
import jalbeno.QuizAnswerState

/**
 * Loads lockscreen quiz-related data needed to start reviewing.
 *
 * @property model [LockscreenViewModel] which provides access to use cases and state flows.
 */
class LockscreenQuizLoader(
    private val model: LockscreenViewModel,
) {

    /**
     * Resets the ad visibility flag, removes the interstitial point double state config,
     * then loads the review quizzes and emits the list, the first quiz and its answer state.
     * Emits an error message when loading fails.
     */
    suspend fun run() {
        // These resets run before the fetch, so they take effect even when loading fails.
        model.setReviewQuizDoublePointAccumulateAdVisibleUseCase.repo.adVisibilityStore
            .dataStore.edit(AdRewardTransform(false, null))
        model.removeAdStateConfigWithCoroutineUseCase.deleteKey(
            "interstitial_point_double_state_config"
        )

        val result = model.lockscreenRepository.fetchUserData()
        result.getOrNull()?.run {
            val quiz = quiz
            // A null or empty list emits nothing and shows no error, so quiz[0] below is always
            // present.
            if (!quiz.isNullOrEmpty()) {
                model.missionListState.emit(quiz)
                val firstQuiz = quiz[0]
                model.reviewQuiz.emit(firstQuiz)
                model.reviewQuizAnswerState.emit(QuizAnswerState(firstQuiz))
            }
        }

        // A Result holds either a value or an exception, so this message never follows a
        // successful load.
        result.exceptionOrNull()?.let {
            model.errorMessageState.emit("지금은 복습퀴즈를 풀 수 없어요")
        }
    }
}
