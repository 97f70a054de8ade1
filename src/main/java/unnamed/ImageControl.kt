package unnamed

import android.widget.ImageView

/**
 * Controls an image view: it is bound to the view, then shows it.
 */
interface ImageControl {
    fun show()

    fun bind(imageView: ImageView)
}
