/*
 * Recolours a toolbar as its app bar collapses over a banner. attach registers an offset listener,
 * and each new offset becomes a ToolbarState whose fraction runs from 0 when expanded to 1 once
 * the bar has scrolled the banner height minus the toolbar height. That fraction and its alpha set
 * the toolbar background, navigation, menu and overflow icons and the title colour. update swaps
 * the colour set used by later offsets.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ToolbarColorizer(activity: Activity) {
    /**
     * Replaced as a whole by update and read on every offset change.
     */
    private var colors: ToolbarColors = ToolbarColors.fromActivity(activity)
    /**
     * Starts at Int.MIN_VALUE so the first real offset differs from it and is processed.
     */
    private var lastVerticalOffset: Int = Int.MIN_VALUE

    /**
     * bannerHeight is captured per call; calling attach twice adds a second listener, and both
     * share lastVerticalOffset.
     */
    fun attach(rootView: View, bannerHeight: Int) {
        val toolBar = rootView.findViewById<Toolbar>(R.id.toolbar)
        val appBar = rootView.findViewById<AppBarLayout>(R.id.appbar)
        appBar.addOnOffsetChangedListener { appbarLayout, verticalOffset ->
            onOffsetChanged(toolBar, bannerHeight, appbarLayout, verticalOffset)
        }
    }

    private fun onOffsetChanged(
        toolbar: Toolbar,
        bannerHeight: Int,
        appBar: AppBarLayout,
        verticalOffset: Int
    ) {
        // Repeated callbacks with the same offset are skipped, so tinting runs only when the
        // scroll position changes.
        if (lastVerticalOffset == verticalOffset) return
        lastVerticalOffset = verticalOffset

        // measuredHeight is read on every change, so a toolbar that has not been measured yet
        // gives 0 and the range becomes the whole banner height.
        val toolbarHeight = toolbar.measuredHeight
        val state = ToolbarState(verticalOffset, bannerHeight, toolbarHeight)

        // Tint background & icons
        setToolbarBackground(toolbar, state)
        // Unlike menu items, the result is not set back; the navigation and overflow drawables are
        // tinted in place.
        toolbar.navigationIcon?.let { tintDrawable(it, state) }
        toolbar.menu?.asSequence()?.forEach { tintMenuItem(it, state) }
        toolbar.overflowIcon?.let { tintDrawable(it, state) }
        toolbar.setTitleTextColor(colors.titleColor(state))
    }

    private fun tintMenuItem(item: MenuItem, state: ToolbarState) {
        // The icon passed through wrapped() is tinted and, only when it is a LayerDrawable, set
        // back on the item.
        val icon = item.icon.wrapped()
        tintDrawable(icon, state)?.let { item.icon = it }
    }

    private fun tintDrawable(icon: Drawable, state: ToolbarState): Drawable? {
        // mutate keeps the tint from spreading to other users of the same drawable state;
        // drawables that are not a LayerDrawable return null and stay untouched, and the icon and
        // circle layers are tinted separately.
        val drawable = icon.mutate() as? LayerDrawable ?: return null
        val iconDrawable = drawable.findDrawableByLayerId(R.id.icon)
        iconDrawable.tint(colors.iconColor(state))
        val circleDrawable = drawable.findDrawableByLayerId(R.id.circle)
        circleDrawable.tint(colors.circleColor(state))

        // Force a redraw of the original drawable on API 22 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            icon.invalidateSelf()
        }
        return drawable
    }

    private fun setToolbarBackground(appBar: Toolbar, state: ToolbarState) {
        appBar.setBackgroundColor(
            rv5.j(
                colors.toolbarBackgroundColor,
                state.alpha
            )
        )
    }

    /**
     * Six fixed colours; each per-state method derives its result from ToolbarState.fraction.
     */
    class ToolbarColors(
        @ColorInt val iconExpandedColor: Int,
        @ColorInt val iconCollapsedColor: Int,
        @ColorInt val iconCircleColor: Int,
        @ColorInt val titleExpandedColor: Int,
        @ColorInt val titleCollapsedColor: Int,
        @ColorInt val toolbarBackgroundColor: Int
    ) {
        @ColorInt
        fun iconColor(toolbarState: ToolbarState): Int = rv5.a(
            iconExpandedColor,
            iconCollapsedColor,
            toolbarState.fraction
        )

        @ColorInt
        fun titleColor(toolbarState: ToolbarState): Int {
            // The alpha here grows with fraction, 0 when expanded and 255 when collapsed, e.g. 0.5
            // gives 127; it is passed to rv5.j with the colour from rv5.a.
            val blendedColor = rv5.a(
                titleExpandedColor,
                titleCollapsedColor,
                toolbarState.fraction
            )
            // @formatter:off
            val alpha = (toolbarState.fraction * 255).toInt()
            // @formatter:on
            return rv5.j(blendedColor, alpha)
        }

        @ColorInt
        fun circleColor(toolbarState: ToolbarState): Int {
            // @formatter:off
            val alpha = ((1 - toolbarState.fraction) * 255).toInt()
            // @formatter:on
            return rv5.j(iconCircleColor, alpha)
        }

        companion object {
            /**
             * Both title colours come from the same toolbarTitleColor attribute, while the
             * expanded icon colour is a fixed colour resource rather than a theme attribute.
             */
            fun fromActivity(activity: Activity): ToolbarColors =
                activity.getActivityResourceProvider().run {
                    ToolbarColors(
                        getColor(R.color.toolbar_icon_expanded),
                        getColorFromAttr(R.attr.toolbarIconCollapsedColor),
                        getColorFromAttr(R.attr.toolbarIconCircleColor),
                        getColorFromAttr(R.attr.toolbarTitleColor),
                        getColorFromAttr(R.attr.toolbarTitleColor),
                        getColorFromAttr(R.attr.toolbarBackgroundColor)
                    )
                }
        }
    }

    companion object {
        class ToolbarState(verticalOffset: Int, bannerHeight: Int, toolbarHeight: Int) {
            /**
             * AppBarLayout reports offsets as zero or negative, so only the magnitude is used.
             */
            private val offset = abs(verticalOffset)
            private val range = bannerHeight - toolbarHeight

            /**
             * Example: banner 300 and toolbar 100 give range 200; offset -50 gives fraction 0.25
             * and alpha 63, offset -250 gives fraction 1 and alpha 255. A banner no taller than
             * the toolbar gives range 0 or less, so fraction is always 1 and the division is never
             * reached.
             */
            val fraction = if (offset >= range) 1f else offset / range.toFloat()
            /**
             * Below the range, alpha is fraction times 255 truncated, so it stays between 0 and
             * 254 until the range is reached.
             */
            val alpha = if (offset < range) (fraction * 255).toInt() else 255
        }
    }

    /**
     * Colours left out keep their current values through the defaults; the new set takes effect at
     * the next offset change, and only if that offset differs from the last.
     */
    fun update(
        @ColorInt iconExpandedColor: Int = colors.iconExpandedColor,
        @ColorInt iconCollapsedColor: Int = colors.iconCollapsedColor,
        @ColorInt iconCircleColor: Int = colors.iconCircleColor,
        @ColorInt titleExpandedColor: Int = colors.titleExpandedColor,
        @ColorInt titleCollapsedColor: Int = colors.titleCollapsedColor,
        @ColorInt toolbarBackgroundColor: Int = colors.toolbarBackgroundColor
    ) {
        colors = ToolbarColors(
            iconExpandedColor,
            iconCollapsedColor,
            iconCircleColor,
            titleExpandedColor,
            titleCollapsedColor,
            toolbarBackgroundColor
        )
    }
}
