package com.melsanix.voca.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melsanix.voca.R

// Popup body: a close icon pinned to the top end, followed by the given content
fun bubbleClosePopupContent(
    content: @Composable BoxScope.() -> Unit,
    onDismissClick: () -> Unit,
): @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.item_close),
        contentDescription = null,
        modifier = Modifier
            .composed { clickable(onClick = onDismissClick) }
            .padding(top = 12.dp, end = 6.dp)
            .size(16.dp)
            .align(Alignment.TopEnd),
        tint = Color.White,
    )
    content()
}
