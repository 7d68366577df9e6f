/*
 * Holds one prebuilt vibration effect for reuse. VibrationEffect.createOneShot needs API level 26,
 * so touching this object fails on older devices.
 */
package app.vibration

import android.os.VibrationEffect

object VibrationEffects {
    /**
     * default-amplitude vibration, 50ms
     */
    val defaultVibration: VibrationEffect = VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
}
