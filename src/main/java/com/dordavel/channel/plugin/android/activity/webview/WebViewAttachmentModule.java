/*
 * Bridges a WebView file input and the system content picker. getIntentChooser stores the
 * WebView's callback and builds a GET_CONTENT intent limited to the accepted MIME types, and
 * handleResult later answers that callback with the picked URI or null. Only one callback is
 * pending at a time, and each is answered exactly once before it is dropped.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.annimon.stream.Stream;

public class WebViewAttachmentModule {
    @Nullable
    private ValueCallback<Uri[]> filePathCallback;

    private String[] getMimeTypesFromAcceptTypes(String[] acceptTypes) {
        String[] mimeTypes = Stream.of(acceptTypes)
                .map(v -> {
                     if(v.startsWith(".")) {
                         return MimeTypeMap
                                 .getSingleton()
                                 .getMimeTypeFromExtension(v.substring(1));
                     } else {
                         return v;
                     }
                })
                .filter(type -> type != null && !type.isEmpty())
                .toArray(String[]::new);

        return mimeTypes.length == 0
                ? new String[]{ "*/*" }
                : mimeTypes;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public Intent getIntentChooser(@NonNull ValueCallback<Uri[]> filePathCallback, @NonNull String[] acceptTypes) {
        // A still-pending callback is answered with null first, since the WebView waits for one
        // answer per request.
        if(this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }

        this.filePathCallback = filePathCallback;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, getMimeTypesFromAcceptTypes(acceptTypes));
    }

    public void handleResult(int requestCode, int resultCode, @Nullable Intent intent) {
        Uri uri = intent != null
                ? intent.getData()
                : null;

        if(filePathCallback != null) {
            // Anything but request 4000 with RESULT_OK and a data URI cancels the pending
            // selection with null; only the single URI from getData is passed on.
            if(requestCode == 4000 && resultCode == Activity.RESULT_OK && uri != null) {
                filePathCallback.onReceiveValue(new Uri[]{ uri });
            } else {
                filePathCallback.onReceiveValue(null);
            }

            filePathCallback = null;
        }
    }
}
