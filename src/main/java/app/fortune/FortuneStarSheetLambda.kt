/*
 * Renders the fortune star bottom sheet body as a (ColumnScope, Composer, Int) function. invoke
 * wraps renderContent, which reads the four state holders and passes their values, along with
 * three action objects, to FortuneStarContent. The constructor only stores its thirteen arguments.
 * Casts back to their concrete types happen on every recomposition, so a holder whose value has
 * another type throws ClassCastException there. The sheet state and scope feed the settings
 * launcher. The format, context, share states and launcher feed the share action. The view model
 * and hasErrorState feed the dispatch lambda.
 */
package app.fortune

import app.fortune.FortuneStarComposables.FortuneStarContent
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.mission.dialog.ButtonClickOkA
import app.horoscope.HoroscopeShareInfo
import app.ui.actions.DispatchLambda
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope

/**
 * The fortune star sheet body, split from the shop sheet lambda that R8 merged it with: the fortune
 * star content with its sheet, share and dismiss actions.
 */
internal class FortuneStarSheetLambda : (ColumnScope, Composer, Int) -> Unit {
    private val statusState: State<*>
    private val priceState: State<*>
    private val countState: MutableState<*>
    private val selectedIndexState: State<*>
    private val scope: CoroutineScope
    private val sheetState: ModalBottomSheetState
    /**
     * Typed Any?, but the constructor only takes a SimpleDateFormat, which renderContent casts
     * back before passing it to FortuneShareAction.
     */
    private val formatOrModel: Any?
    private val context: Context
    /**
     * The same holder goes to both FortuneShareAction and DispatchLambda, so both see the same
     * value.
     */
    private val hasErrorState: MutableState<*>
    private val navController: Any?
    private val actionTarget: Any?
    private val launcher: Any?
    private val fortuneModel: Any?

    constructor(
        _statusState: MutableState<*>,
        _priceState: MutableState<*>,
        _countState: MutableState<*>,
        _selectedIndexState: MutableState<*>,
        _scope: CoroutineScope,
        _sheetState: ModalBottomSheetState,
        _formatOrModel: SimpleDateFormat,
        _context: Context,
        _hasErrorState: MutableState<*>,
        _navController: MutableState<*>,
        _actionTarget: MutableState<*>,
        _launcher: ManagedActivityResultLauncher<*, *>,
        _fortuneModel: FortuneStarViewModel
    ) {
        // In this mode hasErrorState holds the date string, navController the gem count and
        // actionTarget the tips text. They are forwarded into those slots of the branch-0
        // FortuneShareAction.
        statusState = _statusState
        priceState = _priceState
        countState = _countState
        selectedIndexState = _selectedIndexState
        scope = _scope
        sheetState = _sheetState
        formatOrModel = _formatOrModel
        context = _context
        hasErrorState = _hasErrorState
        navController = _navController
        actionTarget = _actionTarget
        launcher = _launcher
        fortuneModel = _fortuneModel
    }

    @Composable
    fun renderContent(columnScope: ColumnScope, changed: Int) {
        val composer = currentComposer
        // Skips only when the masked changed bits equal 16 and the composer allows skipping.
        // invoke passes 0, and 0 and 0x51 is 0, so calls through invoke always run the body.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val currentState = (statusState as State<HoroscopeShareInfo?>).value
        val fs = priceState.value as ButtonClickOkA?
        val count = (countState.value as Number).toInt()
        val selectedIndex = selectedIndexState.value as Int?
        FortuneStarContent(
            null, count, currentState, selectedIndex, fs,
            SettingsActionLauncher(scope, sheetState, 0),
            FortuneShareAction(
                formatOrModel as SimpleDateFormat,
                context,
                hasErrorState,
                navController as State<*>,
                statusState,
                actionTarget as State<*>,
                launcher as ManagedActivityResultLauncher<*, *>,
                0
            ),
            DispatchLambda(3, fortuneModel as FortuneStarViewModel, hasErrorState) as () -> Unit
        )
    }

    /**
     * Runs renderContent inside a composable lambda that is called with the caller's composer and
     * changed mask. The column scope is captured, but renderContent does not read it.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { renderContent(columnScope, 0) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
