/*
 * Image host view that reports its load state through LoadStateView, answering isNotLoaded as the
 * negation of the inherited isLoaded check.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.LoadStateView;
import unnamed.ImageHostView;

public class GalleryDraweeView extends ImageHostView implements LoadStateView {
    public GalleryDraweeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GalleryDraweeView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    @Override
    public boolean isNotLoaded() {
        return !isLoaded();
    }
}
