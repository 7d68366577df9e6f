// Stand-in for the Unity Ads (com.unity3d.ads:unity-ads, not served here) interface of the same name.
package com.unity3d.scar.adapter.common;

/**
 * Told when a Google ad shown through Unity Ads fails.
 */
public interface IAdsErrorHandler {
    void handleError(GMAAdsError error);
}
