/*
 * Exposes post-box actions to page JavaScript by marking each method with @JavascriptInterface so
 * a WebView can call it. Each method forwards its arguments unchanged to the PostBoxActions given
 * at construction. WebView runs these calls on its own bridge thread, not the main thread. The two
 * notiPageState overloads differ only by the isReceivePostcard flag.
 */
package com.melsanix.voca.inapp.post

import android.webkit.JavascriptInterface

class PostBoxJsBridge(actions: PostBoxActions) : PostcardBridge {

    /**
     * Stored as a PostcardBridge, so PostBoxActions must implement that interface for this
     * assignment to compile.
     */
    private val delegate: PostcardBridge = actions

    @JavascriptInterface
    override fun notiPageState(pageType: String, isReceivePostcard: Boolean) {
        delegate.notiPageState(pageType, isReceivePostcard)
    }

    @JavascriptInterface
    override fun notiPageState(pageType: String) {
        delegate.notiPageState(pageType)
    }

    @JavascriptInterface
    override fun goToCashHistoryPage() {
        delegate.goToCashHistoryPage()
    }

    @JavascriptInterface
    override fun goToReceivePostcardPage() {
        delegate.goToReceivePostcardPage()
    }

    @JavascriptInterface
    override fun sendToPostcard(
        type: String,
        cash: Int,
        message: String,
        giftItem: String
    ) {
        delegate.sendToPostcard(type, cash, message, giftItem)
    }

    @JavascriptInterface
    override fun sendToPostcardResult() {
        delegate.sendToPostcardResult()
    }

    @JavascriptInterface
    override fun showAlertMessage(message: String) {
        delegate.showAlertMessage(message)
    }
}
