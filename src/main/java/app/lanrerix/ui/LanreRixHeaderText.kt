/*
 * Draws the centered header at the top of a lazy list, where the second line ends with a bookmark
 * icon. The annotated string reserves a slot by id, the inline content map fills that slot with
 * BookmarkIconContent, and Text combines the two.
 */
package app.lanrerix.ui

import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette

@Composable
fun LazyItemScope.LanreRixHeaderText() {
    val annotatedString = buildAnnotatedString {
        append("단어친구 북마크와 함께\n")
        append("내가 직접 만들어가는 나만의 학습노트")
        // The id and the alternate text are both "bookmark". The id must match the key in
        // inlineContent, or no icon is drawn.
        appendInlineContent("bookmark", "bookmark")
        append("\n\n자꾸 틀리는 문제, 잘 외워지지 않는 영어 표현을\n저장해보세요!")
    }
    // The slot is 1.8 em wide, so its width scales with the font size. Its height is a fixed 22
    // sp, and it is centered on the text line.
    val inlineContent = mapOf(
        Pair(
            "bookmark",
            InlineTextContent(
                placeholder = Placeholder(
                    width = 1.8.em,
                    height = 22.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                ),
                children = { BookmarkIconContent(it) }
            )
        )
    )
    Text(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 60.dp),
        style = AppFonts.typography.body1Regular,
        color = ColorPalette.Tone04,
        lineHeight = 23.sp,
        textAlign = TextAlign.Center,
        inlineContent = inlineContent
    )
}
