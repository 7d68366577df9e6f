/*
 * Draws the given string centred in the enclosing Box, in Text's default style.
 */
package jalbeno

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BoxScope.PopupTextContent(txt: String) {
    Text(txt, Modifier.align(alignment = Alignment.Center))
}
