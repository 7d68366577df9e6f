/*
 * Routes a button click to the matching ChWebViewActivity handler by the index fixed at
 * construction.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.view.View;

// 0: buttonWebViewBack
// 1: buttonWebViewPreviousPage
// 2: buttonWebViewNextPage
// 3: buttonWebViewRefresh
// 4: buttonWebViewShareUrl
// 5: buttonWebViewMore
public final class WebViewClickListener implements View.OnClickListener {
    public final ChWebViewActivity activity;
    /**
     * Fixed per listener, so each button needs its own instance.
     */
    public final int dispatchIndex;

    public WebViewClickListener(ChWebViewActivity activity, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 to 4 falls to the default branch and opens the more menu.
        switch (this.dispatchIndex) {
            case 0:
                activity.onBackClick(view);
                break;
            case 1:
                activity.onPreviousPageClick(view);
                break;
            case 2:
                activity.onForwardClick(view);
                break;
            case 3:
                activity.onRefreshClick(view);
                break;
            case 4:
                activity.onShareClick(view);
                break;
            default:
                activity.onMoreClick(view);
                break;
        }
    }
}
