/*
 * A header layout that shows an author name and badge, an optional collaborator name with a
 * separator and badge, and a timestamp. Both constructors inflate the same layout into this view
 * and look up the child views, so every lateinit field is set before any setter can run. Text
 * setters skip work when the new value equals the current text; otherwise they update the text and
 * call forceLayout. Passing null hides the collaborator name (together with its separator) and
 * hides the timestamp, and a null drawable hides either badge.
 */
package com.twitter.tweetview.core.ui.tweetheader

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.TweetViewIds
import unnamed.TweetViewLayouts

class TweetCollabHeaderView : ConstraintLayout {

    /**
     * These are assigned only in the constructors. The inflated layout must contain each id with
     * the matching view type, or the casts there fail.
     */
    private lateinit var authorName: TextView
    private lateinit var authorBadge: ImageView
    private lateinit var nameSeparator: TextView
    private lateinit var collaboratorName: TextView
    private lateinit var collaboratorBadge: ImageView
    private lateinit var timestamp: TextView

    /**
     * True only when the resolved layout direction is RTL.
     */
    val isRtl: Boolean
        get() = layoutDirection == View.LAYOUT_DIRECTION_RTL

    constructor(context: Context) : super(context) {
        // Attaching to this view means the layout's children become children of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(TweetViewLayouts.tweet_collab_header, this, true)
        authorName = findViewById<View>(TweetViewIds.author_name) as TextView
        authorBadge = findViewById<View>(TweetViewIds.author_badge) as ImageView
        nameSeparator = findViewById<View>(TweetViewIds.name_separator) as TextView
        collaboratorName = findViewById<View>(TweetViewIds.collaborator_name) as TextView
        collaboratorBadge = findViewById<View>(TweetViewIds.collaborator_badge) as ImageView
        timestamp = findViewById<View>(TweetViewIds.timestamp) as TextView
    }

    /**
     * Performs the same inflation and lookups as the single-argument constructor, for inflation
     * from XML with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(TweetViewLayouts.tweet_collab_header, this, true)
        authorName = findViewById<View>(TweetViewIds.author_name) as TextView
        authorBadge = findViewById<View>(TweetViewIds.author_badge) as ImageView
        nameSeparator = findViewById<View>(TweetViewIds.name_separator) as TextView
        collaboratorName = findViewById<View>(TweetViewIds.collaborator_name) as TextView
        collaboratorBadge = findViewById<View>(TweetViewIds.collaborator_badge) as ImageView
        timestamp = findViewById<View>(TweetViewIds.timestamp) as TextView
    }

    fun setAuthorBadge(drawable: Drawable?) {
        // Visibility is set alongside the drawable, so a null drawable both clears the image and
        // collapses the badge with GONE.
        authorBadge.visibility = if (drawable != null) View.VISIBLE else View.GONE
        authorBadge.setImageDrawable(drawable)
    }

    fun setAuthorName(name: String?) {
        // The comparison uses equals against the TextView's CharSequence. A null name is not equal
        // to the empty text a TextView reports, so it is applied, yet unlike the collaborator name
        // it does not hide the view.
        if (name != authorName.text) {
            authorName.text = name
            authorName.forceLayout()
        }
    }

    fun setCollaboratorBadge(drawable: Drawable?) {
        collaboratorBadge.visibility = if (drawable != null) View.VISIBLE else View.GONE
        collaboratorBadge.setImageDrawable(drawable)
    }

    fun setCollaboratorName(name: String?) {
        // Visibility changes only when the text differs. For example, after "Bob", passing null
        // sets both the collaborator name and the separator to GONE and clears the text. Passing
        // "Bob" again changes nothing.
        if (name != collaboratorName.text) {
            collaboratorName.visibility = if (name != null) View.VISIBLE else View.GONE
            nameSeparator.visibility = if(name != null) View.VISIBLE else View.GONE
            collaboratorName.text = name
            collaboratorName.forceLayout()
            nameSeparator.forceLayout()
        }
    }

    /**
     * Delegates directly to the View implementation for accessibility text.
     */
    fun setContentDescription(description: String?) {
        super.setContentDescription(description)
    }

    fun setTimestamp(time: String?) {
        // A null time hides the timestamp. A later null call still differs from the empty text
        // left behind, so it repeats the same hide.
        if (time != timestamp.text) {
            timestamp.visibility = if (time == null) View.GONE else View.VISIBLE
            timestamp.text = time
            timestamp.forceLayout()
        }
    }

    /**
     * Applied on every call, with no equality check.
     */
    fun setTimestampColor(color: Int) {
        timestamp.setTextColor(color)
    }
}
