// Stand-in for AndroidX swiperefreshlayout (androidx.swiperefreshlayout:swiperefreshlayout): SwipeRefreshLayout, which holds one child and asks for a refresh when it is pulled down from its top.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Draws no progress circle and leaves the child in place while it is pulled, unlike AndroidX. The
 * colours given to the colour-scheme setters are stored but never drawn.
 */
public class SwipeRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mInitialY;
    private boolean mBeingDragged;
    private final int mTouchSlop;
    private final int mTrigger;
    private int[] mColors;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * In this stub this only sets the flag and shows nothing, whereas AndroidX shows or hides its
     * spinner. As in AndroidX, it does not call the refresh listener.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setColorSchemeColors(int... colors) {
        mColors = colors;
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) colors[i] = getContext().getColor(colorResIds[i]);
        setColorSchemeColors(colors);
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public boolean canChildScrollUp() {
        View t = target();
        return t != null && t.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mInitialY > mTouchSlop) mBeingDragged = true;
                break;
            default:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (ev.getY() - mInitialY > mTrigger) {
                    mRefreshing = true;
                    if (mListener != null) mListener.onRefresh();
                }
                mBeingDragged = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View t = target();
        if (t == null) return;
        t.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = target();
        if (child != null) child.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }
}
