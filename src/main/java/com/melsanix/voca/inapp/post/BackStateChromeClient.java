/*
 * On every page-load progress update, copies whether the WebView can go back into a Compose
 * MutableState, then passes the update on to the base client.
 */
package com.melsanix.voca.inapp.post;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.google.accompanist.web.AccompanistWebChromeClient;

public final class BackStateChromeClient extends AccompanistWebChromeClient {
    public final MutableState canGoBackState;

    public BackStateChromeClient(MutableState canGoBackState) {
        this.canGoBackState = canGoBackState;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // A null view counts as unable to go back.
        Boolean canGoBack = view != null ? view.canGoBack() : false;
        canGoBackState.setValue(canGoBack);
        super.onProgressChanged(view, newProgress);
    }
}
