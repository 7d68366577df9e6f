/*
 * Callback object that accepts a View and ignores it completely.
 */
package com.melsanix.voca.lockscreen

import android.view.View

internal object NoOpViewConsumer : (View) -> Unit {
    override fun invoke(p1: View) {}
}
