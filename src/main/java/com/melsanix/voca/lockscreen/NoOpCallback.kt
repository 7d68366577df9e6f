/*
 * A private lambda that takes nothing and does nothing, usable as any () -> Unit.
 */
package com.melsanix.voca.lockscreen

private val NoOpCallback = {}
