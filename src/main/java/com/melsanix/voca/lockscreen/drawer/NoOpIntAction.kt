/*
 * Callback that takes an Int and an optional Int and does nothing.
 */
package com.melsanix.voca.lockscreen.drawer

private val NoOpIntAction: (Int, Int?) -> Unit = { _, _ -> }
