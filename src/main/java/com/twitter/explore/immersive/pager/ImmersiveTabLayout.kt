package com.twitter.explore.immersive.pager

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import unnamed.ObjectUtils
import unnamed.TabItemLayouts

/**
 * Custom TabLayout for Explore Immersive Pages
 * Overrides default colour style of Material TabLayout
 */
class ImmersiveTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Does not call super: colours go only to each tab's custom view, and the cast expects every
     * tab's custom view to be a TextView.
     */
    override fun setTabTextColors(colors: ColorStateList?) {
        for (i in 0 until tabCount) {
            ObjectUtils.cast<TextView>(getTabAt(i)?.customView).setTextColor(colors)
        }
    }

    /**
     * Passing the same colour for both states keeps tab text one colour whether or not it is
     * selected. The indicator matches it.
     */
    fun setTabTextIndicatorColors(color: Int) {
        setTabTextColors(color, color) // Unselected and selected tab text colors
        // Set the selected tab indicator color
        setSelectedTabIndicatorColor(color)
    }

    /**
     * Customizes each newly created tab.
     */
    override fun newTab(): TabLayout.Tab {
        val tabItem = super.newTab()
        // Every tab made through this layout gets the immersive tab layout before it is returned,
        // which the cast in setTabTextColors relies on.
        tabItem.setCustomView(TabItemLayouts.immersiveTab)
        return tabItem
    }
}
