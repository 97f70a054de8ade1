package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

fun findItemAdapter(view: RecyclerView) = getItemAdapter(view)

fun findRecyclerView(view: View) = findAncestorRecyclerView(view)

/**
 * Disposes the compositions of the compose views in the view tree of [view]. The children of
 * nested [RecyclerView]s are not visited.
 */
fun disposeComposeViews(view: View) = disposeComposeViewTree(view)

/**
 * Iterative depth-first walk over a deque, so a deep view tree does not grow the call stack.
 */
private fun disposeComposeViewTree(rootView: View) {
    val nodes = LinkedList<View>()
    nodes.add(rootView)

    while (!nodes.isEmpty()) {
        val node = nodes.pop()

        if (node is androidx.compose.ui.platform.AbstractComposeView) {
            node.e()
        }

        if (node is ViewGroup && node !is RecyclerView) {
            for (childPosition in 0 until node.childCount) {
                // Children are pushed to the front, so they are visited before the remaining
                // siblings, last child first.
                nodes.addFirst(node.getChildAt(childPosition))
            }
        }
    }
}

// Returns the item adapter of the view, unwrapping it from a provider if needed.
@Suppress("UNCHECKED_CAST")
private fun getItemAdapter(view: RecyclerView): ItemAdapter<Any>? {
    var adapter: RecyclerView.Adapter<*>? = view.adapter
    if (adapter is RecyclerAdapterProvider) {
        adapter = adapter.adapter
    }
    // Returns null when the adapter, after unwrapping, is not an ItemAdapter. The element type is
    // not checked.
    return adapter as? ItemAdapter<Any>
}

// Walks up the parents to the nearest RecyclerView, stopping at the content view.
private tailrec fun findAncestorRecyclerView(view: View): RecyclerView? {
    if (view is RecyclerView) return view
    if (view.id == android.R.id.content) return null
    // Returns null at the content view, or when the parent is not a View, such as at the root of
    // the hierarchy.
    val parent = view.parent as? View ?: return null
    return findAncestorRecyclerView(parent)
}
