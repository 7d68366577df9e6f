/*
 * A shared no-op () -> Unit for callers that need a callback.
 */
package app.shop.sheet

object EmptyCallback: () -> Unit {
    override fun invoke() {}
}
