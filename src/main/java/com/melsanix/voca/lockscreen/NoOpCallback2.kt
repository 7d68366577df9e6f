/*
 * A module-wide lambda that does nothing when invoked.
 */
package com.melsanix.voca.lockscreen

internal val NoOpCallback2: () -> Unit = {}
