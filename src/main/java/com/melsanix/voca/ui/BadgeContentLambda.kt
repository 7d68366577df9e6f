package com.melsanix.voca.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shows the page position as "index/count"
val BadgeContentLambda: @Composable BoxScope.(Int, Int) -> Unit = { index, count ->
	val style = TextStyle(
		color = Color.White,
		fontSize = 8.sp,
		fontWeight = FontWeight.Medium
	)
	val indexText = "$index/$count"
	Text(
		modifier = Modifier.align(Alignment.BottomEnd)
			.sizeIn(minWidth = 20.dp, minHeight = 13.dp)
			.padding(4.dp)
			.background(Color(0x809E9E9E), CircleShape)
			.padding(horizontal = 4.dp)
			.padding(bottom = 1.dp),
		text = indexText,
		style = style
	)
}
