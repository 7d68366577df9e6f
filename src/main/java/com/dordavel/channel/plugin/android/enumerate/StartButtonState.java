/*
 * Lists the three states a start button can be shown in.
 */
package com.dordavel.channel.plugin.android.enumerate;

public enum StartButtonState {
  ENABLED, DIMMED, DISABLED;
}
