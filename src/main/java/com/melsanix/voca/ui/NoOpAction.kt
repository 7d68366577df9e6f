/*
 * Shared singleton function object whose invocation does nothing at all.
 */
package com.melsanix.voca.ui

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
