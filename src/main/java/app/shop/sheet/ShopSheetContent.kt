/*
 * Draws the shop detail screen behind the purchase bottom sheet: a scrolling column with a title
 * bar, the goods summary and a detail card, with a footer for the cash price and the purchase
 * button laid over its bottom edge. The selected goods come from a State, so a new selection
 * recomposes the screen. While that value is null, texts fall back to empty and prices to 0. The
 * purchase button opens the shared modal sheet through a coroutine on the caller's scope.
 */
package app.shop.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.melsanix.data.shop.ShopGoodsItem
import com.melsanix.voca.R
import app.login.ui.ActionButton
import app.login.ui.TopBarWithBack as TitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.ColorPalette
import app.theme.AppFonts.typography as Typography
import util.CashFormatter

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShopSheetContent(
    scrollState: ScrollState,
    navController: NavController,
    goodsState: State<ShopGoodsItem?>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // Reading the State value here subscribes this composable to it, so a new selection redraws
    // every part that uses goods.
    val goods = goodsState.value

    // A Box lets the footer column declared later overlap the scrolling column instead of stacking
    // below it.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {

        Column(modifier = Modifier
            .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The back action pops the navigation back stack; if nothing is left to pop,
            // popBackStack returns false and the screen stays.
            TitleBar(title = "쇼핑") {
                navController.popBackStack()
            }

            GoodsItemSummary(goodsState.value)

            // 상품 상세 설명 및 유의사항
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 200.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(ColorPalette.Tone08),
            ) {
                // The card's 200.dp bottom padding leaves room for its last line to scroll above
                // the footer that covers the bottom of the Box.
                Text(
                    text = "상품 상세 설명 및 유의사항",
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp)
                        .fillMaxWidth(),
                    color = ColorPalette.Tone05,
                    style = Typography.subtitle2Bold
                )

                // Null goods and null content both give an empty string, so the card then shows
                // only its heading.
                val content  = goods?.content ?: ""

                // Only the font style is taken from caption1Regular; the size is fixed at 12.sp,
                // and the rest of that style, such as weight, is not applied.
                Text(
                    text = content,
                    modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
                    color = ColorPalette.Tone04,
                    fontSize = 12.sp,
                    fontStyle = Typography.caption1Regular.fontStyle,
                )
            }
        }

        // Declared after the scrolling column, so it is drawn on top; the white background hides
        // content scrolled underneath it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .align(Alignment.BottomCenter)
        ) {
            // 구분선
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(ColorPalette.Tone03)
            )

            // 캐시 정보
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        end = 20.dp,
                        bottom = 16.dp
                    ),
            ) {
                Text(text = "캐시", color = Color.Black, style = Typography.subtitle2Regular)
                // weight(1f) gives this row all the width left after the label, and
                // Arrangement.End pushes the prices and coin to the right edge.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 할인 안 된 캐시 비용
                    if(goods?.is_sale == true) {
                        // Shown only when is_sale is exactly true, so null goods or a null flag
                        // hide it. With an original price of 1000 and a discount price of 800, the
                        // formatted 1000 appears struck through before the formatted 800.
                        Text(
                            text = CashFormatter.format(goods?.cash_original_price ?: 0),
                            modifier = Modifier.alignByBaseline(),
                            color = ColorPalette.Tone05,
                            textDecoration = TextDecoration.LineThrough,
                            style = Typography.body2Regular
                        )
                    }

                    // 실제로 사용할 캐시 비용
                    Text(
                        text = CashFormatter.format(goods?.cash_discount_price ?: 0),
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 6.dp, end = 8.dp),
                        color = Color.Black, style = Typography.body1Bold
                    )
                    // The coin is decorative, so a null content description keeps accessibility
                    // services from announcing it.
                    Image(
                        painter = painterResource(id = R.drawable.coin),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }

            // 구매 버튼
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                backgroundColor = Color.Black,
                title = "구매하기",
                textColor = Color.White,
            ) {
                // show() is a suspend function that runs the opening animation, so it needs a
                // coroutine, which is launched on the scope the caller passes in.
                scope.launch {
                    sheetState.show()
                }
            }
        }
    }
}
