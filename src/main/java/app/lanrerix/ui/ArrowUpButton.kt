/*
 * Draws a fixed upward-arrow drawable, 20dp, centred in a 40dp square box. It takes no parameters,
 * is private, and attaches no click handler, so the box only sets its footprint.
 */
package app.lanrerix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melsanix.voca.R

@Composable
@Suppress("FunctionName", "UnusedPrivateMember")
private fun ArrowUpButton() {
    // The 40dp box leaves 10dp around the 20dp icon on every side.
    Box(modifier = Modifier.size(size = 40.dp), contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(id = R.drawable.item_arrow_upward),
            contentDescription = null,
            modifier = Modifier.size(size = 20.dp)
        )
    }
}
