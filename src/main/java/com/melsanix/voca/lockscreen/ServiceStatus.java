/*
 * Two states of a service: started or stopped.
 */
package com.melsanix.voca.lockscreen;

public enum ServiceStatus {
    STARTED,
    STOPPED
}
