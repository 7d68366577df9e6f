/*
 * Zero-argument callback whose call has no effect.
 */
package app.mission.dialog

class NoOpCallbackLambda : Function0<Unit> {
    override operator fun invoke() {
        // intentionally empty
    }
}
