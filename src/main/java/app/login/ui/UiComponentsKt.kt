/*
 * Builds the shared Compose widgets used across screens: text input, a header with a back icon, an
 * avatar, buttons and cash readouts. Where a caller Modifier is accepted, the caller's modifiers
 * come first and the widget chains its own sizing, clipping and background after them. Colors and
 * fonts come from ColorPalette and AppFonts. Both button kinds share one disabled look: a Tone05
 * fill, with taps received but not forwarded.
 */
package app.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.image.RemoteImage
import app.theme.AppFonts
import app.theme.ColorPalette
import util.CashFormatter
import com.melsanix.voca.R

/**
 * Draws a single-line outlined field whose shown text is always the caller's value, so the caller
 * must feed changed text back in through its own state for typing to appear. The error caption is
 * emitted as a sibling after the field, not inside a Column, so where it lands depends on the
 * layout the caller places this in.
 */
@Composable
fun PlaceholderTextField(
    value: String = "",
    placeHolder: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
    isError: Boolean = false,
    supportingText: String? = null,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions? = null,
) {
    // Seeded once from the first value. remember has no key here, so this state keeps its own copy
    // across recompositions and is shared with the length handler below.
    val textState = remember { mutableStateOf(value) }
    val focusRequester = FocusRequester()
    // Used by the keyboard action to drop focus from the field when any IME action key is pressed.
    val focusManager = LocalFocusManager.current

    // Shadows the parameter so the caller's modifiers apply first, then the focus requester and
    // full width.
    val modifier = modifier
        .focusRequester(focusRequester)
        .fillMaxWidth()
    val shape = RoundedCornerShape(10.dp)

    OutlinedTextField(
        value = value,
        modifier = modifier,
        onValueChange = remember(maxLength, textState, onValueChange) {
            // The handler is remembered and rebuilt only when maxLength, textState or
            // onValueChange changes. A caller passing a fresh lambda on every recomposition
            // therefore gets a new handler each time.
            MaxLengthTextHandler(
                maxLength = maxLength,
                textState = textState,
                onValueChange = onValueChange,
            )
        },
        textStyle = androidx.compose.ui.text.TextStyle(
            fontSize = AppFonts.typography.subtitle1Regular.fontSize,
            fontWeight = AppFonts.typography.subtitle1Regular.fontWeight,
            fontFamily = AppFonts.fontFamily
        ),
        placeholder = { Text(placeHolder) },
        isError = isError,
        shape = shape,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = KeyboardActions(
            onAny = { focusManager.clearFocus() },
        ),
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = ColorPalette.Black,
            backgroundColor = Color.White,
            cursorColor = ColorPalette.Tone09,
            focusedBorderColor = ColorPalette.Tone07,
            unfocusedBorderColor = ColorPalette.Tone07,
            errorBorderColor = ColorPalette.Tone11,
            focusedLabelColor = ColorPalette.Tone09,
            unfocusedLabelColor = ColorPalette.Tone07,
            disabledLabelColor = ColorPalette.Tone09,
            placeholderColor = ColorPalette.Tone05,
        ),
    )
    // Shown only in the error state. A null supportingText still renders an empty Text, which
    // keeps its 4dp top padding and a line of height below the field.
    if(isError) {
        Text(
            text = supportingText ?: "",
            color = ColorPalette.Tone11,
            style = AppFonts.typography.caption1Regular,
            modifier = Modifier
                .padding(start = 6.dp, top = 4.dp)
        )
    }

}


/**
 * The 42dp top padding sits outside the height, so with the default 64 the bar takes 106dp of
 * vertical space in total.
 */
@Composable
fun TopBarWithBack(
    title: String,
    height: Int = 64,
    onBack: () -> Unit
) {
    // The title is drawn over the full bar width after the back button, so it centers on the whole
    // bar rather than on the space right of the button.
    Box(
        modifier = Modifier
            .padding(top = 42.dp)
            .fillMaxWidth()
            .height(height.dp),
        contentAlignment = Alignment.CenterStart
    ) {

        // 뒤로가기 버튼
        Box(
            modifier = Modifier
                .padding(start = 10.dp) // 아이콘 왼쪽 여백을 위해
                .size(40.dp),
            contentAlignment = Alignment.Center,

        ) {
            // Only the 20dp icon handles clicks, not its 40dp box, so the touch target is the
            // smaller area.
            Icon(
                painter = painterResource(id = R.drawable.item_arrow_back), // 작은 사이즈의 아이콘
                contentDescription = null,
                tint = Color.Black,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onBack() }
            )
        }

        // 타이틀
        Text(
            text = title,
            color = Color.Black,
            style = AppFonts.typography.navigationTitleBold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

/**
 * Clip comes before background, so the Tone06 circle shows wherever the image leaves gaps.
 */
@Composable
fun ProfileImage(
    modifier: Modifier,
    profileImg: String? = null
) {

    // 원형 기본이미지로 프로필이미지 URL 나타는
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(ColorPalette.Tone06),
        contentAlignment = Alignment.Center
    ) {
        // Null and "" both select the bundled default_profile drawable. Any other string is passed
        // to RemoteImage as is, without a check that it is a URL.
        RemoteImage(
            model = if(profileImg.isNullOrEmpty()) R.drawable.default_profile else profileImg,
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}


/**
 * Full-width button at least height dp tall (56 by default). heightIn sets only a minimum, so
 * longer wrapped text makes it taller.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    enabled: Boolean = true,
    backgroundColor: Color,
    height: Float = 56f,
    title: String,
    textColor: Color,
    textStyle: TextStyle = AppFonts.typography.buttonTitleBold,
    onClick: () -> Unit
) {
    // Clip precedes background and clickable, so both the fill and the press ripple follow the
    // 10dp corners. When disabled, the fill becomes Tone05 and taps are still received but onClick
    // is not invoked.
    val modifier = modifier
        .fillMaxWidth()
        .heightIn(min = height.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(if (enabled) backgroundColor else ColorPalette.Tone05)
        .let { it.clickable { if (enabled) onClick() } }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        // textColor is used in both states; only the background changes when disabled.
        Text(
            text = title,
            color = textColor,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Same rounded shell as ActionButton, with a fixed 56dp minimum height and caller-supplied content
 * centered inside.
 */
@Composable
fun CardButton(
    modifier: Modifier,
    enabled: Boolean = true,
    backgroundColor: Color,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // Same disabled rule as ActionButton: a Tone05 fill, with clicks consumed without calling
    // onClick.
    val modifier = modifier
        .fillMaxWidth()
        .heightIn(min = 56.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(if (enabled) backgroundColor else ColorPalette.Tone05)
        .let { it.clickable { if (enabled) onClick() } }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        content()

    }
}


/**
 * Shows the amount followed by a 24dp coin. With the default Modifier the row only wraps its
 * content, so the End arrangement matters only when the caller gives it extra width.
 */
@Composable
fun CashBalanceRow(
    userCash: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Companion.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // userCash goes to CashFormatter.decimalFormat unchanged, including zero or negative
        // values.
        androidx.compose.material.Text(
            text = CashFormatter.decimalFormat.format(userCash),
            color = Color.Black,
            style = AppFonts.typography.subtitle1Bold,
            modifier = Modifier.padding(start = 10.dp, end = 8.dp),
        )

        Image(
            painter = painterResource(id = R.drawable.coin),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}


/**
 * White pill 32dp tall. The 18dp radius exceeds half the height, and RoundedCornerShape clamps
 * each corner to 16dp, so both ends become full semicircles.
 */
@Composable
fun CashChip(
    userCash: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .height(32.dp) // 적절한 높이
            .clip(RoundedCornerShape(18.dp))
            .background(color = Color.White)
        ,
        verticalAlignment = Alignment.Companion.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        androidx.compose.material.Text(
            text = CashFormatter.decimalFormat.format(userCash),
            color = Color.Black,
            style = AppFonts.typography.caption1Medium,
            modifier = Modifier.padding(start = 10.dp, end = 8.dp),
        )

        // The 8dp end padding keeps the 16dp coin off the chip's rounded right edge, matching the
        // text's 8dp gap before it.
        Image(
            painter = painterResource(id = R.drawable.coin),
            contentDescription = null,
            modifier = Modifier
                .padding(  end = 8.dp)
                .size(16.dp),
        )
    }
}
