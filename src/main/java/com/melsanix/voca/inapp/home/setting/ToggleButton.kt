package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable

/**
 * The lock screen card's on/off switch as the preview shows it: on, and a tap calls [onClick].
 */
@Composable
fun ToggleButton(onClick: () -> Unit) {
    Switch(checked = true, onCheckedChange = { onClick() })
}
