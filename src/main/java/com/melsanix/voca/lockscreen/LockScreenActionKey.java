/*
 * Four ScreenAction constants with no state. Since equals is not overridden, two keys are equal
 * only when they are the same instance.
 */
package com.melsanix.voca.lockscreen;

public final class LockScreenActionKey implements ScreenAction {
    public static final LockScreenActionKey none = new LockScreenActionKey();
    public static final LockScreenActionKey show = new LockScreenActionKey();
    public static final LockScreenActionKey hide = new LockScreenActionKey();
    public static final LockScreenActionKey reset = new LockScreenActionKey();
}
