/*
 * One invokable serves several drawer callbacks, and kind decides how target, holder and p1 are
 * read. The uses are a lifecycle hookup, an Int selection, a list lookup, or filling the mission
 * dialog state.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.melsanix.voca.inapp.home.setting.SettingDisposableEffect
import app.mission.dialog.MissionState

private class DrawerLambda
    (
    private val kind: Int,
    private val target: Any?,
    private val holder: Any?
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val owner = target as LifecycleOwner
            // On pause the observer sets the Boolean holder to false. The observer is also passed
            // to SettingDisposableEffect with the owner.
            val disposableComposable = LifecycleStateObserver(holder as MutableState<Boolean>)
            owner.lifecycle.addObserver(disposableComposable)
            SettingDisposableEffect(owner, disposableComposable, 3)
        }
        1 -> {
            // p1 must be a non-null Int, and the holder is updated before target runs. For
            // example, 2 sets the holder to 2 and then calls target(2).
            val indexInt = p1 as Int
            (holder as MutableState<Int>).value = indexInt
            (target as (Int) -> Unit)(indexInt)
        }
        2 -> {
            // p1 must be an index inside the holder list, or the lookup throws
            // IndexOutOfBoundsException.
            val indexInt = p1 as Int
            (target as (Any?) -> Any?)((holder as List<*>)[indexInt])
        }
        else -> {
            (p1 as Int?)?.let { accessCount ->
                (holder as MutableState<MissionState?>).value = MissionState(
                    accessCount,
                    target as Int?
                )
            }
            // Returned for every kind of 3 or above; a null p1 leaves the dialog state unchanged.
            Unit
        }
    }
}
