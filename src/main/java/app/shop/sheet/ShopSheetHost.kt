/*
 * Wraps the shop screen in a Material modal bottom sheet layout. The screen is the layout's main
 * content, and ShopSheetContentLambda builds the purchase sheet from the states passed in here.
 * Both sides share one ModalBottomSheetState, so the purchase button in the content opens the
 * sheet drawn by this layout. The selected goods State feeds both sides; scrollState goes only to
 * the content.
 */
package app.shop.sheet

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.prefs.LockscreenSettingsStore as SettingsKeys
import app.prefs.UserRepository as PreferenceKeys
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.fortune.ShopSheetContentLambda
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 구매 바텀시트
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShopSheetHost(
    sheetState: ModalBottomSheetState,
    navController: NavController,
    scope: CoroutineScope,
    shouldShowImageDetail: MutableState<Int>,
    priceState: State<String?>,
    isExpandSheetState: MutableState<Boolean>,
    shopKeys: SettingsKeys,
    shopViewModel: ShoppingViewModel,
    context: Context,
    selectGoods: State<ShopGoodsItem?>,
    quantityState: MutableState<Int>,
    isEmptyRemainCash: State<Int?>,
    preferenceKeys: PreferenceKeys,
    scrollState: ScrollState,
) {

    // Only the top corners are rounded, for a sheet that rises from the bottom edge.
    val shape = RoundedCornerShape(topStart = 36.dp, topEnd = 36.dp)

    // The sheetContent lambda runs in a ColumnScope, which is handed to renderContent as this. A
    // new ShopSheetContentLambda is built each time that lambda recomposes.
    ModalBottomSheetLayout(
        sheetContent = {
            ShopSheetContentLambda(
                navController,
                sheetState,
                scope,
                shouldShowImageDetail,
                priceState,
                isExpandSheetState,
                shopKeys,
                shopViewModel,
                context,
                selectGoods,
                quantityState,
                isEmptyRemainCash,
                preferenceKeys,
            ).renderContent(this, 0)
        },
        sheetState = sheetState,
        sheetShape = shape,
        content = {
            ShopSheetContent(
                scrollState = scrollState,
                navController = navController,
                goodsState = selectGoods,
                scope = scope,
                sheetState = sheetState,
            )
        }
    )
}
