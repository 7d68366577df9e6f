/*
 * Renders the same layout as ArrowUpButton: a 20dp upward-arrow drawable centred inside a 40dp
 * square, private to this file.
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
@Suppress("FunctionName")
private fun ArrowUpIcon() {
    Box(modifier = Modifier.size(size = 40.dp), contentAlignment = Alignment.Center) {
        // A null contentDescription marks the icon as decorative, so screen readers skip it.
        Icon(
            painter = painterResource(id = R.drawable.item_arrow_upward),
            contentDescription = null,
            modifier = Modifier.size(size = 20.dp)
        )
    }
}
