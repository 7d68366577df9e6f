/*
 * Three selection states, with ordinals Default 0, Disabled 1 and Selected 2.
 */
package com.melsanix.voca.lockscreen;

public enum SelectionState {
    Default,
    Disabled,
    Selected;
}
