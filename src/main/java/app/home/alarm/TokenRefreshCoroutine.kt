/*
 * Suspend block that reads a nullable string state and, when the value is neither null nor empty,
 * launches checkCoupon with it on the view model's scope; otherwise it does nothing.
 */
package app.home.alarm

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.melsanix.voca.inapp.home.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TokenRefreshCoroutine(val model: HomeViewModel, val state: State<String?>) : suspend (CoroutineScope) -> Unit {
	
	override suspend fun invoke(scope: CoroutineScope) {
		
		val savedToken: String? = state.value
		if (!savedToken.isNullOrEmpty()) {
			val currentCode = state.value!!
			val model = this.model
			model.viewModelScope.launch { model.checkCoupon(currentCode) }
		}
	}
}
