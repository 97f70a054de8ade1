/*
 * Shows one of two label texts and colours, read once from XML attributes, and swaps between them
 * when setFollowState is called.
 */
package com.twitter.explore.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.twitter.ui.components.text.legacy.TypefacesTextView
import unnamed.ColorResolver2
import unnamed.Styleable

/**
 * Custom TextView which allows for stateful text.
 */
class TopicFollowTextView : TypefacesTextView {

    /**
     * The two strings are null when their attribute is not set, and all four values are fixed once
     * the constructor finishes.
     */
    private val followText: String?
    private val unfollowText: String?

    private val followTextColor: ColorStateList?
    private val unfollowTextColor: ColorStateList?

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The two-argument constructor passes 0 here, so only the layout attributes and the theme
        // supply these values.
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.TopicFollowTextView, defStyleAttr, 0)
        try {
            followText = typedArray.getString(Styleable.TopicFollowTextView_followText)
            followTextColor = ColorResolver2.c(context, Styleable.TopicFollowTextView_followTextColor, typedArray)
            unfollowText = typedArray.getString(Styleable.TopicFollowTextView_unfollowText)
            unfollowTextColor = ColorResolver2.c(context, Styleable.TopicFollowTextView_unfollowTextColor, typedArray)
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws, so nothing may
            // read from it after this point.
            typedArray.recycle()
        }
    }

    /**
     * Takes in a boolean. True if the user is following the topic, false if not.
     */
    fun setFollowState(isFollowState: Boolean) {
        // The constructors never apply these values, so the view shows them only after the first
        // call here.
        if (isFollowState) {
            text = followText
            setTextColor(followTextColor)
        } else {
            text = unfollowText
            setTextColor(unfollowTextColor)
        }
    }

}
