/*
 * Binds header list items to a view holder with a title and a subtitle. The item's title resource
 * decides how the subtitle is built. The binder inflates the header layout, sets the title, and
 * builds a count-based subtitle from plural resources. It hides the subtitle view when the chosen
 * case gives null.
 */
package unnamed

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class SpacesItemBinder : BaseItemBinder2<ListItem4.HeaderItem, SpacesItemBinder.SpacesItemViewHolder> {

    constructor() : super(ListItem4.HeaderItem::class.java)

    override fun bindItem(
        viewHolder: SpacesItemViewHolder,
        item: ListItem4.HeaderItem,
        releaseCompletable: ReleaseCompletable
    ) {
        // Stays null unless a subtitle is set, which tells the code below to hide the subtitle
        // view.
        var subtitleBinding: Unit? = null

        val context = viewHolder.itemView.context
        val resources = context.getResources()

        viewHolder.titleView.setText(item.getTitle())
        // A missing size counts as 0, so the plural strings still get a quantity.
        val count = item.getSize() ?: (0)

        // The title resource id picks the subtitle format. The no-subtitle title gives null, which
        // hides the view. An unknown title gives an empty string, which keeps the view visible but
        // blank.
        val subtitle = when (item.getTitle()) {
            StringIds.title_no_subtitle -> null
            StringIds.title_count_and_spots -> {
                // Joins the event count with the open-spots count, and treats missing open spots
                // as 0.
                val eventCount = resources.getQuantityString(PluralIds.events_count, count, count)

                val openSpotsCount = item.getOpenSpots() ?: 0
                val openSpotsString =
                    resources.getQuantityString(PluralIds.open_spots_count, openSpotsCount, openSpotsCount)
                resources.getString(StringIds.subtitle_count_and_spots, eventCount, openSpotsString)
            }
            StringIds.title_count_or_full -> {
                var finalSubtitle: CharSequence = resources.getQuantityString(PluralIds.highlighted_count, count, count)
                // update the sub title display for 0 openSpots
                if (item.getOpenSpots() != null && item.getOpenSpots() == 0) {
                    // A null open-spots value keeps the plain count. For 0, the count is wrapped
                    // in the no-open-spots string and passed to the span formatter with a color
                    // span and the {{}} delimiter.
                    val color = ContextCompat.getColor(context, ColorIds.no_open_spots_text)

                    finalSubtitle =
                        IconTextFormatter.applySpans(arrayOf(ForegroundColorSpan(color)),resources.getString(
                            StringIds.subtitle_no_open_spots,
                            finalSubtitle),
                                "{{}}")
                }
                finalSubtitle
            }
            StringIds.title_count -> {
                resources.getQuantityString(PluralIds.plain_count, count, count)
            }
            StringIds.title_loading_or_count -> {
                // While loading, the count is ignored and a loading label is shown.
                if (item.getIsLoading()) {
                    resources.getString(StringIds.subtitle_loading)
                } else {
                    resources.getString(StringIds.subtitle_count, count)
                }
            }
            StringIds.title_live -> {
                val liveSubtitle = resources.getQuantityString(PluralIds.live_count, count, count)
                // When open spots are known, the live count is joined with them; otherwise it is
                // wrapped in the plain live subtitle.
                if (item.getOpenSpots() != null) {
                    val openSpotsCount =
                        resources.getQuantityString(PluralIds.open_spots_count, item.getOpenSpots()!!, item.getOpenSpots())
                    resources.getString(StringIds.subtitle_count_and_spots, liveSubtitle, openSpotsCount)
                } else {
                    resources.getString(StringIds.subtitle_live, liveSubtitle)
                }
            }
            else -> ""
        }

        // Any non-null subtitle, even an empty one, makes the view visible and marks
        // subtitleBinding.
        subtitle?.let {
            viewHolder.subtitleView.setVisibility(View.VISIBLE)
            viewHolder.subtitleView.setText(it)
           subtitleBinding = Unit
        }
        if (subtitleBinding == null) {
            viewHolder.subtitleView.setVisibility(View.GONE)
        }
    }

    override fun createViewHolder(parent: ViewGroup): SpacesItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.header_item, parent, false)
        return SpacesItemViewHolder(itemView)
    }

    /**
     * Looks up the title and subtitle views once per holder, so binding reuses them.
     */
    class SpacesItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
            HeldViewHolder2 {
        val titleView: TextView = itemView.findViewById(ViewIds.text_title)
        val subtitleView: TextView = itemView.findViewById(ViewIds.text_subtitle)
        override fun getHeldView(): View {
            return itemView
        }
    }
}
