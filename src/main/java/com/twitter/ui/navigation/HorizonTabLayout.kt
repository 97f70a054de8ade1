/*
 * A tab layout that gives each new tab's text view a minimum width from a styled attribute and
 * swaps typefaces as the selection changes. The init block reads the width and registers a
 * listener that finds the tab's label with findTabTextView. It sets the medium typeface on
 * unselect and applies the provider's typefaces on select, and newTab uses the same lookup to
 * apply the width.
 */
package com.twitter.ui.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import unnamed.Styleables
import unnamed.TypefaceProvider
import unnamed.applyTypefaces
import unnamed.asSequence

/**
 * A customized tab layout that add following features on top of the default
 * [com.google.android.material.tabs.TabLayout]:
 *
 *
 * 1. Modify all tab widget to have same min width defined by a styled attribute. Default
 * value is 0.
 *
 */
@SuppressLint("TypefaceUtilsNotUsed")
open class HorizonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TabLayout(context, attrs, defStyle) {

    var tabTextMinWidth = 0

    init {
        val a =
            context.obtainStyledAttributes(attrs, Styleables.HorizonTabLayout, 0, 0)
        // If the attribute is absent this defaults to 0, so no minimum width is imposed.
        tabTextMinWidth = a.getDimensionPixelSize(Styleables.HorizonTabLayout_xt_minWidth, 0)
        // The TypedArray has to be recycled once its values are read.
        a.recycle()

        val typefaceProvider = TypefaceProvider.get(context)

        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {
            }

            override fun onTabUnselected(tab: Tab) {
                val view = findTabTextView(tab)
                view?.setTypeface(typefaceProvider.getMediumTypeface(), Typeface.NORMAL)
            }

            override fun onTabSelected(tab: Tab) {
                val view = findTabTextView(tab)
                view?.applyTypefaces(typefaceProvider)
            }
        })
    }

    private fun findTabTextView(tab: Tab): TextView? {
        val view = tab.view
        // Returns the first TextView found in the sequence from the tab's view, or null if there
        // is none, so callers skip tabs without a label.
        return view.asSequence().find { child -> child is TextView } as? TextView
    }

    override fun newTab(): Tab {
        val tab = super.newTab()
        // The width is applied only when a tab is created, so changing tabTextMinWidth later does
        // not affect existing tabs.
        findTabTextView(tab)?.minimumWidth = tabTextMinWidth
        return tab
    }
}
