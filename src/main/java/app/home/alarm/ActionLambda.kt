/*
 * Bundles UI state, a coroutine scope and view-model or repository references into one no-argument
 * click handler whose behavior depends on the constructor used. Each of the five constructors
 * stores a fixed case index and puts its arguments into untyped fields, often under names that
 * don't match their types. invoke casts the fields back according to that index. Each case either
 * works on the captured scope or launches on a view model's viewModelScope; one case navigates
 * through a deep link and one hides a bottom sheet after saving.
 */
package app.home.alarm

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.ui.compose.LoadState
import app.prefs.UserRepository
import app.shop.sheet.PurchaseGoodsEffect
import app.signin.KakaoSignupCoroutine
import app.navgraph.DeepLinkNavigator
import clickaction.ClickActionData
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.data.Alarm
import com.melsanix.data.auth.WordCategoryItem
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.inapp.home.setting.NicknameSaveJob
import com.melsanix.voca.inapp.home.setting.SettingViewModel
import com.melsanix.voca.inapp.home.setting.UpdateSettingSuspend
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import com.melsanix.voca.inapp.signup.SignupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ActionLambda : () -> Unit {
	/**
	 * The fields are typed Any because each constructor stores a different kind of object in the
	 * same slot; the constructor mappings below must stay in step with the casts in invoke.
	 */
	val state: Any
	val context: Any
	val model: Any
	val controller: Any
	val scope: CoroutineScope
	val extra: Any
	val state1: State<*>
	val state2: Any
	val caseIndex: Int
	
	/**
	 * Case 0 is an alarm tap: extra holds the Alarm, and state2 holds the string state that
	 * becomes markAlarmsRead's first argument.
	 */
	constructor(scope: CoroutineScope, state: MutableState<Boolean>, state1: MutableState<Boolean>, state2: MutableState<String?>, model: HomeViewModel, alarm: Alarm, context: Context, controller: NavController) {
		
		this.caseIndex = 0
		this.scope = scope
		this.state = state
		this.state1 = state1
		this.state2 = state2
		this.model = model
		this.extra = alarm
		this.context = context
		this.controller = controller
		
	}
	
	/**
	 * In case 1 the state1 and state2 arguments are stored crosswise, and invoke passes them to
	 * NicknameSaveJob crossed back, so NicknameSaveJob gets them in argument order; changing only
	 * one side would swap them.
	 */
	constructor(scope: CoroutineScope, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>, model: SettingViewModel, repository: UserRepository, context: Context, controller: NavController) {
		
		this.caseIndex = 1
		this.scope = scope
		this.state = state
		this.state2 = state1
		this.state1 = state2
		this.model = model
		this.extra = repository
		this.context = context
		this.controller = controller
		
	}
	
	/**
	 * In case 2 the SettingViewModel goes in state2, the selected-category state in model, and the
	 * sheet state in extra.
	 */
	constructor(model: SettingViewModel, state: MutableState<Boolean>, state1: MutableState<WordCategoryItem?>, scope: CoroutineScope, state2: State<*>, sheetState: ModalBottomSheetState, context: Context, controller: NavController) {
		
		this.caseIndex = 2
		this.state2 = model
		this.state = state
		this.model = state1
		this.scope = scope
		this.state1 = state2
		this.extra = sheetState
		this.context = context
		this.controller = controller
		
	}
	
	/**
	 * In case 3 the repository goes in model, the ShoppingViewModel in extra, and the sheet state
	 * in controller.
	 */
	constructor(scope: CoroutineScope, repository: UserRepository, state: State<*>, model: ShoppingViewModel, context: Context, sheetState: ModalBottomSheetState, state1: State<*>, state2: MutableState<*>) {
		
		this.caseIndex = 3
		this.scope = scope
		this.model = repository
		this.state1 = state
		this.extra = model
		this.context = context
		this.controller = sheetState
		this.state2 = state1
		this.state = state2
		
	}
	
	/**
	 * In case 4 the repository goes in state, the LoadState in model, the SignupViewModel in
	 * context, and the two strings in extra and controller.
	 */
	constructor(scope: CoroutineScope, repository: UserRepository, state: MutableState<*>, form: LoadState, value: String, model: SignupViewModel, value1: String, state1: MutableState<*>) {
		
		this.caseIndex = 4
		this.scope = scope
		this.state = repository
		this.state1 = state
		this.model = form
		this.extra = value
		this.context = model
		this.controller = value1
		this.state2 = state1
		
	}
	
	override fun invoke() {
		
		when (this.caseIndex) {
			0 -> {
				
				val state = this.state as MutableState<Boolean>
				// This block runs only when state is true and state1 is false; state is then reset
				// to false whether or not the mark-read call was launched.
				if (state.value && !(this.state1.value as Boolean)) {
					val value = (this.state2 as State<String?>).value
					
					if (value != null) {
						val model = this.model as HomeViewModel
						val idx = (this.extra as Alarm).user_alarm_log_idx.toString()
						// Errors from marking the alarm read are swallowed by runCatching, so a
						// failure does not stop the navigation below.
						model.viewModelScope.launch { runCatching { model.homeRepository.markAlarmsRead(value, idx) } }
					}
					
					state.value = false
				}
				// Navigation runs on every tap, whatever the check above decided, and uses the
				// alarm's click type, data and item id.
				this.scope.launch { (extra as Alarm).let { DeepLinkNavigator.openLink(context as Context, controller as NavController, ClickActionData(it.click_type, it.click_data, it.click_item_id)) } }
			}
			1 -> {
				// The nickname save is launched on the captured scope and also receives that scope
				// as an argument.
				val actions: suspend CoroutineScope.() -> Unit = { NicknameSaveJob(state as MutableState<String?>, state2 as MutableState<String?>, state1 as State<String?>, model as SettingViewModel, scope, extra as UserRepository, context as Context, controller as NavController)() }
				this.scope.launch(block = actions)
			}
			2 -> {
				// Nothing happens unless state is true.
				if ((this.state as MutableState<Boolean>).value) {
					val model = this.state2 as SettingViewModel
					val categoryState = this.model as MutableState<WordCategoryItem?>
					// With no category selected the defaults are id 1, a fixed name and an empty
					// icon string, so a null state sends id 1 with that name.
					val categoryId: Int = categoryState.value?.getCategoryId() ?: 1
					val categoryName: String = categoryState.value?.getCategoryName() ?: "초등 기초"
					val icon: String = categoryState.value?.getCategoryIcon() ?: ""
					// The callback runs after a successful update and closes the sheet.
					val callBack: () -> Unit = { scope.launch { (extra as ModalBottomSheetState).hide() } }
					
					// The update runs on the view model's scope, and only the sheet hiding in the
					// callback goes back to the captured UI scope.
					model.viewModelScope.launch { UpdateSettingSuspend(model, categoryId, categoryName, icon, callBack)() }
				}
			}
			3 -> {
				val action: suspend CoroutineScope.() -> Unit = { PurchaseGoodsEffect(model as UserRepository, state1 as State<ShopGoodsItem?>, extra as ShoppingViewModel, scope, context as Context, controller as ModalBottomSheetState, state2 as State<Any>, state as MutableState<Int>) }
				this.scope.launch(block = action)
			}
			else -> {
				// The KakaoSignupCoroutine instance is itself launched as the coroutine body.
				val action: KakaoSignupCoroutine = KakaoSignupCoroutine(this.state as UserRepository, this.state1, this.model as LoadState, this.scope, this.extra as String, this.context as SignupViewModel, this.controller as String, this.state2 as State<*>)
				this.scope.launch(block = action)
			}
		}
	}
}
