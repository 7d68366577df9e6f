/*
 * Shows a points reward card inside a speech-bubble popup anchored to a target. showPopup keeps a
 * remembered closed-or-open flag and, once, copies the caller's flow value into a second local
 * flag. The bubble shows only while visible and both local flags are true. The card's close
 * button, through PopupContent, runs onDismiss and then clears the first flag.
 */
package jalbeno

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads4.AdsUtils
import app.bubble.ArrowShape
import app.bubble.Edge
import app.popup.AnchoredBubblePopup as BubbleJalbeNo
import app.rules.ViewTextScanner
import app.theme.ColorPalette
import com.melsanix.voca.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The card has a close button at the top right, a coins picture at the bottom right, and a column
 * with a title, a description and a pill holding pointValue.
 */
@Composable
fun pointCard(modifier: Modifier = Modifier, pointValue: Int = 3, onClick: () -> Unit = UnitCallback) {
    Box(modifier = modifier) {
        val topEndModifier = Modifier.align(alignment = Alignment.TopEnd)
        // Padding comes before size and clickable, so the tap target is only the 24dp icon and not
        // its 20dp margin.
        Image(
            painter = painterResource(id = R.drawable.item_close),
            contentDescription = null,
            modifier = topEndModifier
                .padding(20.dp)
                .size(24.dp)
                .clickable(onClick = onClick)
        )

        // Box draws its children in order, so the text column drawn later sits on top of this
        // picture.
        Image(
            painter = painterResource(id = R.drawable.coins_dropping),
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(end = 10.dp, bottom = 13.dp)
                .size(width = 107.dp, height = 90.dp)
        )

        val columnModifier = Modifier
            .padding(top = 20.dp)
            .padding(horizontal = 20.dp)
        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val textColor = Color.Black
            Text(
                text = stringResource(R.string.quiz_double_point_accumulate_content_title),
                style = TextStyle(color = textColor.copy(alpha = 0.3f), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.quiz_double_point_accumulate_content_description),
                style = TextStyle(color = textColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // pointValue fills the string's format argument; the background comes before the
            // padding, so the circle shape covers the padded pill.
            Text(
                text = stringResource(R.string.quiz_double_point_accumulate_content_point_value, pointValue),
                modifier = Modifier
                    .background(ColorPalette.Tone09, CircleShape)
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                style = TextStyle(color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(21.dp))
        }
    }
}

/**
 * onAction maps the anchor bounds to the bubble's offset, and by default it uses
 * TopCenterOffsetProperty.get.
 */
@Composable
fun showPopup(visible: Boolean, localState: MutableStateFlow<Boolean>, pointValue: Int,
              onAction: (IntRect) -> IntOffset = TopCenterOffsetProperty::get, onDismiss: () -> Unit = EmptyAction) {
    // DismissAction clears this on close and nothing here sets it back, so a closed popup stays
    // hidden while this is remembered.
    val state = remember { mutableStateOf(true) }
    // Starts false, so nothing shows until the flow's value has been copied in.
    val localValue = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once per entry into composition; first() takes the flow's current
    // value, and later values are not picked up.
    LaunchedEffect(Unit) {
        StateSyncCoroutine(localState, localValue).run()
    }

    val onClose = remember(visible, onDismiss, state) { DismissAction(1, visible, onDismiss, state) }

    // Example: visible true, flow true and not yet closed gives true; after a close tap, state is
    // false and the bubble hides though visible is still true.
    val initialBoolean = visible && localValue.value && state.value

    // The bubble has 20dp rounded corners and a 15 by 10 dp arrow on its bottom edge.
    BubbleJalbeNo(
        show = initialBoolean,
        bubbleShape = AdsUtils.bubbleShape(
            bubbleArrowShape = ArrowShape(
                width = 15.dp,
                height = 10.dp,
                direction = Edge.BOTTOM
            ),
            shape = RoundedCornerShape(20.dp),
        ),
        color = ColorPalette.Tone07,
        anchorOffsetBind = onAction,
        placer = ViewTextScanner(),
        content = {
            with(PopupContent(pointValue, visible, onDismiss, state)) { invoke() }
        }
    )
}
