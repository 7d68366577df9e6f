/*
 * Marker interface with no members, implemented by LockScreenActionKey.
 */
package com.melsanix.voca.lockscreen;

public interface ScreenAction {
}
