/*
 * A RecyclerView adapter that shows policy violations as rows. setItems replaces the held list and
 * redraws every row. onBindViewHolder fills in the title, the rich-text description, the status
 * icon and the divider. It also wires a click listener that opens the description's last URL
 * entity through the URL launcher. The view holder looks up its four views once for each inflated
 * row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

internal class ViolationAdapter(
    private val compositeRichTextProcessor: ImplicitTopicPromptData,
    private val resourceProvider: ResourceProvider,
    private val timelineUrlLauncher: TimelineUrlLauncher
) : RecyclerView.Adapter<ViolationAdapter.ViolationViewHolder>() {
    /**
     * The adapter owns this list. setItems copies elements into it, so later changes to the
     * caller's list do not show here.
     */
    private val items = mutableListOf<VerificationPolicyViolation>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViolationViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(ResourceIds30.LAYOUT_ROW, parent, false)
        return ViolationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViolationViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.title
        compositeRichTextProcessor.render(holder.descriptionView, item.description)
        val drawableResId =
            if (item.status == ComplianceState.OUT_OF_COMPLIANCE) {
                ActionStringIds.G0
            } else {
                ActionStringIds.X
            }
        holder.iconView.setImageDrawable(
            resourceProvider.getDrawable(drawableResId)
        )
        // The divider is hidden only on the last row: with three items, position 2 has none.
        holder.dividerView.isVisible = position != items.lastIndex

        // Tapping the row opens the last URL entity in the description; if there is none, the
        // row has no listener.
        holder.itemView.setOnClickListener(null)
        // The listener was cleared just above because recycled holders would otherwise keep the
        // previous row's URL action.
        item.description
            .bindUrlClickListener(
                holder.itemView
            )
    }

    private fun BaseEntityMap<*>.bindUrlClickListener(
        view: View
    ) {
        // Only URL entities among the map's keys count. The last one in key iteration order wins,
        // and when there are none no listener is set.
        entities.keys.filterIsInstance<RichTextUrlEntity>()
            .lastOrNull()
            ?.let { urlTextEntity ->
                view.setOnClickListener {
                    timelineUrlLauncher.launch(
                        urlTextEntity.url
                    )
                }
            }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<VerificationPolicyViolation>) {
        this.items.clear()
        this.items += items
        // Does a full refresh, since the whole list may have changed.
        notifyDataSetChanged()
    }

    internal class ViolationViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val iconView: ImageView = rootView.findViewById(R.id.violation_icon)
        val titleView: TextView = rootView.findViewById(R.id.violation_title)
        val descriptionView: TextView = rootView.findViewById(R.id.violation_description)
        val dividerView: View = rootView.findViewById(R.id.violation_divider)
    }
}
