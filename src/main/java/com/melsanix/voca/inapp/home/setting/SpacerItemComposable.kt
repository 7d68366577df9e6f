package com.melsanix.voca.inapp.home.setting

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

/**
 * Singleton lazy-list item lambda that either returns early or passes the composer and a modifier
 * built with 20f to SpacerKt.a.
 */
object SpacerItemComposable : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // A p3 of 0x10 masks to 16 and tries the early return, while 0x11 masks to 17 and skips
        // it.
        if ((p3 and 0x51) == 16) {
            if (p2.i()) {
                p2.D()
                return
            }
        }
        val modifier = SizeKt.h(Modifier.Companion.b, 20f)
        SpacerKt.a(modifier, p2, 6)
    }
}
