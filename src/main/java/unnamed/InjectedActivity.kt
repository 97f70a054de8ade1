package unnamed

import com.twitter.app.common.inject.view.ViewObjectGraph

/**
 * The graph-hosting activity base, joined to [ActivityBase], which hosts the graph delegate (the retained and
 * view graphs) as this class did; its callers name [ActivityBase]. Back goes through the view graph's
 * navigator, which dismisses the screen through this activity (its [RequestCallback]) when it has no back
 * step of its own.
 */
public open class InjectedActivity constructor() : ActivityBase(), RequestCallback {

    override fun onViewObjectGraphCreated() {
        // The delegate runs assertGraphCleared once it has made the view graph.
        assertGraphCleared()
    }

    override fun onDismiss() {
        // Dismissal uses the inherited back handling, not the navigator-based onBackPressed
        // override below.
        super.onBackPressed()
    }

    fun getNavigator(): Navigator<*> {
        return ObjectGraphs.get(getViewObjectGraph<ViewObjectGraph>(), Navigator::class.java)
    }

    protected fun assertGraphCleared() {
        // Fails if the view component is still set when the delegate runs this check.
        Assertions.assertTrue(getViewObjectGraph<ViewObjectGraph>().getViewComponent() == null)
    }

    override fun release() {
        // The screen's finisher ends it here, with the inherited finish.
        super.finish()
    }

    public final override fun onBackPressed() {
        getNavigator().ensureFallback()
    }
}
