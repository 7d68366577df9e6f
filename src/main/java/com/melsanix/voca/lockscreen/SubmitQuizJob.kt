package com.melsanix.voca.lockscreen

import com.melsanix.data.auth.MoneyBag
import com.melsanix.data.study.StudyWordItem

internal suspend fun submitQuiz(
    quizResult: MoneyBag,
    model: LockscreenViewModel,
    userName: String,
    backupBag: MoneyBag,
    wordList: List<StudyWordItem>,
    onFinished: () -> Unit
) {
    // Zero cash returns without submitting, and so does a null type value.
    if (quizResult.getCash() == 0) return
    val quizId = quizResult.getTypeValue() ?: return

    // Loading is raised inside runCatching, so a failed submit still reaches the reset below.
    val submitResult = kotlin.runCatching {
        model.isLoadingState.emit(true)
        val category = quizResult.getCashType() ?: "quiz"
        model.lockscreenRepository.quizService.submit(userName, 1, category, quizId)
    }

    // Runs on success and failure, so the loading flag never stays on.
    model.isLoadingState.emit(false)

    if (submitResult.isSuccess) {
        // Only after a successful submit; a null cash stays null.
        backupBag.setCash(backupBag.getCash()?.minus(1))
        model.updateMoneyBagsUseCase.repository.localSource.updateWords(wordList, false)
        onFinished()
    }
}
