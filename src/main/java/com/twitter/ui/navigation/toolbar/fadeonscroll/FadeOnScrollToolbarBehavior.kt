package com.twitter.ui.navigation.toolbar.fadeonscroll

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import unnamed.ColorBlending
import unnamed.DrawableLayerIds
import unnamed.DrawableTinting
import unnamed.FadeAnimations
import unnamed.FadeOnScrollToolbarColorConfig
import unnamed.FadeOnScrollToolbarColorHandler
import unnamed.FadeOnScrollToolbarConfig
import unnamed.FadeOnScrollToolbarProgress
import unnamed.FadeOnScrollViewProperties
import unnamed.NumberUtils
import unnamed.ToolbarViewIds
import unnamed.une

/**
 * Allows a toolbar to fade up and down based on scroll state of an AppBarLayout.
 *
 * NOTE: The scrollable range used for the fade is the height of the collapsible container minus
 * the toolbar's height.
 *
 * Clients show or hide the toolbar through [showToolbar] or [hideToolbar] calls.
 */
class FadeOnScrollToolbarBehavior : CoordinatorLayout.Behavior<LinearLayout> {

    private val viewProperties: FadeOnScrollViewProperties
    private val colorConfig: FadeOnScrollToolbarColorConfig
    private val colorHandler: FadeOnScrollToolbarColorHandler
    private val progressConfig: FadeOnScrollToolbarConfig
    private val progress: FadeOnScrollToolbarProgress

    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    private var toolbarHolder: ToolbarHolder? = null
    private var appBarLayout: AppBarLayout? = null

    constructor(
        colorConfg: FadeOnScrollToolbarColorConfig,
        viewProperties: FadeOnScrollViewProperties,
        progressConfig: FadeOnScrollToolbarConfig
    ) {
        this.viewProperties = viewProperties
        this.colorConfig = colorConfg

        this.progressConfig = progressConfig
        // progress is shared with colorHandler, so writing progress.progress in applyFade changes
        // the colors the handler returns afterwards.
        this.progress = FadeOnScrollToolbarProgress(progressConfig)
        this.colorHandler = FadeOnScrollToolbarColorHandler(
            colorConfg, viewProperties, progress
        )
    }

    /**
     * Does nothing until the toolbar has a nonzero height, because the scrollable range subtracts
     * that height.
     */
    private fun createOffsetListener(): AppBarLayout.OnOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // If view has already been measured, adjust state
            toolbarHolder?.takeIf(ToolbarHolder::isToolbarMeasured)?.also { holder ->
                // Calculate how far the toolbar has faded in
                val containerView = appBarLayout.findViewById<View>(viewProperties.collapsibleContainerViewId)
                // A missing container counts as height 0.
                val containerHeight = containerView?.height ?: 0
                val fadeFraction = computeFadeFraction(containerHeight - holder.toolbarHeight, verticalOffset)
                val overlayView = appBarLayout.findViewById<View>(viewProperties.collapsibleContainerContentOverlayViewId)
                applyFade(fadeFraction, overlayView, holder)
            }
        }

    private fun computeFadeFraction(scrollableRange: Int, verticalOffset: Int): Float {
        // Example: container 300px, toolbar 100px gives a range of 200; an offset of -50 yields
        // 0.25, and -250 clamps to 1. This is float division, so a zero range gives Infinity or
        // NaN instead of throwing.
        return NumberUtils.clamp(Math.abs(verticalOffset).toFloat().div(scrollableRange), 0f, 1f)
    }

    private fun applyFade(progressValue: Float, viewToFade: View?, holder: ToolbarHolder) {
        val toolbar = holder.toolbar
        val blendBaseColor = colorHandler.blendBaseColor()

        // update progress value
        progress.progress = progressValue

        // apply blended data to the views
        applyBlendedBackground(toolbar, colorHandler.toolbarBackgroundColor(), blendBaseColor)
        viewToFade?.let {
            applyBlendedBackground(it, colorHandler.containerBackgroundColor(), blendBaseColor)
        }

        // Visibility is only ever raised here; falling back below the threshold does not hide the
        // toolbar. Alpha is only written while below 1.
        if (progressValue > progress.visibilityThreshold()) {
            // Set toolbar to visible
            holder.toolbar.visibility = View.VISIBLE

            // Set alpha of toolbar (if it hasn't already been set)
            if (toolbar.alpha < 1f) {
                toolbar.alpha = colorHandler.toolbarAlpha()
            }
        }

        // If title & sub-title should be animated, update their text colors
        if (viewProperties.shouldAnimateTitle) {
            toolbar.setTitleTextColor(colorHandler.titleTextColor())
        }
        if (viewProperties.shouldAnimateSubtitle) {
            toolbar.setSubtitleTextColor(colorHandler.titleTextColor())
        }

        // If the icon is a LayerDrawable, update needed colors
        toolbar.navigationIcon?.apply { tintLayerDrawable() }
        toolbar.overflowIcon?.apply { tintLayerDrawable() }

        // If icon is a LayerDrawable, update colors
        toolbar.menu?.also { menu ->
            for (i in menu.size() - 1 downTo 0) {
                toolbar.menu?.getItem(i)?.also { item ->
                    // Only items with an icon are tinted
                    if (item.icon != null) {
                        tintMenuItemIcon(item)
                    }
                }
            }
        }
    }

    private fun applyBlendedBackground(view: View?, color: Int, blendBaseColor: Int) =
        view?.setBackgroundColor(ColorBlending.blend(blendBaseColor, color))

    private fun tintMenuItemIcon(item: MenuItem) {
        // The icon is set back only when it is a LayerDrawable; other icons are left unchanged.
        une.r(item.icon).tintLayerDrawable()?.also {
            item.setIcon(it)
        }
    }

    private fun Drawable.tintLayerDrawable(): Drawable? {
        // mutate() keeps tinting from altering constant state shared with other drawables from the
        // same resource. Returns null for non-layer drawables, and missing layer ids are skipped.
        return this.mutate()?.let { it as? LayerDrawable }?.also { layerDrawable ->
            layerDrawable.findDrawableByLayerId(DrawableLayerIds.background)?.apply {
                DrawableTinting.tint(this, colorHandler.primaryLayerTint())
            }

            layerDrawable.findDrawableByLayerId(DrawableLayerIds.icon)?.apply {
                DrawableTinting.tint(this, colorHandler.secondaryLayerTint())
            }

            /*
             * NOTE: This is necessary on Lollipop MR1 and below to trigger the underlying
             * LayerDrawable to invalidate.
             */
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                invalidateSelf()
            }
        }
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: LinearLayout,
        dependency: View
    ): Boolean {
        // This method is called early in the layout process, so the AppBarLayout is captured here
        return (dependency is AppBarLayout).also {
            // Only the first AppBarLayout is kept; later ones are still reported as dependencies
            // but not stored until removal clears this reference.
            if (it && appBarLayout == null) {
                appBarLayout = (dependency as? AppBarLayout)
            }
        }
    }

    override fun onDependentViewRemoved(
        parent: CoordinatorLayout,
        child: LinearLayout,
        dependency: View
    ) {
        super.onDependentViewRemoved(parent, child, dependency)
        // unregister listeners
        appBarLayout = null
        toolbarHolder = null

        when (dependency) {
            is AppBarLayout -> dependency.removeOnOffsetChangedListener(offsetChangedListener)
            else -> Unit
        }

        // Nulled only after removal, which needs the reference; null lets the next onLayoutChild
        // register a fresh listener.
        offsetChangedListener = null
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: LinearLayout, layoutDirection: Int): Boolean {
        //layout the child
        parent.onLayoutChild(child, layoutDirection)

        // On a view layout, check to see if the saved toolbar holder belongs to the child. If it
        // doesn't, a new holder is created.
        if (toolbarHolder?.childView != child) {
            // A new holder drops the cached Toolbar, so a replaced child never keeps a Toolbar
            // reference from the old view.
            toolbarHolder = ToolbarHolder(child)
        }

        // If the offsetChangedListener is null, add it since this should happen only once.
        if (offsetChangedListener == null) {
            // With no AppBarLayout captured yet, registration waits for a later layout pass. The
            // initial call uses -totalScrollRange, the fully collapsed offset, and has effect only
            // once the toolbar is measured.
            appBarLayout?.also { appBarLayout ->
                offsetChangedListener = createOffsetListener().also {
                    appBarLayout.addOnOffsetChangedListener(it)
                }
                // Initialize the toolbar to correct state
                offsetChangedListener?.onOffsetChanged(appBarLayout, -appBarLayout.totalScrollRange)
            }
        }

        return false
    }

    /**
     * Shows Toolbar
     */
    fun showToolbar() {
        // Does nothing until onLayoutChild has created a holder.
        toolbarHolder?.also { holder ->
            FadeAnimations.fadeIn(holder.toolbar, 150)
        }
    }

    /**
     * Hides Toolbar
     */
    fun hideToolbar() {
        toolbarHolder?.also { holder ->
            FadeAnimations.fadeOut(holder.toolbar, 150)
        }
    }

    /**
     * Restores visibility and full alpha immediately, without animation; it is a no-op before the
     * first layout.
     */
    fun resetToolbar() {
        toolbarHolder?.also { holder ->
            holder.toolbar.visibility = View.VISIBLE
        }

        toolbarHolder?.also { holder ->
            holder.toolbar.alpha = 1.0f
        }
    }

    /**
     * Holds the child view and lazily looks up its toolbar.
     */
    private class ToolbarHolder(val childView: View) {
        /**
         * Looked up on first access and then cached; the !! throws if the child has no view with
         * this id.
         */
        val toolbar: Toolbar by lazy { childView.findViewById<Toolbar>(ToolbarViewIds.toolbar)!! }

        val toolbarHeight: Int
            get() {
                return toolbar.height
            }

        /**
         * A toolbar measured at height 0 is indistinguishable from an unmeasured one and never
         * receives fade updates.
         */
        val isToolbarMeasured: Boolean
            get() {
                // If toolbarHeight is greater than 0, then it must've been measured.
                return toolbarHeight > 0
            }
    }

    companion object
}
