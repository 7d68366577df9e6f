/*
 * Zero-argument callback that returns without doing anything.
 */
package app.mission.dialog

class NoOpUnitLambda : Function0<Unit> {
    override operator fun invoke() {
        // no-op
    }
}
