package app.adbanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melsanix.voca.R

/** The white close icon in a reward card's corner, as the mission dialog draws it; a tap runs [onClick]. */
@Composable
fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Icon(
        painter = painterResource(R.drawable.item_close),
        contentDescription = null,
        tint = Color.White,
        modifier = modifier.padding(12.dp).size(24.dp).clickable { onClick() },
    )
}
