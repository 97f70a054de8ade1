package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

/**
 * The base of the app's screens that show a web page: a toolbar over a web view. A subclass sets
 * its screen's options in configureGraph, fills the screen in onCreateContent (loadUrl, the
 * toolbar's title) and hears of each page's start and load in onPageLoadStarted and onPageLoaded;
 * it may set the web view's settings (configureWebSettings), take links itself (shouldOverrideUrl)
 * or give its own client (createWebViewClient, on BaseWebViewClient); back, and the toolbar's up,
 * leave the screen unless the subclass takes them.
 */
public class BaseWebViewActivity extends ActivityBase {

    private Toolbar toolbar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WebViewLayouts.webViewActivity);
        toolbar = findViewById(WebViewLayouts.toolbar);
        webView = findViewById(WebViewLayouts.webView);
        toolbar.setNavigationOnClickListener(view -> onBackNavigation());
        configureWebSettings(webView.getSettings());
        webView.setWebViewClient(createWebViewClient());
        Graph graph = configureGraph(savedInstanceState, new Graph.Builder()).build();
        onCreateContent(savedInstanceState, graph);
    }

    /** The screen's options; returns the builder unchanged by default. */
    public Graph.Builder configureGraph(Bundle savedInstanceState, Graph.Builder builder) {
        return builder;
    }

    /** Fills the screen once its views stand; does nothing by default. */
    public void onCreateContent(Bundle savedInstanceState, Graph graph) {
    }

    /** The web view's client; by default the base's, which tells this screen of its pages and links. */
    protected WebViewClient createWebViewClient() {
        return new BaseWebViewClient();
    }

    /** Sets the web view's settings; leaves them as they are by default. */
    protected void configureWebSettings(WebSettings settings) {
    }

    /** A page began to load; does nothing by default. */
    protected void onPageLoadStarted(WebView webView, String url) {
    }

    /** Whether the screen takes a link itself (true) or the web view loads it (false, the default). */
    protected boolean shouldOverrideUrl(WebView webView, Uri uri) {
        return false;
    }

    /** A page finished loading; does nothing by default. */
    protected void onPageLoaded(WebView webView, String url) {
    }

    /** The web view's history took an address (a new page, a reload, or an in-page step); does nothing by default. */
    protected void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    /** Whether back was taken; by default it is not, and the screen ends. */
    public boolean handleBack() {
        return false;
    }

    /** The toolbar's up: ends the screen by default. */
    protected void onBackNavigation() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!handleBack()) {
            super.onBackPressed();
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /** The screen's web view client: tells the screen of each page's start and load, and asks it of each link. */
    public class BaseWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            onPageLoadStarted(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            onPageLoaded(view, url);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            BaseWebViewActivity.this.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            return shouldOverrideUrlLoading(view, url.toString(), url);
        }

        /** Whether the client (handleUrl) or else the screen (shouldOverrideUrl) takes the link. */
        protected boolean shouldOverrideUrlLoading(WebView view, String urlString, Uri url) {
            return handleUrl(view, url.getScheme(), url) || shouldOverrideUrl(view, url);
        }

        /** Whether the client takes the link itself, before the screen is asked; it takes none by default. */
        protected boolean handleUrl(WebView webView, String scheme, Uri data) {
            return false;
        }

        /** Whether the URL is of the service's own hosts or their subdomains. */
        protected boolean isTwitterSubdomainUrl(String urlString) {
            return UriUtils.isTwitterUri(Uri.parse(urlString));
        }
    }
}
