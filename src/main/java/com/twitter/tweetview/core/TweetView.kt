package com.twitter.tweetview.core

import android.content.Context
import android.util.AttributeSet
import unnamed.TouchInterceptLayout

/**
 * The view of a post in a layout: a container of the post's parts (header, text, media, inline
 * actions), laid out by their constraints, whose touches a listener may take first.
 */
open class TweetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TouchInterceptLayout(context, attrs, defStyleAttr)
