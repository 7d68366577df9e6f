/*
 * Compose UI for a cash reward: a dialog that hosts the ad-offer content, and a tappable bar that
 * shows a reward amount. ShowAdDialog builds AdDialogContent from the current context, the reward
 * callback, the amount and the dismiss callback, then renders it inside the dialog. The
 * dismissible flag decides whether back press and outside taps raise a dismiss request.
 * CashRewardCard places a coin icon and a three-span text in a gradient rounded box, and only the
 * amount span uses the highlight colour.
 */
package app.adbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coin.coinIcon
import app.theme.AppFonts
import app.theme.ColorPalette
import androidx.compose.ui.unit.sp

/**
 * The defaults give a dismissible dialog for 5 cash with empty callbacks. With dismissible false,
 * no system dismiss request is raised, so the dialog stays on screen for as long as the caller
 * keeps composing it.
 */
@Composable
fun ShowAdDialog(
    dismissible: Boolean = true,
    amount: Int = 5,
    onDismiss: () -> Unit = {},
    onReward: (Int) -> Unit = {},
) {
    val context = LocalContext.current
    // Back press and outside taps only raise a dismiss request, and the handler passed here
    // forwards it to onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    ) {
        // The first call builds a content object from these arguments, and the trailing () renders
        // it as the dialog body.
        AdDialogContent(context, onReward, amount, onDismiss)()
    }
}

@Composable
fun CashRewardCard(modifier: Modifier = Modifier, amount: Int, onClick: () -> Unit) {
    // The caller's modifier comes first in the chain, so its own size or padding applies outside
    // the fixed 50 dp height and full width.
    Box(
        modifier = modifier
            .height(50.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    listOf(Color.White.copy(alpha = 0.16f), Color(0xFF999999).copy(alpha = 0.16f))
                ),
                shape = RoundedCornerShape(10.dp),
            )
            .composed {
                // composed gives remember a composition to run in, so one interaction source is
                // kept across recompositions. With indication null, a tap shows no ripple.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
            },
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            coinIcon(Modifier.size(32.dp), 32.dp, 20)
            Spacer(Modifier.width(4.dp))
            // Each span copies size, weight and family from the body style but sets its own
            // colour.
            val style = AppFonts.typography.body
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = Color.White,
                            fontSize = style.fontSize,
                            fontWeight = style.fontWeight,
                            fontFamily = style.fontFamily,
                        )
                    ) {
                        append("3\ucd08\ub9cc\uc5d0 \uc6b4\uc138 \uacf5\uc720\ud558\uace0 ")
                    }
                    // the reward amount is highlighted
                    withStyle(
                        SpanStyle(
                            color = ColorPalette.highlight,
                            fontSize = style.fontSize,
                            fontWeight = style.fontWeight,
                            fontFamily = style.fontFamily,
                        )
                    ) {
                        // The amount is followed by a fixed unit word and a trailing space.
                        append("$amount\uce90\uc2dc ")
                    }
                    withStyle(
                        SpanStyle(
                            color = Color.White,
                            fontSize = style.fontSize,
                            fontWeight = style.fontWeight,
                            fontFamily = style.fontFamily,
                        )
                    ) {
                        append("\ubc1b\uae30")
                    }
                },
                fontSize = 16.sp,
            )
        }
    }
}
