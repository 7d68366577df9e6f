/*
 * Serves three callbacks, chosen at construction by mode. Mode 0 handles the settings lock-screen
 * switch, mode 1 launches coin consumption for a bought coupon, and mode 2 configures a new
 * WebView and attaches a JavaScript bridge. Each constructor writes its arguments into the same
 * loosely typed fields in a different order. invoke(Any?) casts them back according to mode, so
 * pairing a value or field with the wrong mode throws ClassCastException.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.melsanix.data.BuyCoupon
import com.melsanix.voca.inapp.post.PostBoxJsBridge
import com.melsanix.voca.inapp.post.PostBoxActions
import com.melsanix.voca.service.LockScreenService
import app.shop.sheet.ConsumeCoinsAction
import com.melsanix.data.shop.ShopGoodsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.LockscreenSettingsStore as LockScreenController
import app.prefs.UserRepository as LockScreenModel

/**
 * One class serves three unrelated callbacks. Each constructor sets mode and fills the shared
 * fields with different types, so every cast below depends on mode.
 */
class SettingActionHandler : (Any?) -> Unit {

	// Selects which of the four actions this instance performs; the other fields change meaning with it.
	private val mode: Int
	/**
	 * Every mode sets and reads this field.
	 */
	private val context: Context
	/**
	 * Holds a CoroutineScope in modes 0 and 1, but a MutableState<WebView?> in mode 2.
	 */
	private val scope: Any?
	private val state: State<*>
	/**
	 * Holds a ModalBottomSheetState in modes 0 and 1, but a State<String> in mode 2.
	 */
	private val sheet: Any?
	private val controller: Any?
	private val model: Any?
	private val handler: Any?

	constructor(
    	context: Context,
    	scope: CoroutineScope,
    	lockScreenState: State<Boolean>,
    	sheetState: ModalBottomSheetState,
    	lockScreenController: LockScreenController,
    	lockScreenViewModel: LockScreenModel,
    	viewModel: SettingViewModel,
	) {
    	// Lock-screen switch: every field keeps its declared constructor type and is cast back to
    	// that type in invoke(Boolean).
    	mode = 0
    	this.context = context
    	this.scope = scope
    	state = lockScreenState
    	sheet = sheetState
    	controller = lockScreenController
    	model = lockScreenViewModel
    	handler = viewModel
	}

	/**
	 * Coupon purchase: controller holds secondState and handler holds resultState, which are later
	 * cast to State<ShopGoodsItem?> and MutableState<Int?>.
	 */
	constructor(
    	scope: CoroutineScope,
    	context: Context,
    	sheetState: ModalBottomSheetState,
    	firstState: State<*>,
    	lockScreenViewModel: LockScreenModel,
    	secondState: State<*>,
    	resultState: MutableState<*>,
	) {
    	mode = 1
    	this.scope = scope
    	this.context = context
    	sheet = sheetState
    	state = firstState
    	model = lockScreenViewModel
    	controller = secondState
    	handler = resultState
	}

	/**
	 * WebView setup: the fields other than context hold states or the NavController, and they
	 * reach PostBoxActions in this order: state, sheet, controller, model, handler.
	 */
	constructor(
    	webViewState: MutableState<WebView?>,
    	firstState: State<*>,
    	context: Context,
    	secondState: State<*>,
    	thirdState: MutableState<*>,
    	fourthState: MutableState<*>,
    	navController: NavController,
	) {
    	mode = 2
    	scope = webViewState
    	state = firstState
    	this.context = context
    	sheet = secondState
    	controller = thirdState
    	model = fourthState
    	handler = navController
	}

	/**
	 * Acts only in mode 0; in any other mode the when has no branch, so the call is ignored.
	 */
	fun invoke(checked: Boolean) {
    	when (mode) {
        	0 -> {
            	// The analytics event is logged on every toggle, before either branch runs.
            	val analytics = FirebaseAnalytics.getInstance(context)
            	analytics.logEvent("click_setting") {
                	param("inapp_setting", "click_menulktoggle")
            	}
            	// The switch is read as off, so the sheet is shown instead of enabling anything. A
            	// null value is not equal to false, so null takes the enabling branch.
            	if (state.value == false) {
                	(scope as CoroutineScope).launch(
                    	block = ShowSheetCoroutine(sheet as ModalBottomSheetState),
                	)
            	} else {
                	(scope as CoroutineScope).launch(
                    	block = StartLockScreenCoroutine(
                        	controller as LockScreenController,
                        	model as LockScreenModel,
                        	context,
                        	handler as SettingViewModel,
                    	),
                	)
                	// launch returns without waiting for its block, so this service start is not
                	// ordered after the stored lock-screen settings.
                	context.startForegroundService(
                    	Intent(context, LockScreenService::class.java),
                	)
            	}
        	}
    	}
	}

	override fun invoke(value: Any?) {
    	when (mode) {
        	// Mode 0 requires a Boolean; any other value type throws here.
        	0 -> invoke(value as Boolean)
        	1 -> {
            	// Mode 1 requires a BuyCoupon.
            	val coupon = value as BuyCoupon
            	// This same scope is launched on and also passed into ConsumeCoinsAction.
            	val coroutineScope = scope as CoroutineScope
            	coroutineScope.launch {
                	ConsumeCoinsAction(
                    	context,
                    	coroutineScope,
                    	coupon,
                    	sheet as ModalBottomSheetState,
                    	state as State<Int?>,
                    	model as LockScreenModel,
                    	controller as State<ShopGoodsItem?>,
                    	handler as MutableState<Int?>,
                	)
            	}
        	}
        	2 -> {
            	// The WebView is published to the state before it is configured, so readers of
            	// that state see the same instance.
            	val webView = value as WebView
            	(scope as MutableState<WebView?>).value = webView
            	val settings = webView.settings
            	settings.setSupportZoom(true)
            	// textZoom is a percentage, so 100 renders the page's text at its own size.
            	settings.textZoom = 100
            	// JavaScript and DOM storage are on for the bridged page, but scripts cannot open
            	// windows without user action.
            	settings.javaScriptEnabled = true
            	settings.domStorageEnabled = true
            	settings.javaScriptCanOpenWindowsAutomatically = false
            	// The page's viewport meta sets the layout width, and overview mode zooms out so
            	// the page fits the screen width.
            	settings.useWideViewPort = true
            	settings.loadWithOverviewMode = true
            	// Page scripts reach the bridge under the global name Android.
            	webView.addJavascriptInterface(
                	PostBoxJsBridge(
                    	PostBoxActions(
                        	state as State<String>,
                        	context,
                        	sheet as State<String>,
                        	controller as MutableState<String>,
                        	model as MutableState<Boolean>,
                        	handler as NavController,
                    	),
                	),
                	"Android",
            	)
        	}
        	else -> invoke(value as Boolean)
    	}
	}
}
