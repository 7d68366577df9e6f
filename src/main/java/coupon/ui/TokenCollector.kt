/*
 * Sends each string from a flow to one of two behaviours, chosen at construction by an integer
 * mode. The private constructor keeps four untyped values whose meaning depends on the mode. The
 * two public constructors fill them in a fixed order, selecting mode 1 for settings (scope, store,
 * context, nav controller) or mode 0 for coupons (four Compose states). handle() casts the values
 * back, so they must match the constructor that set the mode.
 */
package coupon.ui

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import com.melsanix.data.Coupon
import com.melsanix.voca.inapp.home.coupon.CouponViewModel
import com.melsanix.voca.inapp.home.setting.LogoutAction
import com.melsanix.voca.inapp.home.setting.SettingTokenCallbackJob
import com.melsanix.voca.inapp.home.setting.SettingViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects tokens. Mode 0 refreshes the coupon state, mode 1 passes the token to the settings screen.
 */
class TokenCollector private constructor(
    private val mode: Int,
    private val host: UserRepository,
    private val viewModel: ViewModel,
    private val firstValue: Any?,
    private val secondValue: Any?,
    private val thirdValue: Any?,
    private val fourthValue: Any?,
) : FlowCollector<String?> {

    /**
     * Fills the slots as first=scope, second=settingsStore, third=context, fourth=navController,
     * and handle() casts them in the same order.
     */
    constructor(
        settingModel: SettingViewModel,
        scope: CoroutineScope,
        settingsStore: LockscreenSettingsStore,
        context: Context,
        repository: UserRepository,
        navController: NavController?,
    ) : this(1, repository, settingModel, scope, settingsStore, context, navController)

    constructor(
        host: UserRepository,
        viewModel: CouponViewModel,
        firstState: State<*>,
        secondState: State<*>,
        thirdState: State<*>,
        fourthState: State<*>,
    ) : this(0, host, viewModel, firstState, secondState, thirdState, fourthState)

    override suspend fun emit(value: String?) = handle(value)

    private suspend fun handle(token: String?) {
        when (mode) {
            0 -> {
                // A null or empty token ends handling of this emission without collecting
                // accessTokenFlow.
                if (token.isNullOrEmpty()) return
                // Suspends until accessTokenFlow completes, passing the four states to
                // CouponFlowCollector after a leading argument of 1.
                host.accessTokenFlow.collect(
                    CouponFlowCollector(
                        1, viewModel as CouponViewModel,
                        firstTabCoupons = firstValue as State<ArrayList<Coupon>?>,
                        loadFirstTab = secondValue as State<Boolean>,
                        secondTabCoupons = thirdValue as State<ArrayList<Coupon>?>,
                        loadSecondTab = fourthValue as State<Boolean>,
                    )
                )
            }
            else -> {
                // Unlike mode 0, an empty string passes this check, and only null is skipped.
                if (token != null) {
                    val model = viewModel as SettingViewModel
                    // fourthValue is cast to a non-null NavController, so this branch needs a
                    // non-null navController from the settings constructor.
                    val callback = LogoutAction(
                        secondValue as LockscreenSettingsStore,
                        thirdValue as Context,
                        host,
                        firstValue as CoroutineScope,
                        fourthValue as NavController
                    )
                    model.viewModelScope.launch {
                        // The job runs in the view model's scope, while the callback it receives
                        // launches LogoutAction in the scope given to the constructor.
                        SettingTokenCallbackJob(model, token) { (firstValue as CoroutineScope).launch { callback() } }()
                    }
                }
            }
        }
    }
}
