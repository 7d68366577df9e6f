/*
 * Handles a switch change by reading a stored boolean state. When it is true, it asks the
 * lock-screen view model to request an ad for the current quiz's index; otherwise it asks it to
 * load one. Either way, the stored callback and state are wrapped in the matching callback object.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import callbacks.RequestAdCallback
import com.melsanix.data.study.Quiz
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.quizFor
import kotlinx.coroutines.CoroutineScope
import app.prefs.UserRepository as LockScreenModel

/**
 * The quiz-ad toggle (once mode 3 of SettingActionHandler): with the flag set it requests an ad for
 * the current quiz, otherwise it loads one, and the callback runs once the ad is done.
 */
class QuizAdAction : (Any?) -> Unit {

	/**
	 * The constructor sets every field; most are typed Any? and cast back at each use, so only the
	 * constructor's parameter types keep those casts valid.
	 */
	private val context: Context
	private val scope: Any?
	private val state: State<*>
	private val sheet: Any?
	private val controller: Any?
	private val model: Any?
	private val handler: Any?

	constructor(
        stateHolder: MutableState<Boolean>,
        quizState: MutableState<*>,
        lockScreenViewModel: LockscreenViewModel,
        context: Context,
        callback: (Any?) -> Unit,
        scope: CoroutineScope,
        lockScreenModel: LockScreenModel,
    ) {
        sheet = stateHolder
        state = quizState
        controller = lockScreenViewModel
        this.context = context
        handler = callback
        this.scope = scope
        model = lockScreenModel
    }

	/**
	 * The branch follows the stored stateHolder's value at call time, not checked. With no quiz or
	 * no quizIdx, neither branch calls the view model.
	 */
	fun invoke(checked: Boolean) {
            	val stateHolder = sheet as MutableState<Boolean>
            	if (stateHolder.value) {
                	quizFor(state as State<Quiz?>)?.quizIdx?.let {
                    	val lockScreenViewModel = controller as LockscreenViewModel
                    	val callback = handler as (Any?) -> Unit
                    	lockScreenViewModel.requestAdThen(
                        	it,
                        	RequestAdCallback(context, callback, stateHolder, 15),
                    	)
                	}
            	} else {
                	quizFor(state as State<Quiz?>)?.quizIdx?.let {
                    	val lockScreenViewModel = controller as LockscreenViewModel
                    	val callback = handler as (Any?) -> Unit
                    	// The load path also passes the coroutine scope and the repository to its
                    	// callback.
                    	lockScreenViewModel.loadAdThen(
                        	it,
                        	LoadAdCallback(
                            	context,
                            	callback,
                            	stateHolder,
                            	scope as CoroutineScope,
                            	model as LockScreenModel,
                        	),
                    	)
                	}
            	}
	}

	/**
	 * The function-type entry point: a null or non-Boolean value makes the cast throw.
	 */
	override fun invoke(value: Any?) {
    	invoke(value as Boolean)
	}
}
