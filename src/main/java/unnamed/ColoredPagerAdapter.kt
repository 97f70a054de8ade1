/*
 * Extends the tab pager adapter so that each page carries its own text color next to its page
 * info. setPages splits a list of PageWithColor into the page infos passed to updatePages and a
 * parallel list of colors, then re-notifies the current page so its color is read again.
 */
package unnamed

import com.twitter.ui.view.RtlViewPager

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class ColoredPagerAdapter(
    fragmentActivity: FragmentActivity,
    viewPager: RtlViewPager,
    pages: Dispatcher,
    fragmentManager: FragmentManager
) : TabPagerAdapter(fragmentActivity, viewPager, pages, fragmentManager) {

    @ColorInt
    private var pageTextColors: List<Int> = emptyList()

    @ColorInt
    fun getTextColorForPosition(position: Int): Int {
        // Positions outside the stored list fall back to black, including any lookup before
        // setPages runs; with two colors, position 2 returns Color.BLACK.
        return if (position in pageTextColors.indices) {
            pageTextColors[position]
        } else {
            Color.BLACK
        }
    }

    fun setPages(pages: List<PageWithColor>) {
        updatePages(pages.map { it.pageInfo })
        // Built from the same list in the same order as the page infos, so index i of both lists
        // refers to the same page.
        pageTextColors = pages.map { it.textColor }

        // Refresh for the currently selected page.
        notifyPageSelected(viewPager.currentItem)
    }

    class PageWithColor(val pageInfo: PageInfo, @ColorInt val textColor: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageWithColor) return false

            if (pageInfo != other.pageInfo) return false
            if (textColor != other.textColor) return false

            return true
        }

        override fun hashCode(): Int {
            var result = pageInfo.hashCode()
            result = 31 * result + textColor
            return result
        }

        override fun toString(): String {
            return "Page(pageInfo=$pageInfo, textColor=$textColor)"
        }
    }

    interface Factory {
        fun create(viewPager: RtlViewPager): ColoredPagerAdapter
    }
}
