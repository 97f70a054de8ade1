// Stand-in for AndroidX viewpager2 (androidx.viewpager2:viewpager2): MarginPageTransformer, which puts a gap between pages.
package androidx.viewpager2.widget;

import android.view.View;

public final class MarginPageTransformer implements ViewPager2.PageTransformer {
    private final int mMarginPx;

    public MarginPageTransformer(int marginPx) {
        if (marginPx < 0) throw new IllegalArgumentException("Margin must be non-negative");
        mMarginPx = marginPx;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = mMarginPx * position;
        if (page.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.LinearLayoutManager) ((androidx.recyclerview.widget.RecyclerView) page.getParent()).getLayoutManager()).getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            page.setTranslationY(offset);
        } else {
            // Unlike the library, this stub does not flip the sign for right-to-left layouts. It
            // also does not throw when the page's parent is not a pager's RecyclerView.
            page.setTranslationX(offset);
        }
    }
}
