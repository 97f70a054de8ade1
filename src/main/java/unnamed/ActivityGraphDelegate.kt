package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

class ActivityGraphDelegate<A>(
    viewObjectGraphCreatedAction: ViewObjectGraphCreatedAction = ViewObjectGraphCreatedAction.NOOP
) : BaseActivityGraphDelegate<A>(viewObjectGraphCreatedAction) where A : Activity, A : LifecycleOwner {

    override fun configureRetainedGraph(
        builder: RetainedObjectGraph.RetainedObjectGraphBuilder,
        savedInstanceState: Bundle?,
        activity: A
    ): RetainedObjectGraph.RetainedObjectGraphBuilder {
        // A fresh id is made each time this runs.
        val retainId = UUID.randomUUID()

        return builder.uuid(retainId)
            .intentArgs(IntentArgs2(activity))
            .savedState(savedInstanceState)
            .viewLifecycle(retainedScope())
    }

    override fun configureViewGraph(
        builder: ViewObjectGraph.ViewObjectGraphBuilder,
        savedInstanceState: Bundle?,
        activity: A
    ): ViewObjectGraph.ViewObjectGraphBuilder {
        return builder.activity(activity)
                .savedState(savedInstanceState)
                .viewLifecycle(viewScope(activity))
    }

    fun bindActivity(activity: A, savedInstanceState: Bundle?) {
        val destroyEvents = destroyEvents()
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(destroyEvents.subscribe(ActivityStateSubscriber(compositeDisposable, this)))
        createRetainedGraph(activity, savedInstanceState)
        createViewGraph(activity, savedInstanceState)
        val contentView = getContent(ItemHost::class.java)?.binder?.view
        contentView?.let { activity.setContentView(it) }
        // The view model that the graph names (its AuthSettingsHolder), else the one that the content view's layout
        // tags (TagKeys.VIEW_MODEL, as the weaver's ViewTreeBinder reads a view's tags where no component names one), is
        // made once in the retained graph and bound to the view delegate that the graph's binder makes on the content
        // view, until this activity is destroyed (a recreated one binds its own view).
        val viewModelClass = getContent(AuthSettingsHolder::class.java)?.viewModelKey?.viewModelClass
            ?: contentView?.getTagClass<Any>(TagKeys.VIEW_MODEL) {
                "Provided R.id.viewModel `$it` doesn't match an existing class in the classpath."
            }
        // A binder for which no view model is named is left unmade.
        val viewBinder = viewModelClass?.let { getContent(ViewBinder7::class.java) }
        if (contentView != null && viewModelClass != null && viewBinder != null) {
            val retainedGraph = getRetainedObjectGraph<RetainedObjectGraph>()
            val viewModel = ObjectGraphs.get(retainedGraph, viewModelClass) as MapValue
            @Suppress("UNCHECKED_CAST")
            val binding = (viewBinder as ViewBinder7<View, MapValue>).bind(contentView, viewModel)
            compositeDisposable.add(binding)
        }
        // The screens built on a fragment show the one that the graph makes.
        val fragment = getContent(Fragment::class.java)
        if (fragment != null && activity is FragmentActivity && savedInstanceState == null) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }

    class ActivityStateSubscriber<T>(
        private val compositeDisposable: CompositeDisposable,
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
            owner.destroyRetainedGraph(lifecycleState.activity.isFinishing && !lifecycleState.activity.isChangingConfigurations)
            // Disposing after the first destroy event means this cleanup runs once.
            compositeDisposable.dispose()
        }
    }
}
