/*
 * Sets up a floating action button entirely in its constructor as a hidden scroll-down control,
 * with a tinted background and icon, a down-arrow image, an accessibility label and a hide
 * animation loaded from an animator resource.
 */
package com.twitter.dm.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import com.twitter.ui.widget.FloatingActionButton
import unnamed.Animators
import unnamed.ColorIds2
import unnamed.ColorRes
import unnamed.ColorResolver
import unnamed.Icons
import unnamed.MotionSpecs
import unnamed.StringRes

class DMGoDownConversationView(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs) {
    init {
        setBackgroundTintList(ColorStateList.valueOf(ColorResolver.resolve(getContext(), ColorRes.buttonBackground)))
        imageTintList = ColorStateList.valueOf(resources.getColor(ColorIds2.iconTint))
        setImageResource(Icons.arrowDown.getDrawableRes())
        // It starts GONE, so it takes no layout space until a caller shows it.
        visibility = View.GONE
        setSize(1)
        contentDescription = resources.getString(StringRes.go_down)
        setHideMotionSpec(MotionSpecs.fromResource(getContext(), Animators.fabHide))
    }
}
