/*
 * Supplies a RecyclerView with seven identical placeholder rows built from a thumbnail layout that
 * has some parts hidden, resized and given a plain background. Binding does nothing, so every row
 * keeps the state set at creation.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.periscope.android.ui.feed.adapters.ThumbnailHydraView

/**
 * Constructor.
 *
 * @param context A [Context] used to retrieve the layout inflater.
 */
class ThumbnailPlaceholderAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Rows carry no data, so there is nothing to bind per position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // no-op
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView itself attaches the row.
        val view = inflater.inflate(LayoutIds.a, parent, false)

        val thumbnailView = view.findViewById<ThumbnailHydraView>(ViewIds.v)
        val thumbnailFrame = view.findViewById<View>(ViewIds.e)
        val thumbnailFrameLayoutParams = thumbnailFrame.layoutParams
        // The frame's width is fixed from a dimension resource instead of the layout's own value.
        thumbnailFrameLayoutParams.width = parent.resources.getDimensionPixelOffset(DimenIds.T)
        thumbnailFrame.layoutParams = thumbnailFrameLayoutParams
        view.findViewById<View>(ViewIds.e).setBackgroundResource(DrawableIds4.h)

        view.findViewById<View>(ViewIds.m).visibility = View.GONE
        view.findViewById<View>(ViewIds.j).visibility = View.GONE
        view.findViewById<View>(ViewIds.t).visibility = View.GONE

        val divider = view.findViewById<View>(ViewIds.y)
        val dividerLayoutParams = divider.layoutParams
        // The divider gets half the resource height, for example 8 px becomes 4 px, with integer
        // division rounding down.
        dividerLayoutParams.height = parent.resources.getDimensionPixelOffset(DimenIds.c0) / 2
        divider.layoutParams = dividerLayoutParams
        divider.setBackgroundResource(DrawableIds4.h)

        // Clears the thumbnail view so the placeholder shows its reset state.
        thumbnailView.reset()

        return PlaceholderViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count is fixed and does not depend on any data.
        return 7
    }

    class PlaceholderViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object
}
