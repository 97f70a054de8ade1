/*
 * FillCropFrameLayout that also acts as AutoPlayable, holding an ItemViewHost given through
 * setAutoplayableItem.
 */
package com.twitter.moments.ui;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.FillCropFrameLayout;
import unnamed.ItemViewHost;
import unnamed.AutoPlayable;

public class AutoplayableVideoFillCropFrameLayout
        extends FillCropFrameLayout
        implements AutoPlayable
{
    private ItemViewHost autoPlayableItem;

    public AutoplayableVideoFillCropFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ItemViewHost getAutoPlayableItem() {
        // Falls back to ItemViewHost.EMPTY when nothing, or null, was set, so getAutoPlayableItem
        // never returns null.
        return autoPlayableItem != null ? autoPlayableItem : ItemViewHost.EMPTY;
    }

    public void setAutoplayableItem(ItemViewHost autoPlayableItem) {
        this.autoPlayableItem = autoPlayableItem;
    }
}
