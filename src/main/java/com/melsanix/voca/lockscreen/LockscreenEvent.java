/*
 * Declares no members and serves only as a common type.
 */
package com.melsanix.voca.lockscreen;

public interface LockscreenEvent {
}
