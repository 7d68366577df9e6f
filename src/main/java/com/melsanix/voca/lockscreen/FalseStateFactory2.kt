/*
 * Holds a lambda that creates a fresh boolean Compose state starting at false.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.runtime.mutableStateOf

private val temporaryVisibleState = { mutableStateOf(false) }
