/*
 * Builds the shop screen in Jetpack Compose. ShoppingScreen gathers state from two view models and
 * from saved local state, then hands it to CategoryProductList. That list is one lazy column
 * holding a banner, category tabs, a brand panel and the goods cards. Every click in the list
 * travels up as a single untyped event through onClick, and ShoppingScreen branches on the event's
 * type. Paging runs off the page counter: a scroll watcher raises it when the end of the list
 * comes near, and an effect keyed on page loads that page and records whether more pages remain.
 */
package app.shop.sheet

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.shop.ShopBrand
import com.melsanix.data.shop.ShopBrandsItem
import com.melsanix.data.shop.ShopCategory
import com.melsanix.data.shop.ShopCategoryItem
import com.melsanix.voca.R
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import com.melsanix.voca.ui.autoSlidePager
import app.login.ui.TopBarWithBack as TitleTopBar
import app.image.RemoteImage
import clickaction.ClickActionData
import com.melsanix.data.shop.ShopGoodsItem
import kotlinx.coroutines.launch
import app.prefs.userInfoDataStore
import app.prefs.UserRepository
import app.theme.AppFonts
import app.theme.ColorPalette
import util.CashFormatter
import viewmodel.currentViewModelStoreOwner

/**
 * Square 90dp brand tile; the selected state inverts the colours to a black fill with white bold
 * text.
 */
@Composable
fun BrandItemCard(
    brandsItem: ShopBrandsItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    val t = AppFonts.typography

    // The border width drops to 0dp when selected, so the black tile has no grey outline; the same
    // 10dp corner shape is used for both the border and the clip so they line up.
    Column(
        modifier = Modifier
            .size(90.dp)
            .border(if (selected) 0.dp else 1.dp, ColorPalette.Tone07, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .background(if (selected) Color.Black else Color.White)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RemoteImage(brandsItem.brand_icon_img, null, Modifier.size(32.dp))
        Spacer(Modifier.height(10.dp))

        // A null brand name shows as an empty label rather than failing.
        Text(
            brandsItem.brand_name ?: "",
            color = if (selected) Color.White else ColorPalette.Tone04,
            style = if (selected) t.caption1Bold else t.caption1Regular,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One goods row: an image on the left, the brand and goods text in the middle, and the price on
 * the right. The defaults only matter when a caller leaves arguments out; CategoryProductList
 * passes all of them.
 */
@Composable
fun ProductCard(
    productName: String = "Movie Coffee",
    productDescription: String = "Americano Large Size",
    certImg: String = "",
    price: Int = 1000,
    originPrice: Int = 1200,
    isNowSale: Boolean = false,
    onClick: () -> Unit = {}
) {
    val t = AppFonts.typography

    // The outer Box lets the sale mark below be drawn over the row's top-start corner.
    Box(
        modifier = Modifier
            .padding(start = 20.dp, top = 12.dp, end = 20.dp)
            .fillMaxWidth()
            .border(1.dp, ColorPalette.Tone07, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RemoteImage(
                certImg,
                null,
                Modifier
                    .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
                    .size(64.dp)
            )

            // weight(1f) gives the text column all width left over after the image and the price
            // column, so long names wrap instead of pushing the price out.
            Column(Modifier.padding(start = 10.dp).weight(1f)) {
                Text(productName, color = ColorPalette.Tone04, style = t.caption1Regular)
                Spacer(Modifier.height(2.dp))
                Text(productDescription, color = Color.Black, style = t.subtitle2Medium)
            }

            // The minimum height is 80dp, and the two weighted boxes above and below the price row
            // split the spare height equally. This keeps the price row vertically centred, with
            // the struck-out price sitting just above it.
            Column(
                Modifier
                    .sizeIn(minHeight = 80.dp)
                    .padding(end = 16.dp),
                horizontalAlignment = Alignment.End
            ) {
                Box(Modifier.weight(1f)) {
                    if (isNowSale) {
                        // The end padding of 24dp equals the coin icon's 16dp plus the 8dp spacer,
                        // so the original price ends at the same x as the sale price number.
                        Text(
                            CashFormatter.decimalFormat.format(originPrice),
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 24.dp),
                            color = ColorPalette.Tone04,
                            textDecoration = TextDecoration.LineThrough,
                            style = t.caption2Medium
                        )
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        CashFormatter.decimalFormat.format(price),
                        color = Color.Black, style = t.subtitle2Medium
                    )
                    Spacer(Modifier.width(8.dp))

                    Image(
                        painter = painterResource(R.drawable.coin),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }

                // This empty weighted box balances the one above it; without it the price row
                // would sink to the bottom.
                Box(Modifier.weight(1f))
            }
        }

        // Drawn last in the Box, so it paints on top of the row at the Box's default top-start
        // position.
        if (isNowSale) {
            Image(
                painter = painterResource(R.drawable.shopping_item_sale_mark_icon),
                contentDescription = null
            )
        }
    }
}

/**
 * Owns the screen-level state and the paging logic, and turns click events from the list into
 * state changes or handler calls.
 */
@Composable
fun ShoppingScreen(navController: NavController? = null) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The tab, page and brand index are kept in rememberSaveable holders. The holders themselves,
    // not their values, go to ShopEventHandler, so the handler reads and can set the same state
    // this screen reads.
    val tabState = rememberSaveable { mutableStateOf(0) }
    var tabIndex by tabState
    // Both view models come from the owner that currentViewModelStoreOwner returns, under fixed
    // keys, so each key resolves to one instance within that owner.
    val shoppingViewModel: ShoppingViewModel = viewModel(viewModelStoreOwner = currentViewModelStoreOwner(), key = "ShoppingViewModel")
    val homeViewModel: HomeViewModel = viewModel(viewModelStoreOwner = currentViewModelStoreOwner(), key = "HomeViewModel")
    val brandProductList by shoppingViewModel.brandProductList.collectAsStateWithLifecycle()
    val categories by shoppingViewModel.categories.collectAsStateWithLifecycle()
    val selectedBrand by shoppingViewModel.selectedBrand.collectAsStateWithLifecycle()
    val balance by shoppingViewModel.pageIndex.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val pageState = rememberSaveable { mutableStateOf(0) }
    var page by pageState
    // Set to true only while loadNextPage runs, so the scroll watcher does not raise page again
    // during a load.
    var isPageLoading by rememberSaveable { mutableStateOf(false) }
    val hasNextPage by shoppingViewModel.isLoading.collectAsStateWithLifecycle()
    // Once true, page changes other than back to 0 skip loading; only page 0 clears it here.
    var isLastPage by rememberSaveable { mutableStateOf(false) }
    homeViewModel.userName.collectAsStateWithLifecycle("")
    val bannerData by homeViewModel.bannerConfig.collectAsStateWithLifecycle()
    val brandIndexState = rememberSaveable { mutableStateOf(0) }
    var selectedBrandIndex by brandIndexState

    // Runs once per entry into composition. Categories load only if the view model has none yet,
    // so returning to the screen reuses loaded categories.
    LaunchedEffect(Unit) {
        if (categories == null) loadCategoryCountAction(shoppingViewModel)
    }

    // Restarts whenever page changes. Page 0 never loads, it only resets the last-page flag. Any
    // other page loads once, unless the last page was already reached.
    LaunchedEffect(page) {
        if (page == 0) isLastPage = false
        if (page == 0 || isLastPage) return@LaunchedEffect
        isPageLoading = true
        shoppingViewModel.loadNextPage(page)
        // hasNextPage is read again after loadNextPage returns, so the last-page flag reflects the
        // state left by that load.
        isLastPage = !hasNextPage
        isPageLoading = false
    }

    // Requests the next page once the end of the list becomes visible
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { lastVisibleIndex ->
                if (!isPageLoading && !isLastPage && hasNextPage && lastVisibleIndex >= (brandProductList?.size ?: 0)) {
                    page += 1
                }
            }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Pops the back stack when a NavController is present; with none, back does nothing.
        TitleTopBar("\uc1fc\ud551", onBack = { navController?.popBackStack() })

        // Events arrive as Any?, so each check below is by type. One event can match more than one
        // check, and matching checks run in order.
        CategoryProductList(
            onClick = { event ->
                // Tab, brand, goods and banner events go to the shop's event handler.
                if (event is Marker) ShopEventHandler(
                    navController, context, scope, shoppingViewModel, brandIndexState, pageState, tabState, listState,
                )(event)
                // A category tab sets page to 1, not 0, so the new tab's last-page flag is
                // cleared here.
                if (event is PageRange) isLastPage = false
                if (event is Int) {
                    // Picking a tab this way resets the brand selection and sends page to 0. That
                    // clears the last-page flag without loading anything, and the scroll returns
                    // to the top.
                    tabIndex = event
                    selectedBrandIndex = 0
                    page = 0
                    scope.launch { listState.scrollToItem(0) }
                }
            },
            state = listState,
            categories = categories,
            tabIndex = tabIndex,
            shoppingViewModel = shoppingViewModel,
            selectedBrand = selectedBrand,
            balance = balance,
            brandProductList = brandProductList ?: ArrayList(),
            bannerData = bannerData,
            selectedBrandIndex = selectedBrandIndex
        )
    }
}

/**
 * Lays out the fixed header items and then one item per goods row, all in one lazy column sharing
 * the caller's list state. That sharing is why the paging check counts the three headers.
 */
@Composable
fun CategoryProductList(
    onClick: (Any?) -> Unit,
    state: LazyListState,
    categories: ShopCategory?,
    tabIndex: Int,
    shoppingViewModel: ShoppingViewModel,
    selectedBrand: ShopBrand?,
    balance: Int?,
    brandProductList: ArrayList<ShopGoodsItem>,
    bannerData: BannerConfig?,
    selectedBrandIndex: Int,
) {
    val context = LocalContext.current

    val certService = UserRepository(
        context.userInfoDataStore
    )
    val scope = rememberCoroutineScope()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(bottom = 20.dp)
    ) {
        item { BannerSection(bannerData, onClick, context) }
        // A tab click sends the tab's category id (0 when missing) together with its position i,
        // not the raw index.
        item { CategoryTabs(categories, tabIndex) { i -> onClick(PageRange(categories?.category?.get(i)?.shop_giftshow_category_idx ?: 0, i)) } }
        item {
            // A brand click sends the brand position, the current tab's category id (0 when
            // missing) and that brand's code (empty when missing).
            BrandDetailPanel(tabIndex, selectedBrand, selectedBrandIndex, { i ->
                val categoryId = categories?.category?.get(tabIndex)?.shop_giftshow_category_idx ?: 0
                onClick(BrandRoute(i, categoryId, selectedBrand?.brands?.get(i)?.brand_code ?: ""))
            }, balance, shoppingViewModel)
        }
        // The goods rows: a click hands the item to the view model and emits the ShoppingDetail
        // route through onClick.
        items(brandProductList.size) { index ->
            val item = brandProductList[index]
            ProductCard(
                item.brand_name ?: "", item.goods_name ?: "", item.goods_img_s ?: "",
                item.cash_discount_price ?: 0, item.cash_original_price ?: 0, item.is_sale ?: false,
            ) { scope.launch(block = GoodsDetailNavigation(shoppingViewModel, item, onClick)) }
        }
    }
}

/**
 * Shows nothing when there is no banner config. Otherwise it shows the configured banners, and
 * when that list is null or empty it shows a single invite image instead.
 */
@Composable
fun BannerSection(bannerData: BannerConfig?, onClick: (Any?) -> Unit, context: Context) {
    Box(modifier = Modifier.fillMaxWidth()) {
        if (bannerData != null) {
            val bannerList = bannerData.banner_list
            if (!bannerList.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                ) {
                    // The pager's page count follows the banner list. Each page's click sends that
                    // banner's click type, data and item id, plus its GA data, as one
                    // ClickActionRoute.
                    autoSlidePager(
                        modifier = Modifier.fillMaxWidth(),
                        pageCount = bannerList.size,
                        enabled = true
                    ) { page ->
                        RemoteImage(
                            bannerList[page].image_link_banner,
                            null,
                            Modifier
                                .fillMaxWidth()
                                .clickable { onClick(bannerList[page].let { ClickActionRoute(ClickActionData(it.click_type, it.click_data, it.click_item_id), it.GA_data) }) }
                        )
                    }
                }
            } else {
                // The fallback always sends the same fixed action with no item id and no GA data;
                // a missing invite image link becomes an empty string.
                RemoteImage(
                    bannerData.friend_conf?.friendInviteImageLinkBanner ?: "",
                    null,
                    Modifier
                        .fillMaxWidth()
                        .clickable { onClick(ClickActionRoute(ClickActionData("action", "InviteFriends", null), null)) },
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Horizontal strip of brand tiles, followed by the selected brand's name and the balance value.
 */
@Composable
fun BrandDetailPanel(
    tabIndex: Int,
    brands: ShopBrand?,
    selectedBrandIndex: Int,
    onBrandClick: (Int) -> Unit,
    balance: Int?,
    shoppingViewModel: ShoppingViewModel,
) {
    // Remembered before the early returns, so the strip's scroll position survives while the panel
    // is hidden on tab 0.
    val scrollState = rememberScrollState()

    if (tabIndex == 0) return
    // Only a present but empty brand list hides the panel. If brands or its list is null, the
    // comparison is false, so the spacers still draw with no tiles, and the name line below is
    // skipped because the size falls back to 0.
    if (brands?.brands?.size == 0) return

    Column(
        modifier = Modifier.background(Color.White)
    ) {
        Spacer(Modifier.height(10.dp))

        Row(
            modifier = Modifier.horizontalScroll(scrollState)
        ) {
            Spacer(Modifier.width(20.dp))
            brands?.brands?.forEachIndexed { index, brand ->
                val selected = index == selectedBrandIndex
                BrandItemCard(brand, selected) { onBrandClick(index) }
                Spacer(Modifier.width(8.dp))
            }
            Spacer(Modifier.width(20.dp))
        }

        Spacer(Modifier.height(16.dp))

        val amount by shoppingViewModel.isLoading.collectAsStateWithLifecycle()

        // Guards the get below, so an index past the end shows no name line instead of failing.
        if (selectedBrandIndex < (brands?.brands?.size ?: 0)) {
            val t = AppFonts.typography
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = Color.Black,
                            fontSize = t.subtitle2Bold.fontSize,
                            fontWeight = t.subtitle2Bold.fontWeight
                        )
                    ) {
                        append(brands?.brands?.get(selectedBrandIndex)?.brand_name ?: "")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = ColorPalette.Tone04,
                            fontSize = t.subtitle2Regular.fontSize,
                            fontWeight = t.subtitle2Regular.fontWeight
                        )
                    ) {
                        // The brand's goods total (the balance parameter) follows the brand name.
                        append(balance.toString())
                    }
                },
                modifier = Modifier.padding(start = 20.dp)
            )
        }
    }

    // Outside the Column, so this 4dp gap appears only when the panel was not skipped by an early
    // return.
    Spacer(Modifier.height(4.dp))
}

/**
 * Scrollable row of pill tabs over a 1dp divider; the tab whose position equals tabIndex is drawn
 * black and bold.
 */
@Composable
fun CategoryTabs(
    categories: ShopCategory?,
    tabIndex: Int,
    onTabSelect: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        val scrollState = rememberScrollState()
        val t = AppFonts.typography

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(top = 10.dp, bottom = 10.dp)
                .horizontalScroll(scrollState)
        ) {
            // A 12dp lead plus the 8dp spacer before each tab puts the first tab at 20dp, the same
            // inset used by the banner and goods cards.
            Spacer(Modifier.width(12.dp))

            categories?.category?.forEachIndexed { i, cat ->
                Spacer(Modifier.width(8.dp))

                // The 99dp corner radius is larger than the pill's height, so both ends round
                // fully. The clip and background come before the padding, so the pill includes the
                // padding.
                Text(
                    cat.shop_category_name_display ?: "",
                    modifier = Modifier
                        .clip(RoundedCornerShape(99.dp))
                        .background(if (i == tabIndex) Color.Black else ColorPalette.Tone08)
                        .clickable { onTabSelect(i) }
                        .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp),
                    color = if (i == tabIndex) Color.White
                    else ColorPalette.Tone04,
                    textAlign = TextAlign.Center,
                    style = if (i == tabIndex) t.subtitle2Bold else t.subtitle2Regular
                )
            }

            Spacer(Modifier.width(20.dp))
        }

        // A 1dp full-width line separates the tab row from the content below it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorPalette.Tone08)
        )
    }
}
