/*
 * Shows one swatch for each ColorPalette value in a RecyclerView. Each item's layered image is
 * tinted with its palette color, and the selected value gets a white selection layer. A click
 * passes the tapped value to clickListener, but the adapter never changes selectedColor itself, so
 * the caller must set it and rebind the items.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.graphics.drawable.LayerDrawable

class ColorPickerAdapter(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    val clickListener: Transformer3<ColorPalette, UnitValue>
) :
    RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>() {

    private val colors = ColorPalette.values()

    /**
     * Compared by identity in onBindViewHolder, so a new value only shows once the affected items
     * are bound again.
     */
    var selectedColor = ColorPalette.WHITE

    public override fun onBindViewHolder(holder: ColorViewHolder, i: Int) {
        val colorState = colors[i]
        val colorInt = getCompatColor(context, colorState.color)
        // Expects the color_picker layout's drawable to be a LayerDrawable with color_layer and
        // selection_layer, or the cast and tinting fail.
        val drawable = holder.imageView.getDrawable() as LayerDrawable
        DrawableTints.setTint(drawable.findDrawableByLayerId(R.id.color_layer), colorInt)
        DrawableTints.setTint(
            drawable.findDrawableByLayerId(R.id.selection_layer),
            (if ((selectedColor === colorState)) Color.WHITE else Color.TRANSPARENT)
        )
        holder.imageView.setOnClickListener { clickListener.invoke(colorState) }
        holder.imageView.setContentDescription(context.getString(colorState.a11yText))
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = layoutInflater.inflate(R.layout.color_picker, parent, false)
        return ColorViewHolder(view)
    }

    fun indexOfColor(colorState: ColorPalette): Int {
        // Positions match adapter positions because items come from the same colors array in the
        // same order.
        return ArrayUtils3.indexOf(colors, colorState)
    }

    public override fun getItemCount(): Int {
        return colors.size
    }

    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated root view must itself be an ImageView for this cast to hold.
         */
        val imageView: ImageView = itemView as ImageView
    }
}
