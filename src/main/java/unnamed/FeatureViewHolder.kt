/*
 * Holds one RecyclerView row's icon, title and description views. Each is looked up by id once,
 * when the holder is created, so binding can reuse them.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val featureIconImageView: ImageView = view.findViewById<ImageView>(R.id.feature_icon_image_view)
    val featureTitleView: TextView = view.findViewById<TextView>(R.id.feature_title)
    val featureDescriptionView: TextView = view.findViewById<TextView>(R.id.feature_description)
}
