/*
 * Media scan completion listener that forwards each result to MRAIDNativeFeatureProvider.b,
 * passing the Uri first and the path second.
 */
package media.scan;

import android.media.MediaScannerConnection;
import android.net.Uri;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        MRAIDNativeFeatureProvider.b(uri, str);
    }
}
