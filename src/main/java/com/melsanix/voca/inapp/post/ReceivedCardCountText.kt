/*
 * Draws a speech-bubble badge that shows the received-card count. The badge is an orange-red box
 * with 2 dp rounded corners, a 5 by 5 dp arrow on its top edge and white text. TopOffsetAdjuster
 * shifts the arrow offset that BubbleShape computes by 16 dp. The caller supplies the count, and
 * nothing here loads it.
 */
package com.melsanix.voca.inapp.post

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.bubble.ArrowShape
import app.bubble.BubbleShape
import app.bubble.Edge
import com.melsanix.voca.R
import util.nonScaledSp

@Composable
fun ReceivedCardCountText(
    count: Int
) {
    // Background comes before height and padding, so the bubble covers the full 29 dp height,
    // while the text is inset 5 dp from the top and 6 dp on each side.
    Box(
        modifier = Modifier
            .background(
                color = Color(0xFFDD3A07),
                shape = BubbleShape(
                    bubbleArrowShape = ArrowShape(
                        width = 5.dp,
                        height = 5.dp,
                        direction = Edge.TOP,
                    ),
                    roundRect = RoundedCornerShape(2.dp),
                    calculatorBubbleArrowOffset = TopOffsetAdjuster
                )
            )
            .height(29.dp)
            .padding(top = 5.dp)
            .padding(horizontal = 6.dp)
    ) {
        // count is inserted unchanged, with no bounds check, so 0 or a negative value is shown as
        // given.
        Text(
            text = "받은 카드 ${count}개",
            modifier = Modifier,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(400),
                // 폰트를 읽지 못하면 기본 폰트를 쓴다
                fontFamily = runCatching {
                    // The !! turns a null font into an exception that runCatching catches, so a
                    // missing resource and a loading error both fall back to FontFamily.Default.
                    FontFamily(Typeface(ResourcesCompat.getFont(LocalContext.current, R.font.childrenfall)!!))
                }.getOrNull() ?: FontFamily.Default,
                lineHeight = 22.sp
            )
        )
    }

}
