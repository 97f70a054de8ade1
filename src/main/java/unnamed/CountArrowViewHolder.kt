package unnamed

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.twitter.ui.components.text.legacy.TypefacesTextView

/**
 * RecyclerView ViewHolder for a row with a count and an arrow.
 */
class CountArrowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), HeldViewHolder2 {

    /**
     * heldView is the same view the RecyclerView holder wraps.
     */
    override fun getHeldView(): View = itemView

    /**
     * The text view showing the count of this row.
     */
    val countView: TypefacesTextView = itemView.findViewById(R.id.count)

    /**
     * The arrow icon shown in this row.
     */
    val arrowIcon: ImageView = itemView.findViewById(R.id.arrow_icon)
}
