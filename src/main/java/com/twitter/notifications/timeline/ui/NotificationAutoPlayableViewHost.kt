/*
 * Frame layout that reports an item to autoplay. It answers ItemViewHost.EMPTY until
 * setAutoPlayableItem is called, and after that returns the last item set.
 */
package com.twitter.notifications.timeline.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.AutoPlayable
import unnamed.ItemViewHost

class NotificationAutoPlayableViewHost(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), AutoPlayable {

    private var autoPlayableItem: ItemViewHost? = null

    override fun getAutoPlayableItem() = autoPlayableItem ?: ItemViewHost.EMPTY

    fun setAutoPlayableItem(autoPlayableItem: ItemViewHost) {
        this.autoPlayableItem = autoPlayableItem
    }
}
