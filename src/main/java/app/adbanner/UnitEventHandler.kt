/*
 * A FortuneStarEvent handler whose invoke ignores every event it receives.
 */
package app.adbanner

import app.mission.dialog.FortuneStarEvent

object UnitEventHandler : (FortuneStarEvent) -> Unit {
    override fun invoke(event: FortuneStarEvent) {}
}
