/*
 * Binds bucket header rows, choosing an icon and a title string from the row's search tab type. A
 * "more" link is shown only when the row has preview text, and clicking it passes the row to the
 * supplied click action. Each view holder inflates the header layout and looks up its three views
 * once.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * Adapter for binding header rows.
 * These rows define groups/buckets, such as 'People' and 'Groups'.
 *
 * See [InboxRow.HeaderRow.BucketHeaderRow].
 */
class TimelineHeaderAdapter(private val res: Resources, private val clickAction: Transformer3<in InboxRow.HeaderRow.BucketHeaderRow, UnitValue>) : BaseItemBinder2<InboxRow.HeaderRow.BucketHeaderRow, TimelineHeaderAdapter.HeaderViewHolder>(
        InboxRow.HeaderRow.BucketHeaderRow::class.java) {

    public override fun bindViewHolder(viewHolder: HeaderViewHolder, item: InboxRow.HeaderRow.BucketHeaderRow, releaseCompletable: CompletableAction) {
        // Each tab maps to one icon and one title. All has no header, so binding it throws
        // IllegalArgumentException. Because the when is used as an expression, it must cover every
        // tab.
        when (item.type) {
            SearchTab.People -> {
                viewHolder.iconView.setImageResource(ActionStringIds.ic_people)
                viewHolder.titleView.setText(res.getString(SearchHeaderStrings.people_header))
            }
            SearchTab.Groups -> {
                viewHolder.iconView.setImageResource(ActionStringIds.ic_groups)
                viewHolder.titleView.setText(res.getString(SearchHeaderStrings.groups_header))
            }
            SearchTab.Messages -> {
                viewHolder.iconView.setImageResource(ActionStringIds.ic_messages)
                viewHolder.titleView.setText(res.getString(SearchHeaderStrings.messages_header))
            }
            SearchTab.All -> throw IllegalArgumentException("'All' is not a valid header type")
        }.exhaustive()

        // Visibility 0 is VISIBLE and 8 is GONE, so rows without preview text take up no space for
        // the link. The listener is set again on each visible bind, so a recycled holder reports
        // its current item.
        if (item.previewText) {
            viewHolder.moreLinkView.setVisibility(0)
            viewHolder.moreLinkView.setOnClickListener { clickAction.invoke(item) }
        } else {
            viewHolder.moreLinkView.setVisibility(8)
        }
    }

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(parent)
    }

    class HeaderViewHolder(parent: ViewGroup) : BaseViewHolder2(LayoutInflater.from(parent.context).inflate(
            LayoutIds23.header_row, parent, false)) {
        /**
         * The views are found once per holder and then reused on every bind.
         */
        val iconView: ImageView = heldView.findViewById(IconsViewIds.header_icon)
        val titleView: TextView = heldView.findViewById(IconsViewIds.header_title)
        val moreLinkView: TextView = heldView.findViewById(IconsViewIds.header_more_link)
    }
}
