/*
 * Declares the methods that JavaScript in a WebView page can call for the postcard flow. They
 * cover page-state notices, moving to the cash history or receive-postcard pages, sending a
 * postcard, reporting the send result and showing an alert.
 */
package com.melsanix.voca.inapp.post;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface PostcardBridge {
    @JavascriptInterface
    void notiPageState(@NotNull final String state);

    @JavascriptInterface
    void notiPageState(@NotNull final String state, final boolean finish);

    @JavascriptInterface
    void goToCashHistoryPage();

    @JavascriptInterface
    void goToReceivePostcardPage();

    @JavascriptInterface
    void sendToPostcard(final @NotNull String postcard_id, final int receiver, final @NotNull String phone, final @NotNull String secretKey);

    @JavascriptInterface
    void sendToPostcardResult();

    @JavascriptInterface
    void showAlertMessage(final @NotNull String value);
}
