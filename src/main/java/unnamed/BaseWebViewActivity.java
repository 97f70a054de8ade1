package unnamed;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

/**
 * The base of the app's screens that show a web page: a toolbar over a web view. A subclass sets
 * its screen's options in configureGraph, fills the screen in onCreateContent (loadUrl, the
 * toolbar's title) and hears of each loaded page in onPageLoaded; back, and the toolbar's up,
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
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onPageLoaded(view, url);
            }
        });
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

    /** A page finished loading; does nothing by default. */
    protected void onPageLoaded(WebView webView, String url) {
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
}
