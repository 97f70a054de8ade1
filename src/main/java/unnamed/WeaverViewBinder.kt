package unnamed

import android.app.Activity
import android.view.View
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph

/**
 * The weaver's binder of a fragment's view, as its screen's view subgraph gives it ([ComposeDependencyA]): the view
 * model that the view tags ([TagKeys.viewModelClass]), made once in the screen's retained graph, bound by the
 * binding that the screen's view graph gives ([ViewBinder7]) until the view leaves its window. (The binder name
 * that the view also tags picked the binding from a generated map that is lost; a screen gives one.)
 */
class WeaverViewBinder(private val activity: Activity) {

    fun bind(view: View) {
        val host = activity as GraphHost
        val viewModelClass = view.getTagClass<Any>(TagKeys.viewModelClass) { "No view model class $it" } ?: return
        val viewModel = ObjectGraphs.get(host.getRetainedObjectGraph<RetainedObjectGraph>(), viewModelClass) as MapValue
        @Suppress("UNCHECKED_CAST")
        val viewBinder = ObjectGraphs.get(host.getViewObjectGraph<ViewObjectGraph>(), ViewBinder7::class.java) as ViewBinder7<View, MapValue>
        val binding = viewBinder.bind(view, viewModel)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) = binding.dispose()
        })
    }
}
