/*
 * Shows PsaModel items as a vertical list inside a BaseHolder. The adapter is built from the
 * provider, controller and completable. Construction makes the dialog cancelable, then attaches
 * the layout manager, adapter and padding.
 */
package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(layoutInflater: LayoutInflater,
                         controller: ItemController<PsaModel>,
                         provider: ItemProvider<PsaModel>,
                         dialogNavigationDelegate: DialogNavigationDelegate,
                         clickExtensions: Schedulers,
                         bceMetadataRegistry: TimeAlignment,
                         releaseCompletable: ReleaseCompletable
) : BaseHolder(layoutInflater, 0, clickExtensions, bceMetadataRegistry) {
    /**
     * Declared above init, so it is assigned before setUpRecyclerView attaches it.
     */
    private val adapter = ItemAdapter(provider, controller, releaseCompletable)

    init {
        dialogNavigationDelegate.setCancelable(true)
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(heldView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        val dimensionPixelSize = heldView.resources.getDimensionPixelSize(ButtonResources.b)
        recyclerView.setPadding(0, dimensionPixelSize, 0, dimensionPixelSize)
        // Lets items scroll into the top and bottom padding instead of being clipped there.
        recyclerView.clipToPadding = false
    }
}
