/*
 * Inflates list_container and wires its RecyclerView to the given adapter and layout manager once,
 * at construction. Each bind then calls close() on the adapter's item provider.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListContainerHolder(
	layoutInflater: LayoutInflater,
	layoutManager: RecyclerView.LayoutManager,
	private val adapter: ListItemAdapter,
) : BaseViewHolder(layoutInflater, R.layout.list_container) {

	private val recyclerView =
		(heldView.findViewById<View>(R.id.recycler_view) as RecyclerView).also {
			it.setAdapter(adapter)
			it.setLayoutManager(layoutManager)
		}

	override fun onBind() {
		adapter.itemProvider().close()
	}
}
