/*
 * A one-argument callback that takes a dialog ButtonClick and ignores it.
 */
package app.adbanner

import app.mission.dialog.ButtonClick as DialogEvent

object IgnoreArgLambda: Function1<DialogEvent, Unit> {
    override fun invoke(p1: DialogEvent) = Unit
}
