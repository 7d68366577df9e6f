/*
 * Renders a scrollable coupon detail screen from the coupon held in a shared CouponViewModel. It
 * shows a back bar, a Code 128 barcode of the pin number with the pin as text, and a bordered card
 * with the product image, brand, name and formatted expiry date. Below the card come a no-refund
 * notice and a product information box. The coupon is collected as lifecycle-aware state, so the
 * column recomposes whenever it changes. Every field is read through a null-safe call, so the
 * layout renders with empty values until a coupon arrives.
 */
package coupon.ui

import android.graphics.Bitmap

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import app.login.ui.TopBarWithBack
import app.ops.TensorUtils
import app.theme.AppFonts
import app.theme.ColorPalette
import coil.compose.AsyncImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.melsanix.voca.inapp.home.coupon.CouponViewModel
import viewmodel.currentViewModelStoreOwner

/**
 * navController defaults to null so the screen can be composed without navigation, and back then
 * does nothing.
 */
@Composable
fun CouponContent(navController: NavController? = null) {
    // The ViewModel is scoped to currentViewModelStoreOwner() with a fixed key, so any caller
    // using the same owner and key gets this same instance and its coupon.
    val viewModel: CouponViewModel = viewModel(viewModelStoreOwner = currentViewModelStoreOwner(), key = "CouponViewModel")

    val scrollState = rememberScrollState()
    val coupon by viewModel.coupon.collectAsStateWithLifecycle()

    // verticalScroll lets the content run past the screen height, and the column measures its
    // children with unbounded height.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopBarWithBack(
            title = "",
            onBack = { navController?.popBackStack() },
        )

        // Encode the pin number into a black-and-white bitmap
        val barcodeBitmap =
            coupon?.getPinNo()?.let {
                // A width and height of 0 let the writer pick the matrix size from the encoded pin
                // instead of a target size.
                val bitMatrix = Code128Writer().encode(it, BarcodeFormat.CODE_128, 0, 0)
                val matrixWidth = bitMatrix.width
                val matrixHeight = bitMatrix.height
                // Pixels are stored row by row, so pixel (x, y) sits at y * matrixWidth + x. In a
                // 3-wide matrix, (1, 2) lands at index 7.
                val pixels = IntArray(matrixWidth * matrixHeight)
                for (y in 0 until matrixHeight) {
                    val offset = y * matrixWidth
                    for (x in 0 until matrixWidth) {
                        // A set module is written as an opaque black ARGB_8888 int, and a clear
                        // one as opaque white.
                        pixels[offset + x] = if (bitMatrix.get(x, y)) -16777216 else -1
                    }
                }
                Bitmap
                    .createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
                    .apply {
                        // The stride equals matrixWidth because the array has no padding between
                        // rows, which matches the indexing above.
                        setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
                    }
            }
        // When the coupon or its pin is missing, barcodeBitmap is null and Coil gets no model to
        // load.
        AsyncImage(
            model = barcodeBitmap,
            contentDescription = null,
            modifier = Modifier.height(90.dp),
        )
        // Calls getPinNo() again and shows an empty string when the coupon or the pin is null.
        Text(
            text = coupon?.getPinNo() ?: "",
            color = Color.Black,
            style = AppFonts.typography.subtitle2Medium,
        )

        // Border + Row (Container)
        val couponDetailModifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp)
                .border(
                    width = 1.dp,
                    color = ColorPalette.Tone07,
                    shape = RoundedCornerShape(10.dp),
                )
        Row(
            modifier = couponDetailModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil loads whatever getGoodsImgB() returns, as a fixed 74.dp square inside 8.dp
            // padding.
            AsyncImage(
                model = coupon?.getGoodsImgB(),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 10.dp, bottom = 8.dp).size(74.dp),
            )
            // weight(1f, true) gives the texts all the row width left after the image.
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = coupon?.getBrandName() ?: "",
                    color = ColorPalette.Tone04,
                    style = AppFonts.typography.caption1Regular,
                )
                Text(
                    text = coupon?.getGoodsName() ?: "",
                    modifier = Modifier.padding(top = 2.dp, bottom = 2.dp),
                    color = Color.Black,
                    style = AppFonts.typography.subtitle2Medium,
                )
                // reformatDate runs only when a valid end date exists, and orEmpty turns the null
                // case into empty text.
                Text(
                    text = coupon?.getValidEndDt()?.let(TensorUtils::reformatDate).orEmpty(),
                    color = ColorPalette.Tone04,
                    style = AppFonts.typography.caption1Regular,
                )
            }
        }
        // This notice is fixed text and appears whether or not a coupon is loaded.
        Text(
            text = "*쿠폰은 교환, 환불, 연장이 불가능합니다.",
            modifier = Modifier.padding(top = 12.dp, bottom = 20.dp),
            color = ColorPalette.Tone04,
            style = AppFonts.typography.caption1Regular,
        )

        // InformationBox:
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .clip(
                        RoundedCornerShape(10.dp),
                    ).background(ColorPalette.Tone08),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "상품정보",
                modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                color = ColorPalette.Tone03,
                style = AppFonts.typography.subtitle2Bold,
            )
            // The product content is empty until the coupon loads, and the box grows with it
            // because the parent column scrolls.
            Text(
                text = coupon?.getContent() ?: "",
                modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
                color = ColorPalette.Tone04,
                style = AppFonts.typography.caption1Regular,
            )
        }
    }
}
