package com.melsanix.voca.lockscreen

import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Loads the review quiz answer of the current quiz and handles its money bag.
 */
internal class LockscreenMoneyBagLoader(
    private val model: LockscreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * 복습 퀴즈 답안 확인 -> 돈주머니 처리.
     */
    suspend fun load() {
        // Without a current quiz or its queue log index, nothing is loaded or emitted.
        val currentQuiz = model.reviewQuiz.value ?: return
        val quizLogIdx = currentQuiz.quiz_daily_queue_log_idx ?: return

        // A failed load returns silently; a successful load with a null answer still emits mission
        // done.
        val answer = model.lockscreenRepository.fetchReviewAnswer(quizLogIdx).getOrElse { return }

        // 미션 완료 이벤트
        model.isMissionDoneState.emit(true)

        // 돈주머니 받기
        answer?.money_bag_list?.let { moneyBag ->
            // 돈주머니 애니메이션 플래그 설정
            model.updateMoneyAddAnimationStateUseCase.updateFlag(true)

            // Missing cash counts as 0.
            val finalCash = moneyBag.cash ?: 0
            model.attemptCountState.emit(finalCash)

            model.setLoading(false) // 로딩 끔

            // 돈주머니 동기화
            model.viewModelScope.launch {
                // Launched in viewModelScope, so load() returns without waiting for the sync.
                MoneyBagSyncer(model, moneyBag)()
            }
        }
    }
}
