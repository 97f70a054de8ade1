package unnamed

import android.app.Activity
import android.os.Bundle
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import java.util.UUID

class ActivityGraphDelegate<A>(
    viewObjectGraphCreatedAction: ViewObjectGraphCreatedAction = ViewObjectGraphCreatedAction.NOOP,
    private val globalActivityLifecycle: ActivityLifecycleEvents = GlobalActivityLifecycle.get()
) : BaseActivityGraphDelegate<A>(viewObjectGraphCreatedAction) where A : Activity, A : GraphActivity, A : ViewGraphActivity, A : KeyValueStore, A : RetainedGraphActivity {

    override fun configureRetainedGraph(
        builder: RetainedObjectGraph.Builder,
        savedInstanceState: Bundle?,
        activity: A
    ): RetainedObjectGraph.Builder {
        // A fresh id is made each time this runs. The same value goes into the activity's store
        // and the builder.
        val retainId = UUID.randomUUID()

        activity.putValue("retainer_id", retainId)

        return builder.withRetainId(retainId)
            .withSavedStateHandler(IntentArgs2(activity))
            .withSavedState(savedInstanceState)
            .withScopeConfig(
                ViewLifecycleBinder.bindRetained(
                    globalActivityLifecycle.retain(retainId),
                    isRetained = true
                )
            )
    }

    override fun configureViewGraph(
        builder: ViewObjectGraph.Builder,
        savedInstanceState: Bundle?,
        activity: A
    ): ViewObjectGraph.Builder {
        return builder.withActivity(activity)
                .withSavedState(savedInstanceState)
                .withScopeConfig(
                    ViewLifecycleBinder.bindRetained(
                        globalActivityLifecycle.forActivity(activity),
                        isRetained = false
                    )
                )
    }

    fun bindActivity(activity: A, retainer: KeyValueStore, savedInstanceState: Bundle?) {
        val destroyEvents = globalActivityLifecycle.forActivity(activity).onDestroy()
        val compositeDisposable = CompositeDisposable2()
        compositeDisposable.add(destroyEvents.subscribe(ActivityStateSubscriber(compositeDisposable, this)))
        createRetainedGraph(activity, retainer, savedInstanceState)
        createViewGraph(activity, savedInstanceState)
        getViewGraph().getContentViewProvider()?.let { activity.setContentView(it.view) }
    }

    class ActivityStateSubscriber<T>(
        private val compositeDisposable: CompositeDisposable2,
        private val owner: ActivityGraphDelegate<*>
    ) : ThrowingConsumer2<T> {
        override fun accept(t: T) {
            // Every event is assumed to be an ActivityLifecycleEvent. Any other type throws
            // ClassCastException.
            val lifecycleState = t as ActivityLifecycleEvent
            // The view graph is torn down before the retained graph.
            owner.destroyViewGraph()
            // The retained graph gets true only when the activity is finishing and not changing
            // configuration, so a rotation keeps it.
            owner.destroyRetainedGraph(lifecycleState.isFinishing() && !lifecycleState.getActivity().isChangingConfigurations)
            // Disposing after the first destroy event means this cleanup runs once.
            compositeDisposable.dispose()
        }
    }
}
