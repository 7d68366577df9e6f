/*
 * A private lambda that does nothing when invoked.
 */
package com.melsanix.voca.lockscreen

private val NoOpAction: () -> Unit = {}
