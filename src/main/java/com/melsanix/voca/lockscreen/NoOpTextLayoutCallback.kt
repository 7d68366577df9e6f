/*
 * A private callback that accepts a LockScreenResult and ignores it.
 */
package com.melsanix.voca.lockscreen

private val NoOpTextLayoutCallback = { _: LockScreenResult -> }
