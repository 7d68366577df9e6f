/*
 * Compose content for the modal bottom sheets of a shop purchase flow, plus the screen that
 * creates the sheet state. The content covers notices for a blocked purchase, a pending
 * membership, an exceeded limit and too little cash; two purchase confirmations, one showing
 * price, current and remaining cash; a login prompt; and completion sheets that touch preference
 * stores. Most of these content functions receive a CoroutineScope and a ModalBottomSheetState
 * from their host and dismiss by launching hide() in that scope, while steps that continue the
 * flow are passed in as callbacks. ShoppingDetailScreen reads cash and a lockscreen flag from
 * preference stores, builds a sheet state that starts Hidden, and passes these with the shared
 * ShoppingViewModel to ShopSheetHost. The first-purchase amount in PurchaseStateStore is shown by
 * CashCompleteContent and written back as 0 by each of its three buttons before the sheet hides.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.shop.sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import util.CashFormatter
import app.image.RemoteImage
import app.login.ui.ActionButton
import app.login.ui.CashBalanceRow
import app.prefs.PurchaseStateStore
import app.prefs.ReviewStateStore
import app.prefs.userInfoDataStore
import app.prefs.couponStateDataStore
import app.prefs.ReviewStateDataSource.getReviewStateDataSource
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import com.melsanix.voca.inapp.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Notice for a blocked purchase: two centred texts and one button whose only effect is to hide the
 * sheet, so dismissing it triggers nothing else in the flow.
 */
@Composable
fun UnavailableSheetContent(
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "구매가 불가합니다.",
            color = Color.Black,
            style = AppFonts.typography.headlineBold
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "비정상적 활동이 감지되어 구매가 불가합니다.\n고객센터에 문의해주세요.",
            color = ColorPalette.Tone03,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.body2Regular
        )
        Spacer(modifier = Modifier.height(40.dp))
        // hide() is a suspend call that returns when the slide-out animation ends, so the click
        // handler starts it in the host's scope instead of calling it directly.
        ActionButton(
            modifier = Modifier,
            backgroundColor = Color.Black,
            labelColor = Color.White,
            label = "확인",
            onClick = { coroutineScope.launch { bottomSheetState.hide() } }
        )
    }
}

/**
 * Same layout as the blocked-purchase notice, with a message about waiting 24 hours after sign-up;
 * no time is checked here, the text is only displayed.
 */
@Composable
fun MemberRegistrationContent(
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "쇼핑 멤버십 등록 중이에요!",
            color = Color.Black,
            style = AppFonts.typography.headlineBold
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "가입 24시간 이후부터 구매가 가능합니다.\n잠시만 기다려주세요!",
            color = ColorPalette.Tone03,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.body2Regular
        )
        Spacer(modifier = Modifier.height(40.dp))
        ActionButton(
            modifier = Modifier,
            backgroundColor = Color.Black,
            labelColor = Color.White,
            label = "확인",
            onClick = { coroutineScope.launch { bottomSheetState.hide() } }
        )
    }
}

/**
 * Purchase-limit notice with the same layout; its only action hides the sheet.
 */
@Composable
fun PurchaseLimitContent(
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "구매금액 한도초과",
            color = Color.Black,
            style = AppFonts.typography.headlineBold
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "구매하시는 상품의 구매 한도가 초과되었습니다.\n필요시 문의주세요.",
            color = ColorPalette.Tone03,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.body2Regular
        )
        Spacer(modifier = Modifier.height(40.dp))
        ActionButton(
            modifier = Modifier,
            backgroundColor = Color.Black,
            labelColor = Color.White,
            label = "확인",
            onClick = { coroutineScope.launch { bottomSheetState.hide() } }
        )
    }
}

/**
 * Confirmation sheet that shows the goods, their price, the cash held (cashValue from the caller)
 * and what would remain; a null goodsItem shows no summary and treats the price as 0.
 */
@Composable
fun PurchaseConfirmContent(
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    cashValue: Int,
    goodsItem: ShopGoodsItem?,
    onResult: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // GoodsItemSummary has no container of its own, so its image and texts land directly in
        // this Column and are centred by its horizontalAlignment.
        GoodsItemSummary(goodsItem)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "가격",
                color = Color.Black,
                style = AppFonts.typography.subtitle1Medium
            )
            // The price is cash_discount_price, falling back to 0 when goodsItem is null;
            // weight(1f) gives CashBalanceRow all the width the label leaves.
            CashBalanceRow((goodsItem?.cash_discount_price ?: 0), modifier = Modifier.weight(1f))
        }

        Spacer(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(ColorPalette.Tone08)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "현재",
                color = ColorPalette.Tone03,
                style = AppFonts.typography.subtitle1Medium
            )

            // The current amount is the cashValue passed in; nothing is read from a store here, so
            // it is only as fresh as the caller's value.
            CashAmountRow(cash = cashValue, modifier = Modifier.weight(1f))
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "잔여",
                color = ColorPalette.Tone03,
                style = AppFonts.typography.subtitle1Medium
            )
            // Remaining is cash held minus price, e.g. 5000 held and a price of 3200 gives 1800;
            // it is not clamped, so 1000 held and 3200 gives -2200.
            CashAmountRow(
                cash = (cashValue - (goodsItem?.cash_discount_price ?: 0)),
                modifier = Modifier.weight(1f)
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Cancel only hides the sheet; the purchase button beside it calls onResult and leaves
            // the sheet as it is, so hiding or swapping content is up to the caller.
            ActionButton(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .weight(1f),
                backgroundColor = ColorPalette.Tone07,
                labelColor = Color.Black,
                label = "취소",
                textStyle = AppFonts.typography.body2Bold,
                onClick = { coroutineScope.launch { bottomSheetState.hide() } }
            )
            ActionButton(
                modifier = Modifier.weight(1f),
                backgroundColor = Color.Black,
                labelColor = Color.White,
                label = "구매하기",
                onClick = { onResult() }
            )
        }
    }
}

/** The sheets' label form of [app.login.ui.ActionButton]: [label] in [labelColor]. */
@Composable
private fun ActionButton(
    modifier: Modifier,
    backgroundColor: Color,
    labelColor: Color,
    label: String,
    textStyle: TextStyle = AppFonts.typography.buttonTitleBold,
    onClick: () -> Unit
) = ActionButton(
    modifier = modifier, backgroundColor = backgroundColor, title = label,
    textColor = labelColor, textStyle = textStyle, onClick = onClick
)

/**
 * Returns the state's current value; when called during composition, that read subscribes the
 * caller to later changes of the state.
 */
fun getGoodsItem(goodsDetailState: State<ShopGoodsItem?>) = goodsDetailState.value

/**
 * Plain write with no range check (negative values are stored as given); composables that read
 * this state recompose after the change.
 */
fun setCashValue(cashState: MutableState<Int>, value: Int) {
    cashState.value = value
}

/**
 * Amount followed by a 16dp coin icon; Arrangement.End pushes both to the right edge of whatever
 * width the modifier grants, which in the confirmation rows is the weighted remainder beside the
 * label.
 */
@Composable
fun CashAmountRow(cash: Int, modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // The padding keeps the formatted amount 10dp from the label side and 8dp from the coin.
        Text(
            text = CashFormatter.format(cash),
            modifier = Modifier.padding(start = 10.dp, end = 8.dp),
            color = ColorPalette.Tone03,
            style = AppFonts.typography.subtitle2Medium
        )
        // A null contentDescription marks the coin as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.coin),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * Completion sheet after a coupon purchase: it shows the goods image and offers a jump to the
 * coupon box or a close action.
 */
@Composable
fun CouponCompleteContent(
    coroutineScope: CoroutineScope,
    goodsItem: ShopGoodsItem?,
    bottomSheetState: ModalBottomSheetState,
    onResult: () -> Unit,
    couponPage: () -> Unit
) {
    // These stores are built again on every recomposition; the effect below captures the pair from
    // the first composition only.
    val context = LocalContext.current
    val couponStateDataStore = PurchaseStateStore(context.couponStateDataStore)
    val reviewStateDataSource = ReviewStateStore(getReviewStateDataSource(context))

    // Keyed on Unit, so this runs once when the content enters composition and is cancelled if it
    // leaves before finishing; recompositions do not restart it.
    LaunchedEffect(Unit) {
        SavePreferencesCoroutine(couponStateDataStore, reviewStateDataSource)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(100.dp)
        ) {
            // A null goodsItem passes a null model, and the 100dp box keeps its space either way.
            RemoteImage(
                model = goodsItem?.goods_img_b, contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }

        Text(
            text = "구매 완료",
            color = Color.Black,
            style = AppFonts.typography.headlineBold,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        Text(
            text = "구매한 제품의 쿠폰은\n내 쿠폰함에서 바로 확인할 수 있어요!",
            color = ColorPalette.Tone03,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.body2Regular
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The coupon-box button hides the sheet first and calls couponPage only afterwards,
            // inside the same coroutine.
            ActionButton(
                modifier = Modifier.padding(bottom = 12.dp),
                backgroundColor = Color.Black,
                labelColor = Color.White,
                label = "내 쿠폰함 가기",
                onClick = {
                    coroutineScope.launch {
                        // Because hide() suspends until the animation ends, couponPage runs after
                        // the sheet is gone; if the hide is interrupted, it throws
                        // CancellationException and couponPage is not called.
                        bottomSheetState.hide()
                        couponPage()
                    }
                }
            )
            // Close calls onResult without hiding the sheet; dismissing is left to the caller.
            ActionButton(
                modifier = Modifier,
                backgroundColor = Color.Transparent,
                labelColor = ColorPalette.Tone04,
                label = "닫기",
                textStyle = AppFonts.typography.body2Bold,
                onClick = { onResult() }
            )
        }
    }
}

/**
 * Emits image, brand and name into the caller's layout; a null item emits nothing, and a null
 * brand or name becomes an empty Text that still takes up its padding.
 */
@Composable
fun GoodsItemSummary(goodsItem: ShopGoodsItem?) {
    goodsItem?.let { item ->
        Box(
            modifier = Modifier.size(160.dp)
        ) {
            RemoteImage(
                model = item.goods_img_b, contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }
        Text(
            text = item.brand_name ?: "",
            color = ColorPalette.Tone04,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.subtitle1Regular,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        )
        Text(
            text = item.goods_name ?: "",
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.headlineBold,
            modifier = Modifier
                .padding(start = 20.dp, top = 2.dp, end = 20.dp, bottom = 20.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Login prompt shown when a purchase needs an account; it writes user info through a repository
 * and leaves the sheet by navigating once the view model reports a login.
 */
@Composable
fun LoginRequiredContent(
    controller: NavController?
) {
    val context = LocalContext.current
    val term = remember { mutableStateOf<String?>(null) }

    // hiltViewModel() resolves the instance from the nearest ViewModelStoreOwner, so it is shared
    // with other callers in that owner.
    val loginViewModel: LoginViewModel = hiltViewModel()

    val isLoggedIn by loginViewModel.isLoggedIn
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and holds
    // the last value otherwise.
    val loginResult = loginViewModel.userInfo.collectAsStateWithLifecycle()
    val userRepository = app.prefs.UserRepository(context.userInfoDataStore)

    // 로그인 결과를 DataStore에 저장
    LaunchedEffect(loginResult.value) {
        // Each new loginResult value cancels the running effect and starts it again with the state
        // object and this composition's repository.
        coupon.ui.UserInfoSyncEffect(loginResult, userRepository)
    }

    // 로그인 상태가 되면 메인 화면으로 이동
    LaunchedEffect(isLoggedIn) {
        // This also runs on the first composition, so a user already logged in is sent to "Home"
        // at once; with a null controller nothing happens.
        if (isLoggedIn) {
            controller?.navigate("Home")
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .padding(bottom = 40.dp, top = 40.dp)
                .size(100.dp)
                .clip(CircleShape)
                .background(ColorPalette.Tone09.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.item_user),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
                tint = ColorPalette.Tone09
            )
        }

        Text(
            text = "구매를 위해\n로그인이 필요해요!",
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.headlineBold,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        Text(
            text = "게스트 모드로 사용하는 경우,\n캐시 및 학습 데이터가 사라질 수 있어요!",
            color = ColorPalette.Tone03,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.body2Regular,
            modifier = Modifier.padding(bottom = 40.dp)
        )

        // LoginButtons gets the same nullable controller, so navigation from those buttons depends
        // on it being non-null too.
        app.login.ui.LoginButtons(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            context = context,
            controller = controller
        )
    }
}

/**
 * Cash-shortage sheet: one button moves to the cash history route, the other hides the sheet.
 */
@Composable
fun CacheShortageContent(
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    controller: NavController?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .background(ColorPalette.Tone09.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.item_coin),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )
        }
        Text(
            text = "캐시가 부족합니다",
            color = Color.Black,
            style = AppFonts.typography.headlineBold,
            modifier = Modifier.padding(top = 40.dp, bottom = 12.dp)
        )
        Text(
            text = "더 많은 캐시를 적립해보세요!",
            color = ColorPalette.Tone03,
            style = AppFonts.typography.body2Regular,
            modifier = Modifier.padding(bottom = 40.dp)
        )

        // Navigates to "CashHistory" without hiding the sheet first; a null controller makes the
        // tap do nothing.
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            backgroundColor = Color.Black,
            labelColor = Color.White,
            label = "추가 캐시 적립하기",
            onClick = { controller?.navigate("CashHistory") }
        )

        // Close only hides the sheet, through the host's scope.
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.Transparent,
            labelColor = ColorPalette.Tone04,
            label = "닫기",
            textStyle = AppFonts.typography.body2Bold,
            onClick = { coroutineScope.launch { bottomSheetState.hide() } }
        )
    }
}

/**
 * Builds the sheet state, reads cash and the lockscreen flag, and hands everything to
 * ShopSheetHost inside a Surface.
 */
@Composable
fun ShoppingDetailScreen(controller: NavController?) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current

    // Both stores are rebuilt on every recomposition from the context's DataStore instances.
    val userRepository = app.prefs.UserRepository(
        context.userInfoDataStore
    )
    val lockscreenSettingsStore = app.prefs.LockscreenSettingsStore(
        app.prefs.LockscreenOffTimeStore.getLockscreenOffTimeManager2(context)
    )

    val termsAgree by userRepository.termsOfUseAgreeFlow.collectAsStateWithLifecycle(initialValue = 0)
    // Starts as null until the cash flow emits, and keeps following the flow afterwards, unlike
    // cashValue below.
    val cashState = userRepository.cashFlow.collectAsStateWithLifecycle(initialValue = null)

    val showError = remember { mutableStateOf(false) }
    // cashValue is filled once by the effect below, so later changes to the stored cash do not
    // reach it.
    val cashValue = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    // The sheet starts Hidden, skipHalfExpanded removes the half-expanded stop, and
    // confirmValueChange vetoes any pending change whose target is Expanded while allowing the
    // others.
    val sheetState = androidx.compose.material.rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.Expanded },
        skipHalfExpanded = true
    )

    // The activity's instance, shared with the shop list, which hands over the selected goods in
    // selectedGoods.
    val viewModel: ShoppingViewModel = androidx.lifecycle.viewmodel.compose.viewModel(viewModelStoreOwner = viewmodel.currentViewModelStoreOwner(), key = "ShoppingViewModel")
    val errorMessageState = viewModel.errorMessage.collectAsStateWithLifecycle()

    // Starts at 0 and is passed on as ShopSheetHost's shouldShowImageDetail.
    val selectedIndex = remember { mutableStateOf(0) }

    // 뒤로가기 처리
    BackHandler(false) {
        scope.launch {
            sheetState.hide()
            if (sheetState.isVisible) sheetState.hide() else controller?.popBackStack()
        }
    }

    // 최초 진입시 광고 상태 체크
    LaunchedEffect(Unit) {
        // first() suspends until each flow emits once and then stops collecting, so both values
        // are snapshots; a null cash value becomes 0.
        showError.value = lockscreenSettingsStore.disableFlow.first()
        cashValue.value = userRepository.cashFlow.first() ?: 0
    }

    androidx.compose.material.Surface {
        // controller!! throws NullPointerException when controller is null, so this screen needs a
        // non-null NavController even though the parameter accepts null. By host parameter name:
        // isExpandSheetState gets the lockscreen snapshot, quantityState the one-time cash
        // snapshot, isEmptyRemainCash the live cash state, and priceState the access-token state.
        ShopSheetHost(
            sheetState = sheetState,
            navController = controller!!,
            scope = scope,
            shouldShowImageDetail = selectedIndex,
            priceState = userRepository.accessTokenFlow.collectAsStateWithLifecycle(initialValue = null),
            isExpandSheetState = showError,
            shopKeys = lockscreenSettingsStore,
            shopViewModel = viewModel,
            context = context,
            selectGoods = viewModel.selectedGoods.collectAsStateWithLifecycle(),
            quantityState = cashValue,
            isEmptyRemainCash = cashState,
            preferenceKeys = userRepository,
            scrollState = scrollState,
        )
    }
}

/**
 * Sheet announcing the shopping-support cash for a first purchase; the amount comes from
 * firstPurchaseFlow and is written back as 0 by each of its three controls.
 */
@Composable
fun CashCompleteContent(
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    cashPage: () -> Unit,
    invitePage: () -> Unit,
    onSheetClosed: () -> Unit = {}
) {
    val context = LocalContext.current
    val couponStateDataStore =
        app.prefs.PurchaseStateStore(context.couponStateDataStore)
    val userRepository =
        app.prefs.UserRepository(context.userInfoDataStore)

    // Shows 0 until the store emits, so the amount in the image and message can change after the
    // first frame.
    val state by couponStateDataStore.firstPurchaseFlow.collectAsStateWithLifecycle(initialValue = 0)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 캐시 정보 업데이트 효과
        LaunchedEffect(Unit) {
            // Keyed on Unit, it runs once and reads state as it is when the coroutine starts;
            // later emissions do not re-run it. Zero or null skips saveCash.
            if ((state ?: 0) > 0) {
                userRepository.saveCash(cash = state)
            }
        }

        // 닫기 버튼
        Icon(
            painter = painterResource(id = R.drawable.item_close),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 14.dp)
                .align(Alignment.End)
                .clickable {
                    // All three exits follow the same order: reset to 0, then hide, then the
                    // callback. The reset is written before hiding starts, so an interrupted hide
                    // still leaves 0 stored but skips onSheetClosed.
                    coroutineScope.launch {
                        couponStateDataStore.saveFirstPurchase(0)
                        bottomSheetState.hide()
                        onSheetClosed.invoke()
                    }
                }
        )

        // 캐시 이미지
        Box(
            modifier = Modifier.width(140.dp)
        ) {
            RemoteImage(
                model = R.drawable.support_coupon, contentDescription = null,
                modifier = Modifier.width(140.dp),
            )
            // The amount is laid over the 140dp image, placed by CenterStart plus a 66dp start
            // padding rather than measured against the artwork.
            Text(
                text = "$state",
                color = Color.White,
                style = AppFonts.typography.titleBold,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 66.dp)
            )
        }

        Spacer(modifier = Modifier.height(40.dp))

        Text(
            text = "쇼핑지원금 지급 완료\uD83C\uDF89",
            color = Color.Black,
            style = AppFonts.typography.headlineBold,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // The message repeats the same state value as the image overlay, so both show the same
        // number at all times.
        Text(
            text = "단어친구에서의 첫 구매를 축하해요!\n감사의 마음을 담아,\n쇼핑지원금 ${state}캐시를 지급해드렸습니다.",
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.body2Regular.copy(
                lineHeight = 22.sp
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "[캐시내역] - [추가 혜택 참여]에서 확인해보세요!",
            color = ColorPalette.Tone03,
            textAlign = TextAlign.Center,
            style = AppFonts.typography.caption2Regular
        )

        Spacer(modifier = Modifier.height(40.dp))

        // 액션 버튼
        ActionButton(
            modifier = Modifier.padding(bottom = 12.dp),
            backgroundColor = Color.Black,
            labelColor = Color.White,
            label = "친구초대하고 더 많은 캐시 받기",
            onClick = {
                coroutineScope.launch {
                    // The invite button uses the same reset, hide, callback order, ending in
                    // invitePage.
                    couponStateDataStore.saveFirstPurchase(0)
                    bottomSheetState.hide()
                    invitePage.invoke()
                }
            }
        )

        ActionButton(
            modifier = Modifier,
            backgroundColor = Color.Transparent,
            labelColor = ColorPalette.Tone04,
            label = "쇼핑지원금 확인하기",
            textStyle = AppFonts.typography.body2Bold,
            onClick = {
                coroutineScope.launch {
                    // The check button uses the same order, ending in cashPage.
                    couponStateDataStore.saveFirstPurchase(0)
                    bottomSheetState.hide()
                    cashPage.invoke()
                }
            }
        )
    }
}

/**
 * Short confirmation without goods details: the purchase button only calls onResult and leaves the
 * sheet visible, while cancel hides it through the host's scope.
 */
@Composable
fun ConfirmPurchaseContent(
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    onResult: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "정말 구매하시겠어요?",
            color = Color.Black,
            style = AppFonts.typography.headlineBold
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "구매하기 버튼을 누르면, 상품 구매가 완료됩니다!",
            color = ColorPalette.Tone03,
            style = AppFonts.typography.body2Regular
        )
        Spacer(modifier = Modifier.height(40.dp))
        ActionButton(
            modifier = Modifier,
            backgroundColor = Color.Black,
            labelColor = Color.White,
            label = "구매하기",
            onClick = { onResult() }
        )
        Spacer(modifier = Modifier.height(12.dp))
        ActionButton(
            modifier = Modifier,
            backgroundColor = ColorPalette.Tone07,
            labelColor = Color.Black,
            label = "취소",
            textStyle = AppFonts.typography.body2Bold,
            onClick = { coroutineScope.launch { bottomSheetState.hide() } }
        )
    }
}
