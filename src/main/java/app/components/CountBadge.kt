package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.voca.ui.Badge
import util.CashFormatter

/** The home card's cash badge: the count, formatted, on a green chip. */
@Composable
fun CountBadge(count: Int, modifier: Modifier = Modifier) =
    Badge(modifier, CashFormatter.decimalFormat.format(count) + "캐시", ColorPalette.Tone09, textStyle = AppFonts.typography.caption1Bold)
