/*
 * Extends the app bar scrolling behavior so the scrolling child also follows a
 * BottomBarsContainer. layoutDependsOn adds the container as a dependency, and
 * onDependentViewChanged copies the container's height into the child's bottom padding so content
 * can scroll clear of the bottom bars.
 */
package com.twitter.ui.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * A ScrollViewingBehavior which contains the behavior for when an AppBar with BottomNavigation are
 * both present on screen. This view handles the padding for the BottomNavigation.
 */
class AppBarWithBottomBarScrollingViewBehavior(
    context: Context,
    attrs: AttributeSet
) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    /**
     * This starts at 0, so a container that still has zero height leaves the child's padding as it
     * is.
     */
    private var lastBottomBarHeight: Int = 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return super.layoutDependsOn(parent, child, dependency) ||
                dependency is BottomBarsContainer
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val handled = super.onDependentViewChanged(parent, child, dependency)
        if (dependency is BottomBarsContainer) {
            // Padding is changed only when the height differs from the last one seen. For example,
            // a 56px bar sets bottom padding to 56 and returns true, and later calls at 56 return
            // the superclass result.
            if (dependency.height != lastBottomBarHeight) {
                lastBottomBarHeight = dependency.height
                child.setPadding(
                    child.paddingLeft, child.paddingTop, child.paddingRight, lastBottomBarHeight
                )
                return true
            }
        }
        return handled
    }
}
