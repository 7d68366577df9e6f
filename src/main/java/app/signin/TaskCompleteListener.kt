/*
 * Acts as a Play services task listener that ignores the outcome and launches a navigation
 * coroutine in the captured scope: loginRedirectCoroutine for kind 0, NavigateBackEffectAlt for 1,
 * NavigateBackEffect for any other value.
 */
package app.signin

import androidx.navigation.NavController
import app.prefs.UserRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TaskCompleteListener(
    private val scope: CoroutineScope,
    private val userInfo: UserRepository,
    private val navController: NavController,
    private val kind: Int,
) : OnCompleteListener<Void> {
    /**
     * Runs the same way on success, failure or cancellation, since the task is never read.
     */
    override fun onComplete(task: Task<Void>) {
        when (kind) {
            0 -> scope.launch { loginRedirectCoroutine(userInfo, navController) }
            // Every kind above 1 uses NavigateBackEffect.
            1 -> scope.launch { NavigateBackEffectAlt(userInfo, navController) }
            else -> scope.launch { NavigateBackEffect(userInfo, navController) }
        }
    }
}
