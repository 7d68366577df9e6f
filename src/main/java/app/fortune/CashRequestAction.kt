/*
 * Wraps the cash request behind a no-argument callback. The constructor stores a scope, a context,
 * a user repository and four Compose states in untyped fields, and invoke casts them back and
 * starts the work. Two jobs are launched into the caller's scope, with a CashHelper request and a
 * Crashlytics breadcrumb between them.
 */
package app.fortune

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cash.CashHelper
import app.prefs.UserRepository
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.melsanix.voca.lockscreen.GetCashJob
import com.melsanix.voca.lockscreen.GetCashResultJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Requests the sign-up cash: launches the cash job, asks CashHelper, logs "get_cash" and launches the result job.
 */
internal class CashRequestAction : () -> Unit {
    private var branch: Int = 0
    private var primary: Any? = null
    private var secondary: Any? = null
    private var tertiary: Any? = null
    private var quaternary: Any? = null
    private var quinary: Any? = null
    private var stateHolder: Any? = null
    private var extra: Any? = null

    /**
     * Each argument goes to a fixed field, which invoke reads back with the matching cast: the
     * context to tertiary, the repository to extra, and the states to secondary, quaternary,
     * quinary and stateHolder.
     */
    constructor(
        coroutineScope: CoroutineScope,
        context: Context,
        userRepository: UserRepository,
        firstState: State<*>,
        secondState: State<*>,
        thirdState: State<*>,
        resultState: MutableState<*>
    ) {
        branch = 5
        primary = coroutineScope
        tertiary = context
        extra = userRepository
        secondary = firstState
        quaternary = secondState
        quinary = thirdState
        stateHolder = resultState
    }

    override fun invoke() {
        val coroutineScope = (primary as CoroutineScope)
        val userRepository = (extra as UserRepository)
        val firstState = (secondary as State<*>)
        // launch returns at once, so the cash request, the log and the result job below
        // are not ordered after GetCashJob finishes.
        coroutineScope.launch(block = GetCashJob(firstState, userRepository))
        CashHelper.requestCash(tertiary as Context, coroutineScope)
        // Adds this message to the log that is attached to the next Crashlytics crash report.
        Firebase.crashlytics.log("get_cash")
        val secondState = (quaternary as State<*>)
        val thirdState = (quinary as State<*>)
        val resultState = (stateHolder as MutableState<*>)
        coroutineScope.launch(block = GetCashResultJob(resultState, secondState, thirdState))
    }
}
