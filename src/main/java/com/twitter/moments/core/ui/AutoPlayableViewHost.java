/*
 * FrameLayout that exposes an assigned ItemViewHost to callers through the AutoPlayable interface.
 */
package com.twitter.moments.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ItemViewHost;
import unnamed.AutoPlayable;

public class AutoPlayableViewHost extends FrameLayout implements AutoPlayable {

    private ItemViewHost autoPlayableItem;

    public AutoPlayableViewHost(Context context) {
        super(context);
    }

    public AutoPlayableViewHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ItemViewHost getAutoPlayableItem() {
        // Returns ItemViewHost.EMPTY before setAutoPlayableItem is called or after it is given
        // null, so callers never receive null.
        return autoPlayableItem != null ? autoPlayableItem : ItemViewHost.EMPTY;
    }

    public void setAutoPlayableItem(ItemViewHost autoPlayableItem) {
        this.autoPlayableItem = autoPlayableItem;
    }
}
