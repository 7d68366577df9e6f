package app.lanrerix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import java.util.ArrayList

/**
 * 下線つき単語列
 */
@Composable
private fun LanreRixListRow(
    modifier: Modifier = Modifier,
    text: String,
    markup: String,
    previewReadings: ArrayList<WordWithReading>?,
    isLoadingPreview: Boolean,
    textColor: TextStyle,
    linkTextColor: Long,
    onLinkClick: () -> Unit,
) = UnderlinedWordText(modifier, text, markup, previewReadings, isLoadingPreview, textColor, linkTextColor, onLinkClick)
