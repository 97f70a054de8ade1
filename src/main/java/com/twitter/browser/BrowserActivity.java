/*
 * Hosts an in-app browser by building a BrowserPresenter around the layout's WebView and progress
 * bar, then forwarding lifecycle, menu, back and session events to it. buildActivityState lets
 * BrowserPresenter configure the graph and sets the browser content layout, and initActivityState
 * looks up its views from that layout. initActivityState also reads the card data extra from the
 * launching intent, creates the presenter and calls its init with the saved state and intent. The
 * presenter field is assigned only in initActivityState, so every forwarding override relies on
 * that having run first.
 */
package com.twitter.browser;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import unnamed.ApplicationObjectGraph;
import unnamed.BaseSearchActivity;
import unnamed.BrowserHost;
import unnamed.BrowserLayouts;
import unnamed.BrowserNavigationDelegate;
import unnamed.BrowserPresenter;
import unnamed.BrowserUrlHandler;
import unnamed.BrowserViewIds;
import unnamed.BrowserWebViewClient;
import unnamed.CardData;
import unnamed.Graph;
import unnamed.NudgeRouter;
import unnamed.ProgressResIds;
import unnamed.ToolbarHost;
import unnamed.UserSession;

/**
 * The activity for the in-app browser.
 */
public class BrowserActivity extends BaseSearchActivity
    implements BrowserHost {

    /**
     * Assigned once in initActivityState; the overrides that forward to it use it without a null
     * check, so none of them may run before initialization.
     */
    private BrowserPresenter presenter;

    @Override
    public void closeBrowser() {
        // Finishes through the view graph's activity finisher instead of calling finish() on the
        // activity directly.
        getViewObjectGraph().getActivityFinisher().finish();
    }

    @Override
    public boolean clearAccountSwitch() {
        // Back handling is delegated to the presenter, and the method returns true
        // unconditionally.
        presenter.handleBack();
        return true;
    }

    @Override
    protected void onInvalidSession() {
        presenter.onSessionInvalidated();
    }

    @Override
    protected void onCleanup() {
        // The presenter is destroyed before the superclass cleanup runs.
        presenter.destroy();
        super.onCleanup();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // The superclass sees the item only when the presenter does not handle it.
        if (presenter.handleMenuItem(item)) {
            return true;
        }
        return super.onMenuItemSelected(item);
    }

    @Override
    public void initActivityState(Bundle savedInstanceState, Graph graph) {
        Intent intent = getIntent();
        // Null if the intent has no such extra; it is passed unchanged to BrowserWebViewClient.
        CardData cardData = intent.getParcelableExtra("browser_data_source");

        final WebView webView = (WebView) findViewById(BrowserViewIds.webView);
        ProgressBar progressBar = (ProgressBar) findViewById(ProgressResIds.progressBar);
        // The activity fills both arguments of the navigation delegate as well as the presenter's
        // host, and both boolean flags are passed as true.
        BrowserPresenter presenter = new BrowserPresenter(this,
                new BrowserNavigationDelegate(this, this),
                new BrowserWebViewClient(this, cardData, UserSession.get()),
                webView,
                progressBar,
                true,
                true,
                new BrowserUrlHandler(ApplicationObjectGraph.get().getUrlInterpreter()),
                NudgeRouter.getInstance(),
                getViewObjectGraph().getReleaseCompletable(),
                null);
        // Stored in the field before init is called, so the field is already set if anything
        // triggered during init calls back into this activity.
        this.presenter = presenter;

        // getIntent() returns the same intent the card data was read from above.
        presenter.init(savedInstanceState, this.getIntent());
    }

    @Override
    public Graph.Builder buildActivityState(Bundle savedInstanceState, Graph.Builder graphBuilder) {
        return BrowserPresenter.configureGraph(graphBuilder).setContentLayout(BrowserLayouts.activityBrowser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Same request as in the single-argument onCreate, made before super for the same reason.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.presenter.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state into the same outState after the superclass has written
        // its own.
        this.presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // Unlike onPause, the presenter is started before the superclass rather than after it.
        this.presenter.onStart();
        super.onStart();
    }

    @Override
    public boolean onCreateMenu(ToolbarHost toolbarHost, Menu menu) {
        super.onCreateMenu(toolbarHost, menu);
        this.presenter.onCreateMenu(toolbarHost, menu);
        // The superclass result is ignored; true is always returned.
        return true;
    }
}
