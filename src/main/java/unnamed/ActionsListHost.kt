/*
 * Gives a container default methods to set up a vertical actions list and to feed it items. Run
 * setupActionsRecyclerView before showing items; submitItems wraps the list in an Event for the
 * provider.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * container that can show actions
 */
internal interface ActionsListHost {

  fun setupActionsRecyclerView(
      actionsRecyclerView: RecyclerView,
      heldView: View,
      adapter: RecyclerView.Adapter<ItemAdapter.ViewHolder>
  ) {
    actionsRecyclerView.layoutManager =
        LinearLayoutManager(heldView.context, RecyclerView.VERTICAL, false)
    actionsRecyclerView.adapter = adapter
    actionsRecyclerView.addItemDecoration(
        ActionItemDividerDecoration(
            heldView.context
        )
    )

    heldView.resources
        .getDimensionPixelSize(ButtonResources.actionsListVerticalPadding)
        .let {
          actionsRecyclerView.setPadding(0, it, 0, it) // top, bottom
        }
    // Lets rows scroll into the top and bottom padding instead of being clipped by it.
    actionsRecyclerView.clipToPadding = false
  }

  fun submitItems(
      items: List<ExternalAppItems>,
      provider: ItemProvider<ExternalAppItems>
  ) {
    provider.setItems(Event(items))
  }
}
