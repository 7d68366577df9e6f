/*
 * Maps a numeric step to one lockscreen view-model action, so one callable class can serve many
 * buttons: invoke delegates to perform, which switches on step. Steps 5 to 8 pass choices 1 to 4
 * to checkAnswer, and steps 10 to 13 pass them to submitAnswer. Step 9 queues a bonus-point
 * worker, and steps 2 to 4 start coroutines in the view model's scope. Any step outside 0 to 13
 * only shows the timer.
 */
package com.melsanix.voca.lockscreen

import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.melsanix.voca.inapp.MainApplication
import com.melsanix.worker_impl.point.BonusPointRequestWithQuizWorker
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import app.reminder.ReminderHelper.quizCountOrDefault

class LockscreenActionLambda(private val viewModel: LockscreenViewModel, private val step: Int) : () -> Unit {
    override fun invoke() {
        perform()
    }

    fun perform() {

        when (step) {
            0 -> {
                viewModel.setAdVisible(false)
            }

            1 -> {
                viewModel.refreshTodayData()
                viewModel.setAdVisible(false)
                viewModel.showTimer()
            }

            2 -> {
                viewModel.viewModelScope.launch {
                    val ticks = ticker(delayMillis = 1000L, initialDelayMillis = 0)

                    // The ticker fires once a second, starting at once, so remainingTime goes 10,
                    // 9, ..., 0. At 0 the ticker is cancelled, but setRemainingTime(0) still runs
                    // for that tick.
                    var remainingTime = 10

                    ticks.consumeAsFlow().collect {
                        if (remainingTime <= 0) {
                            ticks.cancel()
                        }

                        viewModel.setRemainingTime(remainingTime.toLong())

                        remainingTime -= 1
                    }
                }
                // These calls run straight away, not after the countdown, because launch returns
                // without waiting for it.
                viewModel.setLoading(isLoading = false)
                viewModel.setAdVisible(isVisible = false)
            }

            3 -> {
                viewModel.viewModelScope.launch {
                    // disableAnimation is called seven times in a row, for i from 0 through 6.
                    for (i in 0..6) {
                        viewModel.disableAnimation()
                    }
                }
            }

            4 -> {
                viewModel.viewModelScope.launch {
                    viewModel.loadQuizPreference()
                }
            }

            5 -> {
                viewModel.checkAnswer(1)
            }

            6 -> {
                viewModel.checkAnswer(2)
            }

            7 -> {
                viewModel.checkAnswer(3)
            }

            8 -> {
                viewModel.checkAnswer(4)
            }

            9 -> {
                val quiz = viewModel.quizState.value
                val quizIdx = quiz?.quiz_daily_queue_log_idx
                // The worker is queued only when the quiz, its queue-log index and its count are
                // all non-null. Otherwise step 9 does nothing.
                if (quizIdx != null) {
                    val quizCount = quiz?.quizCountOrDefault()
                    if (quizCount != null) {
                        val workRequest =
                            OneTimeWorkRequestBuilder<BonusPointRequestWithQuizWorker>().setInputData(
                                workDataOf(
                                    "reward_point_request_quiz_idx" to quizIdx,
                                    "reward_point_request_bonus_value" to quizCount,
                                )
                            ).build()
                        // MainApplication.workManager must already be set when step 9 runs,
                        // because the !! throws on null.
                        MainApplication.workManager!!.enqueue(workRequest)
                    }
                }
            }

            10 -> {
                viewModel.submitAnswer(1)
            }

            11 -> {
                viewModel.submitAnswer(2)
            }

            12 -> {
                viewModel.submitAnswer(3)
            }

            13 -> {
                viewModel.submitAnswer(4)
            }

            else -> {
                viewModel.showTimer()
            }
        }
    }
}
