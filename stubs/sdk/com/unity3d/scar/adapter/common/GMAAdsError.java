// Stand-in for the Unity Ads (com.unity3d.ads:unity-ads, not served here) class of the same name.
package com.unity3d.scar.adapter.common;

/**
 * An error of a Google ad shown through Unity Ads, with its description.
 */
public class GMAAdsError {
    private final String description;

    public GMAAdsError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
