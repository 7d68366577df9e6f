/*
 * A String callback that accepts any value and does nothing.
 */
package app.mission.ui

class EmptyStringAction : Function1<String, Unit> {
    override fun invoke(p0: String) {
    }
}
