package com.melsanix.voca.inapp.home.setting

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

internal class PushTopicsCompleteListener(
    private val viewModel: SettingViewModel,
    private val includeEvent: Boolean,
    private val includeQuiz: Boolean,
    private val includeNews: Boolean,
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // On failure nothing is saved and task.result is never read.
        if (task.isSuccessful) {
            // Order is always event, quiz, news. With no flag set, an empty list is still saved
            // with status "on".
            val desired = arrayListOf<String>().apply {
                if (includeEvent) add("event")
                if (includeQuiz) add("quiz")
                if (includeNews) add("news")
            }
            // Throws ClassCastException if the task result is not a String.
            val fcmToken = task.result as String
            viewModel.viewModelScope.launch {
                SettingListSaveJob(viewModel, "on", fcmToken, desired)()
            }
        }
    }
}
