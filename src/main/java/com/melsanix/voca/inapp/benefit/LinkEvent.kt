/*
 * Base event that carries a link. It is open so reward events can add reward details.
 */
package com.melsanix.voca.inapp.benefit

open class LinkEvent(val link: String) : BenefitEvent
