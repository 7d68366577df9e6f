package com.melsanix.voca.lockscreen

import androidx.lifecycle.viewModelScope
import com.melsanix.data.study.Quiz
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class QuizAnswerSuspend(
    private val studyId: Int,
    private val quiz: Quiz,
    private val viewModel: LockscreenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Without a stored token nothing is submitted.
        val token = viewModel.userInfoDataStore.accessTokenFlow.first() ?: return
        // Cancellation propagates; any other throwable, including a null quizDailyQueueLogIdx,
        // ends the call silently.
        val response = try {
            viewModel.lockscreenRepository.quizService.submitAnswer(
                quiz.quiz_daily_queue_log_idx!!,
                studyId,
                token,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        } ?: return
        // Only code 20000 counts as success; other codes are dropped without feedback.
        if (response.code != 20000) return
        val answer = response.data
        val answerMoneyBag = answer?.money_bag
        // Only a correct answer records the quiz, using 0 when quizIdx is null, and updates a
        // present money bag.
        if (answer?.answer_yn == true) {
            viewModel.handleCorrectAnswer(quiz.quiz_idx ?: 0)
            if (answerMoneyBag != null) {
                viewModel.viewModelScope.launch { MoneyBagSyncer(viewModel, answerMoneyBag)() }
            }
            // The answer, its cash and its double-cash offer stay until the user goes on ("퀴즈 풀기"
            // reloads): a reload now would bring the next quiz in its place.
            return
        }
        // Reloads with the same token only while no error message is set.
        if (viewModel.errorMessageState.value == null) {
            viewModel.viewModelScope.launch { viewModel.refreshLockscreenState() }
        }
    }
}
