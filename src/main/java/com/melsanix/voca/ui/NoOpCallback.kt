/*
 * Shared singleton function object that ignores every call and returns.
 */
package com.melsanix.voca.ui

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
