/*
 * Helpers for appending styled text in Compose and for setting RemoteViews text by method name.
 */
package app.progress

import android.widget.RemoteViews
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

inline fun AnnotatedString.Builder.appendStyledText(
    text : String,
    style: SpanStyle,
) {
    val styleIndex = pushStyle(style)
    try {
        append(text)
    } finally {
        // The finally block pops the style even if append throws.
        pop(styleIndex)
    }
}

fun RemoteViews.setRemoteText(btnLr: Int, txt: String) {
    setCharSequence(btnLr, "setText", txt)
}
