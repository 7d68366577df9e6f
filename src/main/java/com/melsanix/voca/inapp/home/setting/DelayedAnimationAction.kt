/*
 * Sets the study settings store's TTS speed to a fixed 1.2 on each call.
 */
package com.melsanix.voca.inapp.home.setting

import app.prefs.StudySettingsStore

suspend fun delayedAnimationAction(animator: StudySettingsStore) {
    animator.setTtsSpeed(1.2f)
}
