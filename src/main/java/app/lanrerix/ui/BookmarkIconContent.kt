/*
 * Shows the green bookmark drawable as inline text content for the header text's "bookmark"
 * placeholder.
 */
package app.lanrerix.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.melsanix.voca.R

object BookmarkIconContent {
    @Composable
    operator fun invoke(it: String) {
        // No size modifier is set, so the image takes its size from the placeholder's constraints.
        Image(
            painter = painterResource(R.drawable.bookmark_green),
            contentDescription = "bookmark",
            modifier = Modifier
        )
    }
}
