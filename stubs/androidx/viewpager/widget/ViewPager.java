// Stand-in for AndroidX viewpager (androidx.viewpager:viewpager): ViewPager, which lays its adapter's pages side by side, shows the current one and pages by swipe or setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private static final class ItemInfo {
        Object object;
        int position;
    }

    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private int mPageMargin;
    private Drawable mMarginDrawable;
    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private int mScrollState = SCROLL_STATE_IDLE;
    private PageTransformer mPageTransformer;
    /** The settle animation; callers reach it by this name. */
    private Scroller o0;
    private float mLastMotionX, mInitialMotionX, mInitialMotionY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop, mMinimumVelocity;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        o0 = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledPagingTouchSlop();
        mMinimumVelocity = vc.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) mAdapter.destroyItem(this, ii.position, ii.object);
            mAdapter.finishUpdate(this);
            mItems.clear();
            removeAllViews();
            mCurItem = 0;
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            populate();
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        scrollToItem(item, smoothScroll);
        if (changed) for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageSelected(item);
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
        requestLayout();
    }

    public int getPageMargin() {
        return mPageMargin;
    }

    public void setPageMarginDrawable(Drawable d) {
        mMarginDrawable = d;
        invalidate();
    }

    public void setPageMarginDrawable(int resId) {
        setPageMarginDrawable(getContext().getDrawable(resId));
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // The reverseDrawingOrder flag is ignored, and setting a transformer neither changes the
        // child drawing order nor repopulates. The library uses the flag to order child drawing
        // and repopulates when a transformer is added or removed.
        mPageTransformer = transformer;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.remove(listener);
    }

    public void clearOnPageChangeListeners() {
        mListeners.clear();
    }

    // ---- pages ----
    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) if (ii.position == position) return ii;
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) if (mAdapter.isViewFromObject(child, ii.object)) return ii;
        return null;
    }

    /** Makes the pages within the offscreen limit of the current one and drops the others. */
    void populate() {
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        int start = Math.max(0, mCurItem - mOffscreenPageLimit), end = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
        mAdapter.startUpdate(this);
        for (ItemInfo ii : new ArrayList<>(mItems)) {
            if (ii.position < start || ii.position > end) {
                mItems.remove(ii);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int p = start; p <= end; p++) {
            if (infoForPosition(p) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = p;
                ii.object = mAdapter.instantiateItem(this, p);
                mItems.add(ii);
            }
        }
        ItemInfo cur = infoForPosition(mCurItem);
        if (cur != null) mAdapter.setPrimaryItem(this, mCurItem, cur.object);
        mAdapter.finishUpdate(this);
        requestLayout();
    }

    void dataSetChanged() {
        int count = mAdapter.getCount();
        mAdapter.startUpdate(this);
        for (ItemInfo ii : new ArrayList<>(mItems)) {
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(ii);
                mAdapter.destroyItem(this, ii.position, ii.object);
            } else if (newPos >= 0) {
                // Only the page's slot moves here. If the moved page was the current one, the
                // library makes the current item follow it to its new position, but mCurItem stays
                // put in this stub.
                ii.position = newPos;
            }
        }
        mAdapter.finishUpdate(this);
        // Clamping changes the current item without calling onPageSelected. The library selects
        // the new item through its usual path, which tells listeners when the item changes.
        mCurItem = Math.max(0, Math.min(mCurItem, count - 1));
        populate();
        scrollToItem(mCurItem, false);
    }

    private int pageStride() {
        // Every page gets one full client width plus the margin, and the adapter's getPageWidth is
        // never read. The library sizes each page by that factor.
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + mPageMargin;
    }

    private void scrollToItem(int item, boolean smooth) {
        int destX = item * pageStride();
        if (smooth && getWidth() > 0) {
            o0.startScroll(getScrollX(), 0, destX - getScrollX(), 0);
            setScrollState(SCROLL_STATE_SETTLING);
            postInvalidateOnAnimation();
        } else {
            o0.abortAnimation();
            scrollTo(destX, 0);
            pageScrolled(destX);
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void computeScroll() {
        if (!o0.isFinished() && o0.computeScrollOffset()) {
            scrollTo(o0.getCurrX(), o0.getCurrY());
            pageScrolled(o0.getCurrX());
            postInvalidateOnAnimation();
        } else if (mScrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void setScrollState(int state) {
        if (mScrollState == state) return;
        mScrollState = state;
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageScrollStateChanged(state);
    }

    private void pageScrolled(int x) {
        int stride = pageStride();
        if (stride <= 0) return;
        int position = x / stride;
        int offsetPixels = x - position * stride;
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageScrolled(position, offsetPixels / (float) stride, offsetPixels);
        if (mPageTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                mPageTransformer.transformPage(child, (child.getLeft() - x - getPaddingLeft()) / (float) stride);
            }
        }
    }

    // ---- measure and layout ----
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int stride = pageStride();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = mAdapter == null ? null : infoForChild(child);
            int position = ii == null ? 0 : ii.position;
            int left = getPaddingLeft() + position * stride;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (o0.isFinished()) {
            scrollTo(mCurItem * stride, 0);
            pageScrolled(mCurItem * stride);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageMargin > 0 && mMarginDrawable != null && mAdapter != null) {
            int stride = pageStride();
            for (int p = 0; p < mAdapter.getCount() - 1; p++) {
                int left = getPaddingLeft() + (p + 1) * stride - mPageMargin;
                mMarginDrawable.setBounds(left, getPaddingTop(), left + mPageMargin, getHeight() - getPaddingBottom());
                mMarginDrawable.draw(canvas);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mAdapter == null) return false;
        return direction < 0 ? getScrollX() > 0 : getScrollX() < (mAdapter.getCount() - 1) * pageStride();
    }

    // ---- swiping ----
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = mInitialMotionX = ev.getX();
                mInitialMotionY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mInitialMotionX, dy = ev.getY() - mInitialMotionY;
                // The library starts a drag only when the horizontal move passes the slop and half
                // of it still exceeds the vertical move. Here the horizontal move only has to
                // exceed the vertical one, and child views that could scroll are not consulted.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    mLastMotionX = ev.getX();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) return false;
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                o0.abortAnimation();
                mLastMotionX = mInitialMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (!mDragging && Math.abs(ev.getX() - mInitialMotionX) > mTouchSlop) {
                    mDragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) {
                    float delta = mLastMotionX - ev.getX();
                    mLastMotionX = ev.getX();
                    int max = (mAdapter.getCount() - 1) * pageStride();
                    int x = (int) Math.max(0, Math.min(max, getScrollX() + delta));
                    scrollTo(x, 0);
                    pageScrolled(x);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            // A cancel is treated like a lift, so it can fling to a neighbour. The library handles
            // a cancel by settling back on the current item.
            case MotionEvent.ACTION_CANCEL: {
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int stride = Math.max(1, pageStride());
                    int page = getScrollX() / stride;
                    float offset = (getScrollX() - page * stride) / (float) stride;
                    // Without a fling, the nearer page wins at an offset of 0.5, so a scroll 0.6
                    // of the way from page 2 lands on page 3. The library uses a 0.4 or 0.6 cut
                    // depending on direction, and it also requires a minimum fling distance before
                    // velocity counts.
                    int target = Math.abs(velocity) > mMinimumVelocity ? (velocity > 0 ? page : page + 1) : Math.round(page + offset);
                    mDragging = false;
                    setCurrentItem(target, true);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            }
            default:
                break;
        }
        return true;
    }
}
