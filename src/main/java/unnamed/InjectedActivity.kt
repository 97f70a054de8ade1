package unnamed

import android.os.Bundle

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph

public open class InjectedActivity constructor() : BaseActivity(), ObjectGraphHolder, RequestCallback {

    private val objectGraph: ActivityGraphDelegate<InjectedActivity>

    init {
        // The delegate is given assertGraphCleared as its callback when the activity is
        // constructed.
        objectGraph = ActivityGraphDelegate({ assertGraphCleared() })
    }

    override fun getViewObjectGraph(): ViewObjectGraph {
        // super<ObjectGraphHolder> names which interface's default implementation this call
        // delegates to.
        return super<ObjectGraphHolder>.getViewObjectGraph()
    }

    override fun getRetainedObjectGraph(): RetainedObjectGraph {
        return super<ObjectGraphHolder>.getRetainedObjectGraph()
    }

    override fun onDismiss() {
        // Dismissal uses the inherited back handling, not the navigator-based onBackPressed
        // override below.
        super.onBackPressed()
    }

    public final override fun getGraphHolder(): ContentCallbackBase {
        return objectGraph
    }

    override fun getRetainedSubgraph(subgraphType: Class<*>): ComposeDependencyB {
        return super<RequestCallback>.getRetainedSubgraph(subgraphType)
    }

    override fun getNavigator(): NavigationGraph2 {
        return super<RequestCallback>.getNavigator()
    }

    override fun getRetainedScope(): CompletableAction {
        return super<ObjectGraphHolder>.getRetainedScope()
    }

    override fun resolveViewService(serviceType: Class<*>): ComposeDependencyB {
        return super<RequestCallback>.resolveViewService(serviceType)
    }

    protected fun assertGraphCleared() {
        // Fails if the view component is still set when the delegate runs this check.
        Assertions.assertTrue(getViewObjectGraph().getViewComponent() == null)
    }

    public final override fun finish() {
        // finish goes through the navigator's finisher. release calls the inherited finish
        // directly, so it does not loop back here.
        getNavigator().getActivityFinisher().finish()
    }

    override fun release() {
        super.finish()
    }

    public final override fun onBackPressed() {
        getNavigator().getNavigationController().goBack()
    }

    protected override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Attaches only after super.onCreate has run, passing on the saved-state bundle.
        objectGraph.attach(this, this, bundle)
    }

    override fun getActivityScope(): ViewLifecycle2 {
        return super<ObjectGraphHolder>.getActivityScope()
    }

    override fun isRetained(): Boolean {
        return super<ObjectGraphHolder>.isRetained()
    }
}
