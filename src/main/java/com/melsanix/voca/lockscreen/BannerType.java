/*
 * Fixed set of three banner kinds, compared by identity as enum constants.
 */
package com.melsanix.voca.lockscreen;

public enum BannerType {
    Reward,
    Coupang,
    Banner;
}
