/*
 * Each call creates a new, independent state that starts at SignupStep.Recommend.
 */
package app.signin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object RecommendStateFactory : () -> MutableState<SignupStep> {
    override fun invoke(): MutableState<SignupStep> = mutableStateOf(SignupStep.Recommend)
}
