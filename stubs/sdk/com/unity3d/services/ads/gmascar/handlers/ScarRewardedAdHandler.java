// Stand-in for the Unity Ads (com.unity3d.ads:unity-ads, not served here) class of the same name.
package com.unity3d.services.ads.gmascar.handlers;

/**
 * Takes the events of one Google rewarded ad shown through Unity Ads; the code only hands it on and
 * keeps it.
 */
public class ScarRewardedAdHandler {
}
