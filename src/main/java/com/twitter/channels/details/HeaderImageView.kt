/*
 * Displays banner images in a SmartImageView locked to a 3:1 aspect ratio. Its default drawable is
 * a placeholder color resolved from the context. setBannerImage turns a URL into an image request
 * and passes false as the request's second argument.
 */
package com.twitter.channels.details

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import com.twitter.media.ui.image.SmartImageView
import unnamed.ColorRes
import unnamed.ColorResolver2
import unnamed.ImageRequest

/**
 * An image view for banner images.
 * The proportion being 3:1
 */
class HeaderImageView constructor(context: Context, attrs: AttributeSet?) : SmartImageView(context, attrs, 0) {

    init {
        aspectRatio = 3f
        val color = ColorResolver2.resolve(this.context, ColorRes.placeholder)

        defaultDrawable = ColorDrawable(color)
    }

    fun setBannerImage(url: String) {
        setImageRequest(ImageRequest.Builder(url), false)
    }

    companion object
}
