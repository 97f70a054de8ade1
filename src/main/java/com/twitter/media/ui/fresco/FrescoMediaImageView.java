/*
 * Builds a MediaImageView around a Fresco drawee view instead of the zoomable image view that
 * MediaImageView's layout constructor supplies. The shorter constructors chain down with null
 * attributes and style 0.
 */
package com.twitter.media.ui.fresco;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.twitter.media.ui.image.MediaImageView;

/**
 * The media image view whose image view is Fresco's drawee view.
 */
public class FrescoMediaImageView extends MediaImageView {

    public FrescoMediaImageView(Context context) {
        this(context, null);
    }

    public FrescoMediaImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrescoMediaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, new SimpleDraweeView(context));
    }
}
