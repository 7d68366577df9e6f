package app.lanrerix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.data.study.WordUnderline
import com.melsanix.voca.R

/**
 * The bookmark star of the word pages: on or off from [checked]; a tap hands the other value to
 * [onToggle].
 */
@Composable
fun BookmarkToggle(
    modifier: Modifier = Modifier,
    checked: MutableState<Boolean>,
    onToggle: (Boolean) -> Unit,
) {
    Image(
        painter = painterResource(if (checked.value) R.drawable.bookmark_on else R.drawable.bookmark_off),
        contentDescription = "bookmark",
        modifier = modifier.clickable { onToggle(!checked.value) },
    )
}

/**
 * The word in large type with its underlined parts underlined; green while [state] is true (the
 * word being spoken). A tap calls [onClick].
 */
@Composable
fun UnderlinedText(
    text: String,
    underlines: List<WordUnderline>?,
    state: State<Boolean>,
    style: TextStyle,
    onClick: () -> Unit,
) {
    val marked = underlines.orEmpty().mapNotNull { it.underline_text }.filter { it.isNotEmpty() }
    val annotated = buildAnnotatedString {
        var i = 0
        while (i < text.length) {
            val part = marked.firstOrNull { text.startsWith(it, i) }
            if (part != null) {
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append(part) }
                i += part.length
            } else {
                append(text[i])
                i++
            }
        }
    }
    Text(
        text = annotated,
        modifier = Modifier.padding(top = 8.dp).clickable { onClick() },
        color = if (state.value) ColorPalette.Tone09 else Color.Black,
        style = style,
    )
}

/** Rows shared by the word pages. */
object QuizUtils {
    /** One underlined word and its meaning: "* word meaning". */
    @Composable
    fun UnderlineRow(modifier: Modifier = Modifier, left: String, right: String) {
        Row(modifier = modifier) {
            Text(text = "* $left ", color = Color.Black, style = AppFonts.typography.body2Bold)
            Text(text = right, color = ColorPalette.Tone03, style = AppFonts.typography.body2Regular)
        }
    }
}
