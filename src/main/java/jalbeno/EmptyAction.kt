/*
 * Shared no-op callback; showPopup uses it as its default onDismiss.
 */
package jalbeno

object EmptyAction : () -> Unit { override fun invoke() {} }
