/*
 * Draws the upward-arrow drawable as a 20dp icon centred in a 40dp box, which leaves a 10dp margin
 * on every side of the glyph; it holds no state and handles no clicks.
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
fun ArrowUpIconContent() {

    Box(

        modifier = Modifier.size(

            40.dp

        ),

        contentAlignment = Alignment.Center

    ) {

        // A null contentDescription makes accessibility services treat the arrow as decorative.
        Icon(

            painter = painterResource(

                id = R.drawable.item_arrow_upward

            ),

            contentDescription = null,

            modifier = Modifier.size(

                20.dp

            )

        )

    }

}
