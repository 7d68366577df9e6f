package com.melsanix.voca.inapp.benefit;

/**
 * Marker type. BenefitNavigationEffect acts only on NavigateEvent and LinkEvent instances.
 */
public interface BenefitEvent {
}
