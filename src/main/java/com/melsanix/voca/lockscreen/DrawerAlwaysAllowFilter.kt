package com.melsanix.voca.lockscreen

import androidx.compose.material.DrawerValue

// Drawer state-change filter that accepts every value.
internal class DrawerAlwaysAllowFilter : (DrawerValue) -> Boolean {
    override fun invoke(state: DrawerValue): Boolean = true

    /**
     * Stateless, so one shared instance can serve every caller.
     */
    companion object { val instance = DrawerAlwaysAllowFilter() }
}
