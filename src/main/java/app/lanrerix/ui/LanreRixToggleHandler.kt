/*
 * Acts as a Boolean toggle callback that stores the new checked value in the shared handler state,
 * then calls updateStudyState with the word, item, model, lockscreen view model, context, scope
 * and scaffold. The secondary constructors pick the mode: the State-taking one sets mode 0, so
 * word and item are read from their states on every call. The plain-value one sets mode 1 and
 * passes the values given at construction. Word and item are kept as Any? and cast back according
 * to mode.
 */
package app.lanrerix.ui

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melsanix.data.study.WordItem
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.CoroutineScope

private class LanreRixToggleHandler(
    private val mode: Int,
    private val handler: MutableState<Boolean?>,
    private val model: LanreRixModel,
    private val lockscreenViewModel: LockscreenViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val word: Any?,
    private val item: Any?
) : Function1<Boolean, Unit> {

    // Mode 0 reads the word and item from states when invoked.
    constructor(
        handler: MutableState<Boolean?>,
        model: LanreRixModel,
        lockscreenViewModel: LockscreenViewModel,
        context: Context,
        scope: CoroutineScope,
        scaffoldState: ScaffoldState,
        word: State<String?>,
        item: State<WordItem?>
    ) : this(0, handler, model, lockscreenViewModel, context, scope, scaffoldState, word, item)

    /**
     * Mode 1 uses the word and item passed here, not any later values from their source.
     */
    constructor(
        handler: MutableState<Boolean?>,
        word: String?,
        item: WordItem?,
        model: LanreRixModel,
        lockscreenViewModel: LockscreenViewModel,
        context: Context,
        scope: CoroutineScope,
        scaffoldState: ScaffoldState
    ) : this(1, handler, model, lockscreenViewModel, context, scope, scaffoldState, word, item)

    /**
     * The handler state is set before updateStudyState runs, so readers of it already see the new
     * value during that call.
     */
    override fun invoke(isChecked: Boolean) {
        handler.value = isChecked
        when (mode) {
            // These casts hold because each secondary constructor pairs its mode with matching
            // word and item types.
            0 -> updateStudyState(
                isChecked,
                (word as State<String?>).value,
                (item as State<WordItem?>).value,
                model,
                lockscreenViewModel,
                context,
                scope,
                scaffoldState
            )
            else -> updateStudyState(
                isChecked,
                word as String?,
                item as WordItem?,
                model,
                lockscreenViewModel,
                context,
                scope,
                scaffoldState
            )
        }
    }
}
