// Stand-in for AndroidX viewpager2 (androidx.viewpager2:viewpager2): ViewPager2, a RecyclerView of full-size pages that snaps one page at a time.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private int mCurrentItem;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private boolean mUserInputEnabled = true;
    private PageTransformer mPageTransformer;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context) {
            @Override
            public boolean onInterceptTouchEvent(android.view.MotionEvent e) {
                return mUserInputEnabled && super.onInterceptTouchEvent(e);
            }

            @Override
            public boolean onTouchEvent(android.view.MotionEvent e) {
                return mUserInputEnabled && super.onTouchEvent(e);
            }
        };
        mLayoutManager = new LinearLayoutManager(context, ORIENTATION_HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageScrollStateChanged(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) updateCurrentItem();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View first = mLayoutManager.findViewByPosition(mLayoutManager.findFirstVisibleItemPosition());
                if (first == null) return;
                int size = getOrientation() == ORIENTATION_HORIZONTAL ? first.getWidth() : first.getHeight();
                int offset = getOrientation() == ORIENTATION_HORIZONTAL ? -first.getLeft() : -first.getTop();
                for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) {
                    c.onPageScrolled(mLayoutManager.getPosition(first), size == 0 ? 0 : offset / (float) size, offset);
                }
                transformPages();
            }
        });
        mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRecyclerView);
    }

    private void updateCurrentItem() {
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) position = mLayoutManager.findFirstVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION && position != mCurrentItem) {
            mCurrentItem = position;
            for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageSelected(position);
        }
    }

    private void transformPages() {
        if (mPageTransformer == null) return;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View page = mRecyclerView.getChildAt(i);
            int size = getOrientation() == ORIENTATION_HORIZONTAL ? mRecyclerView.getWidth() : mRecyclerView.getHeight();
            int start = getOrientation() == ORIENTATION_HORIZONTAL ? page.getLeft() : page.getTop();
            mPageTransformer.transformPage(page, size == 0 ? 0 : start / (float) size);
        }
    }


    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = getAdapter();
        if (old instanceof androidx.viewpager2.adapter.FragmentStateAdapter) ((androidx.viewpager2.adapter.FragmentStateAdapter) old).detach();
        // Page layout params are never checked. The library throws when a page does not fill the
        // pager with match_parent.
        mRecyclerView.setAdapter(adapter);
        mCurrentItem = 0;
        if (adapter != null && adapter.getItemCount() > 0) {
            for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageSelected(0);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return mLayoutManager.getOrientation();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        // The library first jumps to within three pages of a distant target before
        // smooth-scrolling. Here the smooth scroll runs the whole distance.
        if (smoothScroll) mRecyclerView.smoothScrollToPosition(item);
        else mRecyclerView.scrollToPosition(item);
        if (item != mCurrentItem) {
            mCurrentItem = item;
            for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) c.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        // The limit is only stored; no extra pages are kept or laid out because of it. The library
        // applies the limit to how many offscreen pages the list retains.
        mOffscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void setPageTransformer(PageTransformer transformer) {
        mPageTransformer = transformer;
        transformPages();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        mRecyclerView.setNestedScrollingEnabled(enabled);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(mRecyclerView.getMeasuredWidth(), widthMeasureSpec), resolveSize(mRecyclerView.getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        transformPages();
    }
}
