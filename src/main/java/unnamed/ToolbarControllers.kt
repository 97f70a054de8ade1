package unnamed

import android.graphics.PorterDuff
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

/** Makes a screen's [ToolbarController] from the Toolbar in its layout. */
object ToolbarControllers {

    /** Sets the toolbar as the activity's action bar and hands it out as the screen's toolbar. */
    @JvmStatic
    fun create(activity: androidx.appcompat.app.AppCompatActivity, toolbar: Toolbar): ToolbarController {
        activity.setSupportActionBar(toolbar)
        return object : ToolbarController {
            override fun getView(): View = toolbar

            override fun setIconColor(color: Int) {
                toolbar.navigationIcon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                toolbar.overflowIcon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }

            override fun setCustomView(view: View, layoutParams: ActionBar.LayoutParams) {
                activity.supportActionBar?.let {
                    it.setDisplayShowCustomEnabled(true)
                    it.setCustomView(view, layoutParams)
                }
            }
        }
    }
}
