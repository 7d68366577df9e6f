/*
 * Draws the body of the shop purchase bottom sheet by walking a decision tree over observed
 * states. With no user id it shows a login prompt, and with the error flag set it shows a
 * cannot-buy sheet. If the discounted price exceeds the user's cash it shows a shortage sheet;
 * otherwise the integer in countState picks one of seven step sheets, numbered 0 to 6. Click
 * handlers move the flow by writing countState, which recomposes the body into the next step. Each
 * branch opens its own replaceable group, and on every path each start is matched by an end.
 */
package app.fortune

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.banner.UiActionTask
import com.melsanix.voca.inapp.home.setting.ClickAction
import app.home.LockScreenOffSheet
import app.mission.dialog.ButtonClickOkA
import app.home.alarm.ActionLambda
import app.horoscope.HoroscopeShareInfo
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import app.shop.sheet.CashHistoryNavAction
import app.shop.sheet.CouponNavAction
import app.shop.sheet.InviteFriendsNavAction
import app.shop.sheet.CacheShortageContent
import app.shop.sheet.CashCompleteContent
import app.shop.sheet.ConfirmPurchaseContent
import app.shop.sheet.CouponCompleteContent
import app.shop.sheet.LoginRequiredContent
import app.shop.sheet.MemberRegistrationContent
import app.shop.sheet.PurchaseConfirmContent
import app.shop.sheet.PurchaseLimitContent
import app.shop.sheet.UnavailableSheetContent
import app.shop.sheet.getGoodsItem
import app.ui.actions.DispatchLambda
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.R
import com.melsanix.voca.inapp.benefit.fortune.FortuneStarViewModel
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope

/**
 * Composable sheet body of the shop purchase flow (mode 1; the fortune star body is
 * FortuneStarSheetLambda). In mode 1, launcher holds the user's cash state,
 * fortuneModel the UserRepository, actionTarget the LockscreenSettingsStore and formatOrModel the
 * ShoppingViewModel.
 */
internal class ShopSheetContentLambda : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The only constructor sets this to 1, but renderContent never checks the value because its
     * when has only an else case.
     */
    private val mode: Int
    /**
     * Read as the user id string; null or empty sends the user to the login prompt.
     */
    private val statusState: State<*>
    /**
     * Despite its name, this holds the selected ShopGoodsItem, which is used both for the price
     * check and by the step sheets.
     */
    private val priceState: State<*>
    /**
     * Holds the current step number of the purchase flow. Values outside 0 to 6 render an empty
     * body.
     */
    private val countState: MutableState<*>
    /**
     * Optional item index, read as Int? and defaulting to 0 for step 0.
     */
    private val selectedIndexState: State<*>
    private val scope: CoroutineScope
    private val sheetState: ModalBottomSheetState
    private val formatOrModel: Any?
    private val context: Context
    /**
     * Boolean flag that switches the body to the cannot-buy sheet. It is also passed to that
     * sheet's click handler.
     */
    private val hasErrorState: MutableState<*>
    /**
     * Typed Any? and cast to NavController at each use.
     */
    private val navController: Any?
    private val actionTarget: Any?
    private val launcher: Any?
    private val fortuneModel: Any?


    constructor(
        _navController: NavController,
        _sheetState: ModalBottomSheetState,
        _scope: CoroutineScope,
        _countState: MutableState<*>,
        _statusState: State<*>,
        _hasErrorState: MutableState<*>,
        _actionTarget: LockscreenSettingsStore,
        _formatOrModel: ShoppingViewModel,
        _context: Context,
        _priceState: State<*>,
        _launcher: MutableState<*>,
        _selectedIndexState: State<*>,
        _fortuneModel: UserRepository
    ) {
        mode = 1
        navController = _navController
        sheetState = _sheetState
        scope = _scope
        countState = _countState
        statusState = _statusState
        hasErrorState = _hasErrorState
        actionTarget = _actionTarget
        formatOrModel = _formatOrModel
        context = _context
        priceState = _priceState
        launcher = _launcher
        selectedIndexState = _selectedIndexState
        fortuneModel = _fortuneModel
    }

    @Composable
    fun renderContent(columnScope: ColumnScope, changed: Int) {
        val composer = currentComposer
        when (mode) {
            else -> {
                // With changed 0, which is what invoke passes, the masked value is 0 rather than
                // 16. So this skip path is not taken and the body always runs.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val userId = statusState.value as String?
                if (userId == null || userId.isEmpty()) {
                    composer.startReplaceableGroup(-733809830)
                    LoginRequiredContent(navController as NavController)
                    composer.endReplaceableGroup()
                } else {
                    // Cast without a null check, so the state must hold a non-null Boolean.
                    val hasError = hasErrorState.value as Boolean
                    if (hasError) {
                        composer.startReplaceableGroup(-733809729)
                        val title = stringResource(
                            R.string.impossible_buy_item_title
                        )
                        val description = stringResource(
                            R.string.impossible_buy_item_dev
                        )
                        val sheetSt = sheetState
                        LockScreenOffSheet(
                            title = title, description = description, sheetState = sheetSt,
                            onClick = ScreenEventHandler(
                                scope, actionTarget as LockscreenSettingsStore,
                                formatOrModel as ShoppingViewModel, context,
                                sheetSt, hasErrorState
                            )
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-733808442)
                        // A missing item or a missing discounted price counts as a price of 0.
                        val goodsItem = getGoodsItem(priceState as State<ShopGoodsItem?>)
                        val price = goodsItem?.cash_discount_price ?: 0
                        // The cash state may hold any Number, and toInt truncates it, so 299.9
                        // counts as 299.
                        val userCash = (launcher as MutableState<Number>).value.toInt()
                        // Example: a price of 500 with 300 cash shows the shortage sheet. A price
                        // of 300 with 300 cash goes on to the step sheets, because the test is
                        // strictly greater.
                        if (price > userCash) {
                            composer.startReplaceableGroup(-733800046)
                            CacheShortageContent(
                                scope, sheetState, navController as NavController
                            )
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(-733808359)
                            // countState is read here, so any write to it from a step handler
                            // recomposes this body into the matching step.
                            val sheetType = (countState.value as Number).toInt()
                            val empty = Composer.Empty
                            when (sheetType) {
                                0 -> {
                                    composer.startReplaceableGroup(-733808286)
                                    val scopeVal = scope
                                    val sheetStateVal = sheetState
                                    val selIdx = selectedIndexState.value as Int?
                                    val itemIndex = selIdx ?: 0
                                    val goods = priceState.value as ShopGoodsItem?
                                    composer.startReplaceableGroup(1157296644)
                                    // The handler is rebuilt only when composer.changed reports a
                                    // different countState object or nothing is remembered yet.
                                    // Otherwise recompositions reuse the same lambda instance.
                                    val dirty = composer.changed(countState)
                                    var rv = composer.rememberedValue()
                                    if (dirty || rv == empty) {
                                        // The lambda given to ClickAction moves the flow to step
                                        // 1.
                                        rv = ClickAction(4) { (countState as MutableState<Int>).value = 1 }
                                        composer.updateRememberedValue(rv)
                                    }
                                    composer.endReplaceableGroup()
                                    PurchaseConfirmContent(
                                        scopeVal, sheetStateVal, itemIndex, goods,
                                        rv as () -> Unit
                                    )
                                    composer.endReplaceableGroup()
                                }
                                1 -> {
                                    composer.startReplaceableGroup(-733807786)
                                    val scopeVal = scope
                                    val sheetStateVal = sheetState
                                    // This handler is built fresh on each recomposition of step 1,
                                    // unlike the remembered handlers of steps 0 and 6. It receives
                                    // countState, so it can change the step.
                                    val onConfirm = ActionLambda(
                                        scopeVal, fortuneModel as UserRepository,
                                        priceState, formatOrModel as ShoppingViewModel,
                                        context, sheetStateVal, selectedIndexState, countState
                                    )
                                    ConfirmPurchaseContent(
                                        scopeVal, sheetStateVal, onConfirm
                                    )
                                    composer.endReplaceableGroup()
                                }
                                2 -> {
                                    composer.startReplaceableGroup(-733803150)
                                    val goods = priceState.value as ShopGoodsItem?
                                    val scopeVal = scope
                                    val sheetStateVal = sheetState
                                    // UiActionTask also receives countState. It is wrapped in a
                                    // new lambda on each recomposition before being passed to
                                    // CouponCompleteContent.
                                    val onSelected = UiActionTask(
                                        scopeVal, context, sheetStateVal, countState, 8
                                    )
                                    val navAction = CouponNavAction(navController as NavController)
                                    CouponCompleteContent(
                                        scopeVal, goods, sheetStateVal,
                                        { onSelected() }, navAction
                                    )
                                    composer.endReplaceableGroup()
                                }
                                3 -> {
                                    composer.startReplaceableGroup(-733801728)
                                    // Steps 3 to 5 receive only the scope and the sheet state, not
                                    // countState.
                                    PurchaseLimitContent(
                                        scope, sheetState
                                    )
                                    composer.endReplaceableGroup()
                                }
                                4 -> {
                                    composer.startReplaceableGroup(-733801430)
                                    MemberRegistrationContent(
                                        scope, sheetState
                                    )
                                    composer.endReplaceableGroup()
                                }
                                5 -> {
                                    composer.startReplaceableGroup(-733801127)
                                    UnavailableSheetContent(
                                        scope, sheetState
                                    )
                                    composer.endReplaceableGroup()
                                }
                                6 -> {
                                    composer.startReplaceableGroup(-733800827)
                                    val scopeVal = scope
                                    val sheetStateVal = sheetState
                                    val navCtrl = navController as NavController
                                    val cashNav = CashHistoryNavAction(navCtrl)
                                    val inviteNav = InviteFriendsNavAction(navCtrl)
                                    // Uses the same remember pattern as step 0, keyed on the
                                    // countState object.
                                    composer.startReplaceableGroup(1157296644)
                                    val dirty = composer.changed(countState)
                                    var rv = composer.rememberedValue()
                                    if (dirty || rv == empty) {
                                        // This handler sets the step back to 0 instead of moving
                                        // it forward.
                                        rv = ClickAction(5) { (countState as MutableState<Int>).value = 0 }
                                        composer.updateRememberedValue(rv)
                                    }
                                    composer.endReplaceableGroup()
                                    CashCompleteContent(
                                        scopeVal, sheetStateVal, cashNav,
                                        inviteNav, rv as () -> Unit
                                    )
                                    composer.endReplaceableGroup()
                                }
                                else -> {
                                    // Any other step value emits an empty group and leaves the
                                    // sheet body blank.
                                    composer.startReplaceableGroup(-733800074)
                                    composer.endReplaceableGroup()
                                }
                            }
                            // Closes the step group opened before countState is read.
                            composer.endReplaceableGroup()
                        }
                        // Closes the purchase group opened before the price check.
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
    }

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // The body is wrapped in a lambda and cast to a function of composer and changed. The
        // caller's composer and flags pass straight through, while renderContent itself receives
        // 0.
        val content: @Composable () -> Unit = { renderContent(columnScope, 0) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
