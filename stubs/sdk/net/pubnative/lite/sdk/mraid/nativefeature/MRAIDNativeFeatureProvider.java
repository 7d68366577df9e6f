// Stand-in for the Verve HyBid / PubNative SDK (net.pubnative:hybid.sdk, not served here) class of the same name.
package net.pubnative.lite.sdk.mraid.nativefeature;

import android.net.Uri;
import android.util.Log;

/**
 * HyBid's native features for rich-media ads; the code tells it when a saved picture has been
 * scanned into the media store.
 */
public final class MRAIDNativeFeatureProvider {
    private MRAIDNativeFeatureProvider() {
    }

    public static void b(Uri uri, String path) {
        Log.d("MRAIDNativeFeatureProvider", "Scanned " + path + " as " + uri);
    }
}
