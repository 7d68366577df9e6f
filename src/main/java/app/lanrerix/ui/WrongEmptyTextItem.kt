/*
 * Fills a lazy-list item with one centred message from string resources, styled with body2Regular
 * and Tone04. Because it extends LazyItemScope, it can only be called inside a lazy list item.
 */
package app.lanrerix.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.voca.R

@Composable
@Suppress("FunctionName", "UnusedPrivateMember", "CyclomaticComplexMethod")
internal fun LazyItemScope.WrongEmptyTextItem() {
    Text(
        text = stringResource(id = R.string.study_note_wrong_empty_text),
        style = AppFonts.typography.body2Regular,
        color = ColorPalette.Tone04,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 64.dp, end = 20.dp)
    )
}
