/*
 * A star image with an optional caption, configured by RatingBar. filled swaps between the filled
 * and empty drawables only when the value actually changes, and setting caption makes the caption
 * view visible with that text.
 */
package tv.periscope.android.ui.broadcast.survey.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.DrawableIds4
import unnamed.ViewIds3

class RatingStar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The view is looked up on first use rather than at construction time.
     */
    private val ratingStar: ImageView by lazy { findViewById<ImageView>(ViewIds3.starImage) }
    private val ratingCaption: TextView by lazy { findViewById<TextView>(ViewIds3.captionText) }

    var filled: Boolean = false
        set(isFilled) {
            if (field != isFilled) {
                if (isFilled) ratingStar.setBackgroundResource(DrawableIds4.filledStar)
                else ratingStar.setBackgroundResource(DrawableIds4.emptyStar)
                field = isFilled
            }
        }

    var caption: String = ""
        set(value) {
            ratingCaption.visibility = View.VISIBLE
            ratingCaption.text = value
            field = value
        }
}
