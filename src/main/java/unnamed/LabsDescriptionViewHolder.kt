/*
 * Binds a labs description item by copying its description text into the TextView that was looked
 * up once at construction.
 */
package unnamed

import android.view.View
import android.widget.TextView

public class LabsDescriptionViewHolder(itemView: View) : ItemViewHolder<LabsItem.Description>(itemView) {
    private val descriptionView: TextView = itemView.findViewById(R.id.labs_description)

    public override fun bind(item: LabsItem.Description) {
        this.descriptionView.text = item.description
    }
}
