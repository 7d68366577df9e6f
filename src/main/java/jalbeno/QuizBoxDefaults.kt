package jalbeno

import androidx.compose.ui.unit.dp

/** Corner radius of the quiz answer boxes (the same 10dp as the lock screen's answer buttons). */
val BorderRadius = 10.dp
