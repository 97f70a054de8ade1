// Stand-in for AndroidX coordinatorlayout (androidx.coordinatorlayout:coordinatorlayout): CoordinatorLayout, a frame whose children's behaviors may measure and lay them out, follow the views they depend on, take touches and nested scrolls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.view.AbsSavedState;

import java.util.ArrayList;
import java.util.List;

public class CoordinatorLayout extends ViewGroup {
    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public void onAttachedToLayoutParams(LayoutParams params) {
        }

        public void onDetachedFromLayoutParams() {
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        }

        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
            return false;
        }

        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
            return false;
        }

        public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        }

        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        }

        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
            // Passes on without touching consumed, whereas the library first adds dxUnconsumed and
            // dyUnconsumed to consumed[0] and consumed[1], so a behavior that relies on that
            // default sees zeros here.
            onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }

        public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        }

        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        }

        public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
            return false;
        }

        public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
            return false;
        }

        public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
            return View.BaseSavedState.EMPTY_STATE;
        }

        public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;
        Behavior mBehavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Reads only layout_gravity and layout_behavior here; the library's LayoutParams also read
         * anchor, anchor gravity, keyline, inset edge and dodge-inset attributes.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
            gravity = a.getInt(0, Gravity.NO_GRAVITY);
            a.recycle();
            String behavior = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layout_behavior");
            if (behavior != null) setBehavior(parseBehavior(context, attrs, behavior));
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                gravity = ((LayoutParams) source).gravity;
                mBehavior = ((LayoutParams) source).mBehavior;
            } else if (source instanceof FrameLayout.LayoutParams) {
                gravity = ((FrameLayout.LayoutParams) source).gravity;
            }
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            if (mBehavior == behavior) return;
            if (mBehavior != null) mBehavior.onDetachedFromLayoutParams();
            mBehavior = behavior;
            if (behavior != null) behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * The library's SavedState also carries each behavior's saved state by child id; this layout
     * never saves or restores behavior state.
     */
    public static class SavedState extends AbsSavedState {
        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
        }
    }

    static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
        // Only a name starting with a dot gets the app package here; the library also puts its own
        // widget package before a name with no dot, and caches the constructors it finds.
        String className = name.startsWith(".") ? context.getPackageName() + name : name;
        try {
            Class<?> cls = Class.forName(className, false, context.getClassLoader());
            return (Behavior) cls.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
        }
    }

    private View mTouchingChild;
    private final List<View> mNestedScrollChildren = new ArrayList<>();

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static Behavior behaviorOf(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mBehavior : null;
    }

    public List<View> getDependencies(View child) {
        List<View> out = new ArrayList<>();
        Behavior b = behaviorOf(child);
        if (b == null) return out;
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other != child && b.layoutDependsOn(this, child, other)) out.add(other);
        }
        return out;
    }

    public List<View> getDependents(View child) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            Behavior b = behaviorOf(other);
            if (other != child && b != null && b.layoutDependsOn(this, other, child)) out.add(other);
        }
        return out;
    }

    /** Lays a child out as a frame does: by its gravity, inside the padding and its margins. */
    public void onLayoutChild(View child, int layoutDirection) {
        // These params have no anchor or keyline and window insets are not applied, so every child
        // takes this gravity path; the library lays out anchored and keylined children differently
        // and applies insets.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
        int gravity = Gravity.getAbsoluteGravity(lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity, layoutDirection);
        int left;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Adds the full margin difference, as FrameLayout does; the library centres inside
                // the rectangle left after padding and margins, so the shift is half: width 100,
                // child 40, margins 10 and 0, no padding gives left 40 here and 35 there.
                left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2 + lp.leftMargin - lp.rightMargin;
                break;
            case Gravity.RIGHT:
                left = getWidth() - getPaddingRight() - w - lp.rightMargin;
                break;
            default:
                left = getPaddingLeft() + lp.leftMargin;
                break;
        }
        int top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2 + lp.topMargin - lp.bottomMargin;
                break;
            case Gravity.BOTTOM:
                top = getHeight() - getPaddingBottom() - h - lp.bottomMargin;
                break;
            default:
                top = getPaddingTop() + lp.topMargin;
                break;
        }
        child.layout(left, top, left + w, top + h);
    }

    public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        // Children are measured and laid out in child order; the library sorts them so that a view
        // comes after the views it depends on.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            Behavior b = behaviorOf(child);
            if (b == null || !b.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0)) {
                onMeasureChild(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(Math.max(maxW + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxH + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int direction = getLayoutDirection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            Behavior behavior = behaviorOf(child);
            if (behavior == null || !behavior.onLayoutChild(this, child, direction)) onLayoutChild(child, direction);
        }
        // Every dependent gets onDependentViewChanged after each layout; the library makes this
        // call from a pre-draw pass, and only when a dependency's bounds have changed.
        for (int i = 0; i < getChildCount(); i++) dispatchDependentViewsChanged(getChildAt(i));
    }

    @SuppressWarnings("unchecked")
    public void dispatchDependentViewsChanged(View view) {
        for (View dependent : getDependents(view)) behaviorOf(dependent).onDependentViewChanged(this, dependent, view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            Behavior b = behaviorOf(other);
            if (b != null && b.layoutDependsOn(this, other, child)) b.onDependentViewRemoved(this, other, child);
        }
    }

    // ---- touches go to the first behavior that takes them ----
    @Override
    @SuppressWarnings("unchecked")
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mTouchingChild = null;
        if (mTouchingChild != null) return true;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            Behavior b = behaviorOf(child);
            if (b != null && b.onInterceptTouchEvent(this, child, ev)) {
                mTouchingChild = child;
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        // Only the behavior that took the gesture in onInterceptTouchEvent sees onTouchEvent; the
        // library, when no behavior holds the gesture, offers onTouchEvent to each behavior until
        // one returns true.
        if (mTouchingChild != null) {
            Behavior b = behaviorOf(mTouchingChild);
            handled = b != null && b.onTouchEvent(this, mTouchingChild, ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) mTouchingChild = null;
        return handled || super.onTouchEvent(ev);
    }

    // ---- nested scrolls from a child go to the behaviors that accept them ----
    @Override
    @SuppressWarnings("unchecked")
    public boolean onStartNestedScroll(View child, View target, int axes) {
        mNestedScrollChildren.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Behavior b = behaviorOf(view);
            if (b != null && b.onStartNestedScroll(this, view, child, target, axes, 0)) {
                mNestedScrollChildren.add(view);
                b.onNestedScrollAccepted(this, view, child, target, axes, 0);
            }
        }
        return !mNestedScrollChildren.isEmpty();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int cx = 0, cy = 0;
        for (View view : mNestedScrollChildren) {
            int[] c = new int[2];
            behaviorOf(view).onNestedPreScroll(this, view, target, dx, dy, c, 0);
            cx = dx > 0 ? Math.max(cx, c[0]) : Math.min(cx, c[0]);
            cy = dy > 0 ? Math.max(cy, c[1]) : Math.min(cy, c[1]);
        }
        consumed[0] = cx;
        consumed[1] = cy;
        if (cx != 0 || cy != 0) onLayoutChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        for (View view : mNestedScrollChildren) {
            behaviorOf(view).onNestedScroll(this, view, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0, new int[2]);
        }
        onLayoutChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStopNestedScroll(View target) {
        for (View view : mNestedScrollChildren) behaviorOf(view).onStopNestedScroll(this, view, target, 0);
        mNestedScrollChildren.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean handled = false;
        for (View view : mNestedScrollChildren) handled |= behaviorOf(view).onNestedPreFling(this, view, target, velocityX, velocityY);
        return handled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        boolean handled = false;
        for (View view : mNestedScrollChildren) handled |= behaviorOf(view).onNestedFling(this, view, target, velocityX, velocityY, consumed);
        return handled;
    }

    private void onLayoutChanged() {
        for (int i = 0; i < getChildCount(); i++) dispatchDependentViewsChanged(getChildAt(i));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
