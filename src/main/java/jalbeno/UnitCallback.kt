/*
 * Shared no-op callback; pointCard uses it as its default onClick.
 */
package jalbeno

object UnitCallback : () -> Unit { override fun invoke() {} }
