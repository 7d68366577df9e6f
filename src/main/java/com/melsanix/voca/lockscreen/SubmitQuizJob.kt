/*
 * Submits a quiz result once. On success it spends one cash from the backup bag, republishes the
 * word bags and calls onFinished.
 */
package com.melsanix.voca.lockscreen

import com.melsanix.data.auth.MoneyBag

internal suspend fun submitQuiz(
    quizResult: MoneyBag,
    model: LockscreenViewModel,
    userName: String,
    backupBag: MoneyBag,
    wordList: List<MoneyBag>,
    onFinished: () -> Unit
) {
    if (quizResult.cash == 0) return
    val quizId = quizResult.type_value ?: return

    // Any exception from the loading emit or the submit call is captured here, so loading is still
    // cleared and a failure just skips the success steps.
    val submitResult = kotlin.runCatching {
        model.isLoadingState.emit(true)
        val category = quizResult.cash_type ?: "quiz"
        model.lockscreenRepository.quizService.submit(userName, 1, category, quizId)
    }

    model.isLoadingState.emit(false)

    if (submitResult.isSuccess) {
        backupBag.cash = backupBag.cash?.minus(1)
        model.addMoneyBagsUseCase.repo.localCashDataStore.publishBags(wordList, false)
        onFinished()
    }
}
