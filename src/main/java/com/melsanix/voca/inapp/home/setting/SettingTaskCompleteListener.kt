/*
 * Completion callback for a Task with no result. When the task finishes, it launches a sign-out
 * action in the given scope if kind is 0, and a withdrawal action for any other kind. It launches
 * in either case without checking whether the task succeeded, failed or was cancelled.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.navigation.NavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SettingTaskCompleteListener(
    private val scope: CoroutineScope,
    private val context: Context,
    private val navController: NavController,
    private val kind: Int,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        when (kind) {
            0 -> {
                // The action object is cast to a suspend CoroutineScope receiver function so it
                // can serve as the launch block, and a ClassCastException is thrown here if it is
                // not one. Its fourth argument is passed as null.
                scope.launch(block = SettingSignOutAction(context, scope, navController, null) as suspend CoroutineScope.() -> Unit)
            }

            else -> {
                scope.launch(block = SettingWithdrawAction(context, scope, navController, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
