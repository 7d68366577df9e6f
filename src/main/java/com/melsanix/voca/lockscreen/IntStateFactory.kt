/*
 * Holds a lambda that creates a fresh integer Compose state starting at 0.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.mutableStateOf

private val intState0 = { mutableStateOf(0) }
