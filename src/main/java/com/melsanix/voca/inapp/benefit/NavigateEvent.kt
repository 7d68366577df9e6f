/*
 * Event telling the UI to go to the given destination string.
 */
package com.melsanix.voca.inapp.benefit

class NavigateEvent(val nav: String) : BenefitEvent
