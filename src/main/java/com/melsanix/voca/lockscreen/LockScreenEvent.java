/*
 * Marker interface for lock screen events that declares no methods.
 */
package com.melsanix.voca.lockscreen;

public interface LockScreenEvent {
}
