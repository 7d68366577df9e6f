/*
 * Shows a coupon box screen with two tabs, usable and used coupons, in one lazy list whose pages
 * load as the user scrolls. Coupon lists and page totals come from CouponViewModel flows, while
 * the access token and a coupon-change flag are read from DataStore-backed repositories. Page
 * counters and last-page flags live in saveable state. Effects keyed on those counters call the
 * ViewModel's loaders, and a scroll watcher only ever advances a counter. Each row's use button
 * awaits the ViewModel's useCoupon call before running the navigation callback.
 */
package coupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.melsanix.data.Coupon
import com.melsanix.voca.inapp.home.coupon.CouponViewModel
import com.melsanix.voca.inapp.login.LoginViewModel
import app.login.ui.TopBarWithBack
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.prefs.PurchaseStateStore as CouponStateRepository
import app.prefs.UserRepository as UserInfoRepository
import app.prefs.couponStateDataStore as couponStateDataStore2
import app.prefs.userInfoDataStore
import app.theme.ColorPalette.Tone04
import app.theme.ColorPalette.Tone07
import app.theme.AppFonts.typography
import app.ops.TensorUtils
import app.prefs.BooleanPrefWriter
import app.prefs.edit
import viewmodel.currentViewModelStoreOwner

@Composable
fun CouponScreen(navController: NavController? = null) {
    val context = LocalContext.current
    val repository = UserInfoRepository(context.userInfoDataStore)
    val couponRepository = CouponStateRepository(context.couponStateDataStore2)
    // Starts as null, so the reload effect below does nothing until the store emits true.
    val isCouponChanged = couponRepository.updateFlow.collectAsStateWithLifecycle(initialValue = null)
    couponRepository.firstPurchaseFlow.collectAsStateWithLifecycle(initialValue = 0)
    // The fixed key and the current store owner let the same ViewModel, and so its already loaded
    // lists, be reused when the screen returns.
    val viewModel: CouponViewModel = viewModel(
        viewModelStoreOwner = currentViewModelStoreOwner(),
        key = "CouponViewModel"
    )
    val coupons by viewModel.coupons.collectAsStateWithLifecycle()
    val usedCoupons by viewModel.usedCoupons.collectAsStateWithLifecycle()
    val accessToken by repository.accessTokenFlow.collectAsStateWithLifecycle(initialValue = null)
    // Held with remember, not rememberSaveable, so the tab falls back to the first one on
    // recreation while the page counters below keep their values.
    var selectedTab by remember { mutableStateOf(0) }
    var couponPage by rememberSaveable { mutableStateOf(1) }
    var usedCouponPage by rememberSaveable { mutableStateOf(1) }
    var isLoading by rememberSaveable { mutableStateOf(false) }
    val couponTotalPage by viewModel.couponTotalPage.collectAsStateWithLifecycle()
    val usedCouponTotalPage by viewModel.usedCouponTotalPage.collectAsStateWithLifecycle()
    var isCouponLastPage by rememberSaveable { mutableStateOf(false) }
    var isUsedCouponLastPage by rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val tabs = listOf("사용가능", "사용완료")

    // Reload the first page when the stored coupon state reports a change
    LaunchedEffect(isCouponChanged.value) {
        // Reloading restarts the usable tab at page 1, and a false result from getCoupons marks
        // that page as the last one.
        if (isCouponChanged.value == true) {
            isLoading = true
            couponPage = 1
            isCouponLastPage = !viewModel.getCoupons(repository.accessTokenFlow.first() ?: "", 1)
            // The store edit runs only after the fetch returns, so the change flag is written back
            // once the new first page is in the ViewModel.
            couponRepository.dataStore.edit(BooleanPrefWriter(false, null))
            isLoading = false
        }
    }

    LaunchedEffect(Unit) {
        val token = repository.accessTokenFlow.first() ?: ""
        // Page 1 is fetched only when a tab has no data or no page total yet, so a reused
        // ViewModel is not queried again; a missing token is sent as an empty string.
        if (coupons.isEmpty() || couponTotalPage == 0) viewModel.getCoupons(token, 1)
        if (usedCoupons.isEmpty() || usedCouponTotalPage == 0) viewModel.getUsedCoupons(token, 1)
    }

    val loginViewModel: LoginViewModel = hiltViewModel()
    val userInfoState = loginViewModel.userInfo.collectAsStateWithLifecycle()
    val couponListState = rememberLazyListState()

    LaunchedEffect(userInfoState.value) {
        // Runs again each time the login ViewModel emits new user info.
        UserInfoSyncEffect(userInfoState, repository)
    }

    LaunchedEffect(couponPage) {
        // Page 1 is handled by the initial and reload effects, so this effect only fetches later
        // pages; a saved page above 1 is fetched again after recreation.
        if (couponPage > 1) {
            isLoading = true
            isCouponLastPage = !viewModel.getCoupons(repository.accessTokenFlow.first() ?: "", couponPage)
            isLoading = false
        }
    }

    LaunchedEffect(usedCouponPage) {
        if (usedCouponPage > 1) {
            isLoading = true
            isUsedCouponLastPage = !viewModel.getUsedCoupons(repository.accessTokenFlow.first() ?: "", usedCouponPage)
            isLoading = false
        }
    }

    // Request the next page of the selected tab when the list is scrolled to its end
    LaunchedEffect(couponListState) {
        // Emits only when the index of the last visible item changes. Example: with the tab row
        // plus 10 coupons, totalItemsCount is 11, and reaching index 10 on page 1 of 3 sets
        // couponPage to 2, which triggers the page effect above.
        snapshotFlow { couponListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastIndex ->
                if (lastIndex == null || isLoading) return@collect
                if (lastIndex < couponListState.layoutInfo.totalItemsCount - 1) return@collect
                // Only the counter of the visible tab advances, and never past its total page
                // count or after a fetch reported the last page.
                if (selectedTab == 0) {
                    if (!isCouponLastPage && couponPage < couponTotalPage) couponPage++
                } else {
                    if (!isUsedCouponLastPage && usedCouponPage < usedCouponTotalPage) usedCouponPage++
                }
            }
    }

    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarWithBack("쿠폰함") { navController?.popBackStack() }

        //쿠폰 목록
        LazyColumn(
            modifier = Modifier
                .padding(top = 16.dp),
            state = couponListState
        ) {
            item {
                Row(modifier = Modifier.padding(horizontal = 20.dp)) {
                    tabs.forEachIndexed { index, title ->
                        Text(
                            text = title,
                            style = typography.body1Regular,
                            color = if (selectedTab == index) Color.Black else Tone04,
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .clickable { selectedTab = index }
                        )
                    }
                }
            }
            // One list serves both tabs: switching tabs swaps the data source, and used rows get
            // no use button.
            items(if (selectedTab == 0) coupons else usedCoupons) { coupon ->
                CouponItem(
                    coupon = coupon,
                    onClick = NavigateToCouponDetail(navController), used = selectedTab != 0, viewModel
                )
            }
            // A tab whose first page came back empty shows its empty text, as CouponListBuilder does.
            if (selectedTab == 0 && couponTotalPage > 0 && coupons.isEmpty()) item(content = EmptyCouponItem)
            if (selectedTab != 0 && usedCouponTotalPage > 0 && usedCoupons.isEmpty()) item(content = UsedCouponEmptyItem)
        }
    }
}

@Composable
fun CouponItem(
    coupon: Coupon,
    onClick: Function0<Unit>,
    used: Boolean,
    viewModel: CouponViewModel
) {
    // The button height in dp is taken from this number.
    val couponCardSizeHeight: Number = 28
    val scope = rememberCoroutineScope()
    val t = typography
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 12.dp, end = 20.dp)
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = Tone07,
                shape = RoundedCornerShape(10.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = coupon.getGoodsImgB(),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, end = 10.dp)
                .size(74.dp)
        )

        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = coupon.getBrandName() ?: "",
                style = t.caption1Regular,
                color = Tone04,
                modifier = Modifier
                    .padding(bottom = 2.dp)
            )
            Text(
                text = coupon.getGoodsName() ?: "",
                style = t.body1Regular,
                color = Color.Black,
                modifier = Modifier
                    .padding(bottom = 2.dp)
            )
            Text(
                text = coupon.getValidEndDt()?.let { TensorUtils.reformatDate(it) } ?: "",
                style = t.caption1Regular,
                color = Tone04
            )
        }

        // 쿠폰 사용 버튼
        if (used == false) {
            Box(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .height(couponCardSizeHeight.toInt().dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.Black)
                    .clickable {
                        // Navigation runs only after useCoupon returns, and an exception from
                        // useCoupon skips it.
                        scope.launch {
                            viewModel.useCoupon(coupon)
                            onClick()
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "사용하기",
                    style = t.buttonTitleBold,
                    color = Color.White,
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
            }
        }
    }
}
