/*
 * Suspend block that saves a selection through the home view model's user repository, passing key,
 * token, value and list as given; runCatching catches any failure and drops it.
 */
package app.home.alarm

import com.melsanix.voca.inapp.home.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class SaveSelectionCoroutine(
	val model: HomeViewModel,
	val key: String,
	val token: String,
	val value: String,
	val list: ArrayList<Any>,
) : suspend (CoroutineScope) -> Unit {
	
	override suspend fun invoke(scope: CoroutineScope) {
		// Failures are caught and ignored.
		runCatching {
			model.homeRepository.userRepository.saveSelection(this.key, this.token, this.value, this.list)
		}
	}
}
