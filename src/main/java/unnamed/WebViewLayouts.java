package unnamed;

/**
 * Layout and view ids of the web view screens (BaseWebViewActivity), as R holds them.
 */
public final class WebViewLayouts {

    public static final int webViewActivity = R.layout.web_view_activity;
    public static final int toolbar = R.id.web_view_toolbar;
    public static final int webView = R.id.web_view;

    private WebViewLayouts() {
    }
}
