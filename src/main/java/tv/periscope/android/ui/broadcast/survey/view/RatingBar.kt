/*
 * A row of five RatingStar children, inflated in init, evenly spaced, and each setting the rating
 * to its own number when clicked. Setting rating fills the stars below the new value and reports
 * the change through the two callbacks.
 */
package tv.periscope.android.ui.broadcast.survey.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.LayoutIds19
import unnamed.StringRes2

class RatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var onInitialRating: (Int) -> Unit = {}
    var onRatingChanged: (Int) -> Unit = {}

    var rating: Int = DEFAULT_RATING
        set(newRating) {
            // A rating of 0 clears every star; a value outside 0..5 throws
            // IllegalArgumentException before anything changes.
            require(newRating in 0..NUMBER_OF_STARS) { "Invalid rating." }
            for (starIndex in 0 until NUMBER_OF_STARS) {
                (getChildAt(starIndex) as RatingStar).filled = starIndex < newRating
            }
            val oldRating = field
            field = newRating
            // For example, going from 0 to 3 sends 3 to both callbacks, going from 3 to 5 sends 5
            // only to onRatingChanged, and going from 5 to 0 calls neither.
            if (oldRating == DEFAULT_RATING) {
                onInitialRating(newRating)
            }
            if (rating != DEFAULT_RATING) {
                onRatingChanged(newRating)
            }
        }

    init {
        for (starNumber in 1..NUMBER_OF_STARS) {
            LayoutInflater.from(context).inflate(LayoutIds19.ratingStar, this)
            // Inflating with this as the root appends the star, so the newest star is always the
            // last child.
            val ratingStar = getChildAt(childCount - 1) as RatingStar
            when (starNumber) {
                1 -> ratingStar.caption = context.getString(StringRes2.worstRatingCaption)
                NUMBER_OF_STARS -> ratingStar.caption = context.getString(StringRes2.bestRatingCaption)
            }

            ratingStar.setOnClickListener { rating = starNumber }

            // Set the width to 0dp and weight to 1 so stars will
            // use the full width of the RatingBar and be evenly spaced.
            val layoutParams = ratingStar.layoutParams as LayoutParams
            layoutParams.width = 0
            layoutParams.weight = 1.0f
        }
    }

    companion object {
        private const val DEFAULT_RATING = 0
        private const val NUMBER_OF_STARS = 5
    }
}
