/*
 * View holder for the list item content layout that configures itself entirely at construction. It
 * pushes the group's options into the bind calls, applies the flag only when it is set, enables
 * navigation and attaches the given adapter to the inner recycler view.
 */
package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

class ListItemViewHolder(
    layoutInflater: LayoutInflater,
    options: ItemGroup,
    navigationDelegate: PlayerControls2,
    adapter: ItemListAdapter
) : BaseViewHolder(layoutInflater, ListItemLayouts.content), ItemHost {

    /**
     * Declared before init, so it is already set when the init block runs.
     */
    private val binding: ComposeResult = ComposeResult.fromView(heldView)

    init {
        bindUndoTweetPeriod(options.undoTweetPeriod)
        bindUserIdentifier(options.userIdentifier)
        bindNumberOfTweets(options.numberOfTweets)
        bindReferringPage(options.referringPage)

        if (options.flag) {
            applyFlag()
        }
        navigationDelegate.setEnabled(true)
        heldView.findViewById<RecyclerView>(ListItemViewIds.recyclerView).adapter = adapter
    }

    override val binder: ComposeResult
        get() = binding
}
