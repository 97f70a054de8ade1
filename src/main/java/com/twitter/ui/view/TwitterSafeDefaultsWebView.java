/*
 * A WebView that, on construction, turns off form data saving, file and content URI access and
 * JavaScript, and appends a token to the user agent. The three overridden load methods re-check
 * the four file and content access settings before loading. If any has been re-enabled they throw
 * IllegalStateException, unless setThrowExceptionOnLoadUrlWithFileAccess turned throwing off.
 */
package com.twitter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

import unnamed.UserAgentProvider;
import unnamed.WebViewDefaults;

/**
 * Configures WebSettings with options for enhanced security (disables features most WebViews don't
 * use).
 */
public class TwitterSafeDefaultsWebView extends WebView {
    /**
     * Defaults to true, so a load fails at once after any checked setting is turned back on.
     */
    private boolean throwOnFileAccess = true;

    public TwitterSafeDefaultsWebView(Context context) {
        this(context, null);
    }

    public TwitterSafeDefaultsWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public TwitterSafeDefaultsWebView(Context context, AttributeSet attrs, int defStyle) {
        // The shorter constructors funnel here and then to the four-argument one, so the settings
        // are applied whichever constructor is used.
        this(context, attrs, defStyle, WebViewDefaults.DEFAULT_STYLE_RES);
    }

    public TwitterSafeDefaultsWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        WebSettings webSettings = getSettings();
        // Both steps run once, at construction; later changes to the access settings are caught
        // only by checkSettings at load time.
        applySafeSettings(webSettings);
        appendUserAgent(webSettings);
    }

    private static void applySafeSettings(WebSettings webSettings) {
        webSettings.setSaveFormData(false);

        // disables access to content:// and file:// URIs
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setJavaScriptEnabled(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setSupportMultipleWindows(true);
    }

    private static void appendUserAgent(WebSettings settings) {
        // Keeps the platform's default agent and appends a space and the provider's value.
        StringBuilder userAgent = new StringBuilder(settings.getUserAgentString());
        userAgent.append(' ').append(UserAgentProvider.get());
        settings.setUserAgentString(userAgent.toString());
    }

    private void checkSettings() {
        WebSettings webSettings = getSettings();
        // Only the four access flags are checked; re-enabling JavaScript or form saving does not
        // throw.
        if (throwOnFileAccess
            && (webSettings.getAllowFileAccess()
                || webSettings.getAllowFileAccessFromFileURLs()
                || webSettings.getAllowContentAccess()
                || webSettings.getAllowUniversalAccessFromFileURLs())) {
            throw new IllegalStateException("The specified web settings are not allowed");
        }
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                                    String historyUrl) {
        // The check runs before the super call, so a disallowed setting stops the load from
        // starting.
        checkSettings();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        checkSettings();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        checkSettings();
        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Sets whether loading content while file or content access is enabled should cause an
     * exception or not. By default an exception is thrown.
     * @param isEnabled whether it should throw an exception or not.
     */
    public void setThrowExceptionOnLoadUrlWithFileAccess(boolean isEnabled) {
        throwOnFileAccess = isEnabled;
    }
}
