package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import io.reactivex.Observable
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject

/**
 * Holds an activity's object graphs: the retained graph (its arguments, state and release) and under it
 * the view graph (its content and lifecycle), each made from its builder as the subclass configures it and
 * seen under the screen's own graph interface where the screen has one; the graphs are dropped and their
 * release completes when the activity is destroyed for good.
 */
abstract class BaseActivityGraphDelegate<A>(
    private val viewObjectGraphCreatedAction: ViewObjectGraphCreatedAction
) : ContentCallbackBase where A : Activity, A : LifecycleOwner {

    private var retained = Retained()
    private var viewGraph: ViewObjectGraph? = null
    private val viewLifecycle = MutableViewLifecycle()
    private val destroyEvents = PublishSubject.create<ActivityLifecycleEvent>()

    protected abstract fun configureRetainedGraph(
        builder: RetainedObjectGraph.RetainedObjectGraphBuilder,
        savedInstanceState: Bundle?,
        activity: A
    ): RetainedObjectGraph.RetainedObjectGraphBuilder

    protected abstract fun configureViewGraph(
        builder: ViewObjectGraph.ViewObjectGraphBuilder,
        savedInstanceState: Bundle?,
        activity: A
    ): ViewObjectGraph.ViewObjectGraphBuilder

    /** The retained scope's lifecycle: it ends when the activity is destroyed for good. */
    protected fun retainedScope(): ViewLifecycle2 = retained.lifecycle

    /** The retained graph with its lifecycle and release: the activity hands it on to the one recreated after a configuration change. */
    class Retained internal constructor() {
        internal var graph: RetainedObjectGraph? = null
        internal val lifecycle = MutableViewLifecycle()
        internal val release: CompletableSubject = CompletableSubject.create()
    }

    /** What the activity keeps as its non-configuration instance. */
    fun retained(): Retained = retained

    /** The view scope's lifecycle: shown, focused, unfocused and hidden with the activity, destroyed with it. */
    protected fun viewScope(activity: A): ViewLifecycle2 {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> viewLifecycle.dispatch(ViewLifecycleEvent.ON_SHOW)
                Lifecycle.Event.ON_RESUME -> viewLifecycle.dispatch(ViewLifecycleEvent.ON_FOCUS)
                Lifecycle.Event.ON_PAUSE -> viewLifecycle.dispatch(ViewLifecycleEvent.ON_UNFOCUS)
                Lifecycle.Event.ON_STOP -> viewLifecycle.dispatch(ViewLifecycleEvent.ON_HIDE)
                Lifecycle.Event.ON_DESTROY -> {
                    viewLifecycle.dispatch(ViewLifecycleEvent.ON_DESTROY)
                    destroyEvents.onNext(object : ActivityLifecycleEvent() {
                        override val activity: Activity = activity
                    })
                }
                else -> Unit
            }
        })
        return viewLifecycle
    }

    /** The activity's destroy events. */
    protected fun destroyEvents(): Observable<ActivityLifecycleEvent> = destroyEvents

    fun createRetainedGraph(activity: A, savedInstanceState: Bundle?) {
        // An activity recreated after a configuration change takes over the graph of the one before it.
        (activity.lastNonConfigurationInstance as? Retained)?.takeIf { it.graph != null }?.let { retained = it; return }
        // The retained graph's parent holds what the host gives every screen's graphs: their release.
        val scope = ObjectGraphs.create(ObjectGraphBase::class.java, ReleaseCompletable(retained.release))
        val builder = ObjectGraphs.builder(RetainedObjectGraph.RetainedObjectGraphBuilder::class.java, scope)
        retained.graph = screenGraph(activity, configureRetainedGraph(builder, savedInstanceState, activity).build(), "Retained")
    }

    fun createViewGraph(activity: A, savedInstanceState: Bundle?) {
        val builder = getRetainedObjectGraph<RetainedObjectGraph>().viewObjectGraphBuilder()
        val retained = getRetainedObjectGraph<RetainedObjectGraph>().javaClass.interfaces[0]
        viewGraph = screenGraph(activity, configureViewGraph(builder, savedInstanceState, activity).build(), "View", retained)
        viewObjectGraphCreatedAction.onViewObjectGraphCreated()
    }

    fun getViewGraph(): ViewObjectGraph = checkNotNull(viewGraph) { "The view graph is not made or is released" }

    /** What the view graph gives of type, where one of its modules (or its retained graph's) provides it. */
    fun <T> getContent(type: Class<T>): T? = viewGraph?.takeIf { ObjectGraphs.provides(it, type) }?.let { ObjectGraphs.get(it, type) }

    fun destroyViewGraph() {
        viewLifecycle.complete()
        viewGraph = null
    }

    fun destroyRetainedGraph(release: Boolean) {
        if (release) {
            retained.lifecycle.dispatch(ViewLifecycleEvent.ON_DESTROY)
            retained.lifecycle.complete()
            retained.release.onComplete()
            retained.graph = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <VG : ViewObjectGraph> getViewObjectGraph(): VG = getViewGraph() as VG

    @Suppress("UNCHECKED_CAST")
    override fun <RG : RetainedObjectGraph> getRetainedObjectGraph(): RG =
        checkNotNull(retained.graph) { "The retained graph is not made or is released" } as RG

    override fun <RSG : ComposeDependencyB> getRetainedSubgraph(subgraphClass: Class<RSG>): RSG =
        ObjectGraphs.subgraph(getRetainedObjectGraph<RetainedObjectGraph>(), subgraphClass)

    /** The screen's view graph as its navigation part: the view graphs join it, and hold the activity that it finishes. */
    override fun getRootGraph(): NavigationGraph2 = ObjectGraphs.subgraph(getViewGraph(), NavigationGraph2::class.java)

    override fun <VSG : ComposeDependencyB> getViewSubgraph(subgraphClass: Class<VSG>): VSG =
        ObjectGraphs.subgraph(getViewGraph(), subgraphClass)

    override val isRetained: Boolean
        get() = true

    private companion object {
        /**
         * The graph under the screen's own interface of kind (Retained, View), where one stands: named after the
         * activity (with or without "Activity", as ...ObjectGraph or ...Graph) in its package, its di, di.retained,
         * di.view, di.user.retained, di.user.view or navigation package or those of the packages above it, or nested in the
         * screen's retained graph.
         */
        @Suppress("UNCHECKED_CAST")
        fun <G : Any> screenGraph(activity: Activity, graph: G, kind: String, outer: Class<*>? = null): G {
            val base = graph.javaClass.interfaces[0]
            val name = activity.javaClass.simpleName
            val names = listOf(name, name.removeSuffix("Activity")).distinct()
                .flatMap { listOf("$it${kind}ObjectGraph", "$it${kind}Graph") }
            val candidates = outer?.declaredClasses.orEmpty().filter { it.simpleName in names }.toMutableList()
            var pkg: String? = activity.javaClass.getPackage()?.name
            while (pkg != null) {
                for (sub in listOf("", ".di", ".di.retained", ".di.view", ".di.user.retained", ".di.user.view", ".navigation")) {
                    names.mapNotNullTo(candidates) { find("$pkg$sub.$it", activity.classLoader) }
                }
                pkg = pkg.substringBeforeLast('.', "").ifEmpty { null }
            }
            val found = candidates.firstOrNull { it.isInterface && base.isAssignableFrom(it) } ?: return graph
            return ObjectGraphs.subgraph(graph, found as Class<G>)
        }

        fun find(name: String, loader: ClassLoader): Class<*>? = try {
            Class.forName(name, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
