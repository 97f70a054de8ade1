/*
 * A settings row inflated from its layout that exposes its child views for callers to configure.
 * At construction it applies XML attributes once: label text and color, whether the divider shows,
 * and the icon drawable.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import com.twitter.ui.components.text.legacy.TypefacesTextView

class SettingRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val root = LayoutInflater.from(context).inflate(LayoutIds16.room_settings_row, this)

    val icon = root.findViewById<ImageView>(RoomIds.room_settings_row_icon)
    val label = root.findViewById<TypefacesTextView>(RoomIds.room_settings_row_label)
    val divider = root.findViewById<View>(RoomIds.room_settings_row_divider)
    val container = root.findViewById<View>(RoomIds.room_settings_row_container)
    val checkbox = root.findViewById<AppCompatCheckBox>(RoomIds.room_settings_row_checkbox)
    val verticalDivider = root.findViewById<View>(RoomIds.vertical_divider)

    init {
        // No default style attribute or resource is passed here, so the defStyle given to the
        // constructor does not affect these values.
        val attrs = context.obtainStyledAttributes(attrs, AttrIds3.layoutAttrs, 0, 0)
        label.text = attrs.getString(AttrIds3.sizeTwo)
        val color = attrs.getInteger(AttrIds3.sizeThree, ColorIds2.default_label_color)
        label.setTextColor(color)
        // The divider shows unless the attribute is explicitly false.
        val hasDivider = attrs.getBoolean(AttrIds3.sizeOne, true)
        divider.visibility = if (hasDivider) VISIBLE else GONE
        val drawable = attrs.getDrawable(AttrIds3.sizeZero)
        icon.setImageDrawable(drawable)

        // Must follow every read, because the typed array cannot be used once recycled.
        attrs.recycle()
    }
}
