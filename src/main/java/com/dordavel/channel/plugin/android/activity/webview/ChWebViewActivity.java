/*
 * Shows one URL from the launching intent in an in-app browser with a title bar, loading text,
 * progress bar and back, forward, refresh, share and more buttons. onCreate inflates the layout
 * and finds the views. It then configures and loads the WebView and wires the buttons through
 * WebViewClickListener, which calls back into the public click methods. The WebViewClient swaps
 * the title bar and loading indicator as pages start and finish and refreshes the navigation
 * buttons. The WebChromeClient feeds the progress bar and hands file-input requests to
 * WebViewAttachmentModule, whose result comes back through onActivityResult.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.safedk.android.utils.Logger;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.base.ChProgressBar;

public class ChWebViewActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    /**
     * Written into the loading text each time a page starts loading.
     */
    private String TEXT_PAGE_LOADING = "Loading...";

    private ChLinearLayout layoutWebViewTitle;
    private ChTextView textWebViewTitle;
    private ChTextView textWebViewUrl;
    private ChTextView textWebViewLoading;
    private ChImageView buttonWebViewBack;
    private ChImageView buttonWebViewPreviousPage;
    private ChImageView buttonWebViewNextPage;
    private ChImageView buttonWebViewRefresh;
    private ChImageView buttonWebViewShareUrl;
    private ChImageView buttonWebViewMore;
    private ChProgressBar progressBarWebView;

    /**
     * Null until initRes runs; canGoBack checks it so a back press before setup falls through to
     * the default back behaviour.
     */
    private WebView webView;
    /**
     * The URL from the "url" extra; share, copy and external browser all use it, and it is never
     * updated as the user navigates within the page.
     */
    private String url;

    /**
     * Holds the pending file-chooser callback between onShowFileChooser and onActivityResult.
     */
    private WebViewAttachmentModule attachmentModule;

    private void gotoExternalBrowser() {
        // Any exception from opening the browser is ignored, so the menu item then has no visible
        // effect.
        try {
            Executor.openExternalBrowser(this, url);
        } catch(Exception ignored) { }
    }

    private boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    @Initializer
    private void initRes() {
        layoutWebViewTitle = findViewById(R.id.ch_layoutWebViewTitle);
        textWebViewTitle = findViewById(R.id.ch_textWebViewTitle);
        textWebViewUrl = findViewById(R.id.ch_textWebViewUrl);
        textWebViewLoading = findViewById(R.id.ch_textWebViewLoading);

        buttonWebViewPreviousPage = findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
        buttonWebViewNextPage = findViewById(R.id.ch_layoutButtonWebViewNextPage);
        buttonWebViewRefresh = findViewById(R.id.ch_layoutButtonWebViewRefresh);
        buttonWebViewShareUrl = findViewById(R.id.ch_layoutButtonWebViewShareUrl);
        buttonWebViewBack = findViewById(R.id.ch_buttonWebViewBack);
        buttonWebViewMore = findViewById(R.id.ch_buttonWebViewMore);

        progressBarWebView = findViewById(R.id.ch_progressWebView);
        webView = findViewById(R.id.ch_webView);
    }

    public void onBackClick(View view) {
        this.finish();
    }

    public void onPreviousPageClick(View view) {
        // These three act on the WebView directly; setWebViewActionButtonState disables the back
        // and forward buttons when there is no history in that direction.
        webView.goBack();
    }

    public void onForwardClick(View view) {
        webView.goForward();
    }

    public void onRefreshClick(View view) {
        webView.reload();
    }

    public void onShareClick(View view) {
        shareUrl(url);
    }

    /**
     * Shows the popup anchored to the tapped view; item clicks come back to this activity in
     * onMenuItemClick.
     */
    public void onMoreClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_webview_popup, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    private void setClickListener() {
        // Each listener carries the index WebViewClickListener switches on; the more button is the
        // only one without a ButtonTouchHandler.
        buttonWebViewBack.setOnClickListener(new WebViewClickListener(this, 0));
        buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewPreviousPage.setOnClickListener(new WebViewClickListener(this, 1));
        buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewNextPage.setOnClickListener(new WebViewClickListener(this, 2));
        buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewRefresh.setOnClickListener(new WebViewClickListener(this, 3));
        buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewShareUrl.setOnClickListener(new WebViewClickListener(this, 4));
        buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewMore.setOnClickListener(new WebViewClickListener(this, 5));
    }

    private void setWebView(String url) {
        // Settings are applied before loadUrl, so the first page already loads with them.
        textWebViewUrl.setText(url);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        // Removes the "; wv" token that marks a WebView from the default user agent, so pages see
        // the agent without that marker.
        webSettings.setUserAgentString(
                webSettings.getUserAgentString().replace("; wv", ""));


        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            // Logs the call, then starts the activity for a result unless the intent is null.
            public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity activity, Intent intent, int requestCode) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");

                if (intent == null) {return;}

                activity.startActivityForResult(intent, requestCode);
            }

            public void onProgressChanged(WebView view, int newProgress) {
                progressBarWebView.setProgress(newProgress);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // Returning true tells the WebView the callback will be answered later; the attachment
            // module keeps it, and request code 4000 must match the code handleResult checks.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(
                        ChWebViewActivity.this,
                        attachmentModule.getIntentChooser(filePathCallback, fileChooserParams.getAcceptTypes()),
                        4000);

                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // Hides the loading text and progress bar, shows the page title and updates the back
            // and forward buttons, since history may have changed.
            public void onPageFinished(WebView view, String url) {
                setWebViewVisibility(false);
                textWebViewTitle.setText(view.getTitle());

                setWebViewActionButtonState();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setWebViewVisibility(true);
                textWebViewLoading.setText(TEXT_PAGE_LOADING);
            }

            // Only intent URIs are handled here; every other URL returns false, so the WebView
            // loads it itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(UriUtils.isIntentUri(url)) {
                    Intent intent = null;

                    try {
                        // Adding the browsable category and clearing the component and selector
                        // leave the system to resolve the target by the intent's action and data
                        // instead of an explicit component named in the URI.
                        intent = Intent.parseUri(url, 0)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setComponent(null);

                        intent.setSelector(null);

                        ChWebViewActivity.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(ChWebViewActivity.this, intent);

                        return true;
                    } catch(Exception ignored) {
                        // If parsing or starting fails, UriUtils.doFallBack decides the return
                        // value; intent is still null here when parseUri itself threw.
                        return UriUtils.doFallBack(ChWebViewActivity.this, intent);
                    }
                } else {
                    return false;
                }
            }
        });
    }

    private void setWebViewActionButtonState() {
        if(buttonWebViewPreviousPage != null) {
            // A usable direction gets the darkest text color; an unusable one gets the dark color
            // at 40% alpha and is made unclickable and disabled.
            buttonWebViewPreviousPage.setTint(
                    webView.canGoBack()
                            ? new ColorSpec.Semantic(R.color.ch_txt_black_darkest)
                            : new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.40d));
            buttonWebViewPreviousPage.setClickable(webView.canGoBack());
            buttonWebViewPreviousPage.setEnabled(webView.canGoBack());
        }

        if(buttonWebViewNextPage != null) {
            buttonWebViewNextPage.setTint(
                    webView.canGoForward()
                            ? new ColorSpec.Semantic(R.color.ch_txt_black_darkest)
                            : new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.40d));
            buttonWebViewNextPage.setClickable(webView.canGoForward());
            buttonWebViewNextPage.setEnabled(webView.canGoForward());
        }
    }

    /**
     * Loading and loaded views are exclusive: the loading text and progress bar show together
     * while the title bar hides, and the reverse.
     */
    private void setWebViewVisibility(boolean isLoading) {
        Views.setVisibility(textWebViewLoading, isLoading);
        Views.setVisibility(layoutWebViewTitle, !isLoading);
        Views.setVisibility(progressBarWebView, isLoading);
    }

    private void shareUrl(String shareUrl) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);

        // The system chooser titled "Share" lets the user pick the app that receives the URL as
        // plain text.
        ChWebViewActivity.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, Intent.createChooser(sendIntent, "Share"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the module itself checks the request code.
        attachmentModule.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and leaves the activity only when there is none.
        if(canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @Initializer
    public boolean onCreate() {
        init(R.layout.ch_plugin_activity_web_view);
        initRes();

        // Without a "url" extra, onCreate returns false and neither the WebView nor the click
        // listeners are set up.
        url = getIntent().getStringExtra("url");
        attachmentModule = new WebViewAttachmentModule();

        if(url != null) {
            setWebView(url);
            setClickListener();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both items return false; copying uses the launch URL, not the page currently shown.
        if(item.getItemId() == R.id.menuButtonExternalBrowser) {
            gotoExternalBrowser();
        } else if(item.getItemId() == R.id.menuButtonCopyLink) {
            ClipboardUtils.copyToClipBoard(url);
        }

        return false;
    }

    /**
     * Logs the call, then calls startActivity unless the intent is null, so a null intent is
     * skipped without error.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {return;}

        context.startActivity(intent);
    }
}
