/*
 * Shared no-op callback, usable wherever a () -> Unit is required.
 */
package app.di

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
