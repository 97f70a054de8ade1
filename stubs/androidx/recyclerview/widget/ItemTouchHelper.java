// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): ItemTouchHelper, which does its work: a swipe or a started drag moves an item and tells the Callback.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper extends RecyclerView.ItemDecoration {
    public static final int UP = 1, DOWN = 1 << 1, LEFT = 1 << 2, RIGHT = 1 << 3, START = LEFT << 2, END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0, ACTION_STATE_SWIPE = 1, ACTION_STATE_DRAG = 2;
    static final int DIRECTION_FLAG_COUNT = 8;

    /** The callback; its short-named members are the ones this helper calls. */
    public abstract static class Callback {
        private static final ItemTouchUIUtil UI_UTIL = new ItemTouchUIUtil() {
            @Override
            public void clearView(View view) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            }

            @Override
            public void onSelected(View view) {
            }

            // Only translates the view; AndroidX's default also raises the active item's elevation
            // above its siblings, and its clearView restores it.
            @Override
            public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                view.setTranslationX(dX);
                view.setTranslationY(dY);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            }
        };

        public static ItemTouchUIUtil getDefaultUIUtil() {
            return UI_UTIL;
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags) | makeFlag(ACTION_STATE_SWIPE, swipeFlags) | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            throw new UnsupportedOperationException(getClass().getName() + " gives no getMovementFlags");
        }

        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            throw new UnsupportedOperationException(getClass().getName() + " gives no onMove");
        }

        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            throw new UnsupportedOperationException(getClass().getName() + " gives no onSwiped");
        }

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder != null) UI_UTIL.onSelected(viewHolder.itemView);
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            UI_UTIL.clearView(viewHolder.itemView);
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            UI_UTIL.onDraw(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }

        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            UI_UTIL.onDrawOver(c, recyclerView, viewHolder == null ? null : viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * Returns true, yet nothing here detects long presses, so a drag starts only through
         * startDrag; AndroidX starts one on long press.
         */
        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return .5f;
        }
    }

    final Callback mCallback;
    RecyclerView mRecyclerView;
    RecyclerView.ViewHolder mSelected;
    int mActionState = ACTION_STATE_IDLE;
    float mInitialX, mInitialY, mDx, mDy;
    private int mSlop;

    private final RecyclerView.OnItemTouchListener mTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Reads pointer index 0 through getX and getY with no active-pointer tracking, unlike
            // AndroidX, which follows the pointer that started the gesture.
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mInitialX = e.getX();
                    mInitialY = e.getY();
                    return mSelected != null;
                case MotionEvent.ACTION_MOVE:
                    if (mSelected == null) checkSwipe(e);
                    return mSelected != null;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mSelected != null) finish();
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (mSelected == null) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    updateDeltas(e);
                    // No auto-scroll: AndroidX scrolls the list when a dragged item nears its
                    // edge, while this helper never scrolls.
                    if (mActionState == ACTION_STATE_DRAG) moveIfNecessary();
                    mRecyclerView.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    finish();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            if (disallowIntercept && mSelected != null) select(null, ACTION_STATE_IDLE);
        }
    };

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView.removeOnItemTouchListener(mTouchListener);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            mSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(mTouchListener);
        }
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (mRecyclerView == null || viewHolder.itemView.getParent() != mRecyclerView) return;
        int dragFlags = (mCallback.getMovementFlags(mRecyclerView, viewHolder) >> (ACTION_STATE_DRAG * DIRECTION_FLAG_COUNT)) & 0xff;
        if (dragFlags == 0) return;
        mDx = mDy = 0;
        select(viewHolder, ACTION_STATE_DRAG);
    }

    public void startSwipe(RecyclerView.ViewHolder viewHolder) {
        if (mRecyclerView == null || viewHolder.itemView.getParent() != mRecyclerView) return;
        // Unlike startDrag and AndroidX's startSwipe, no swipe flags are checked, so an item with
        // none can still be selected for swipe.
        mDx = mDy = 0;
        select(viewHolder, ACTION_STATE_SWIPE);
    }

    private int swipeFlags(RecyclerView.ViewHolder holder) {
        int flags = (mCallback.getMovementFlags(mRecyclerView, holder) >> (ACTION_STATE_SWIPE * DIRECTION_FLAG_COUNT)) & 0xff;
        boolean rtl = mRecyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if ((flags & START) != 0) flags |= rtl ? RIGHT : LEFT;
        if ((flags & END) != 0) flags |= rtl ? LEFT : RIGHT;
        return flags;
    }

    void checkSwipe(MotionEvent e) {
        if (!mCallback.isItemViewSwipeEnabled()) return;
        float dx = e.getX() - mInitialX, dy = e.getY() - mInitialY;
        if (Math.abs(dx) < mSlop && Math.abs(dy) < mSlop) return;
        View child = mRecyclerView.findChildViewUnder(mInitialX, mInitialY);
        RecyclerView.ViewHolder holder = child == null ? null : mRecyclerView.getChildViewHolder(child);
        if (holder == null) return;
        int flags = swipeFlags(holder);
        boolean ok = Math.abs(dx) > Math.abs(dy)
                ? (dx < 0 && (flags & LEFT) != 0) || (dx > 0 && (flags & RIGHT) != 0)
                : (dy < 0 && (flags & UP) != 0) || (dy > 0 && (flags & DOWN) != 0);
        if (!ok) return;
        mDx = mDy = 0;
        select(holder, ACTION_STATE_SWIPE);
        updateDeltas(e);
    }

    void updateDeltas(MotionEvent e) {
        mDx = e.getX() - mInitialX;
        mDy = e.getY() - mInitialY;
        // Only zeroes the axis lacking swipe flags, and zeroes dy whenever a horizontal flag is
        // set; AndroidX also clamps each disallowed direction, so a LEFT-only swipe cannot go
        // right, and it clamps drags too.
        if (mActionState == ACTION_STATE_SWIPE) {
            int flags = swipeFlags(mSelected);
            if ((flags & (LEFT | RIGHT)) != 0) mDy = 0;
            else mDx = 0;
        }
    }

    void moveIfNecessary() {
        View selectedView = mSelected.itemView;
        float cx = selectedView.getLeft() + mDx + selectedView.getWidth() / 2f;
        float cy = selectedView.getTop() + mDy + selectedView.getHeight() / 2f;
        // Moves as soon as the dragged view's center is over another child; AndroidX picks among
        // overlapped items past the callback's move threshold.
        View targetView = mRecyclerView.findChildViewUnder(cx, cy);
        if (targetView == null || targetView == selectedView) return;
        RecyclerView.ViewHolder target = mRecyclerView.getChildViewHolder(targetView);
        int oldTop = selectedView.getTop(), oldLeft = selectedView.getLeft();
        if (mCallback.onMove(mRecyclerView, mSelected, target)) {
            // The item takes its new place at the next layout; the finger keeps its hold on it.
            mInitialX += targetView.getLeft() - oldLeft;
            mInitialY += targetView.getTop() - oldTop;
            mDx -= targetView.getLeft() - oldLeft;
            mDy -= targetView.getTop() - oldTop;
        }
    }

    void finish() {
        RecyclerView.ViewHolder holder = mSelected;
        if (mActionState == ACTION_STATE_SWIPE && holder != null) {
            int flags = swipeFlags(holder);
            float threshold = mCallback.getSwipeThreshold(holder instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder) holder : null);
            int direction = 0;
            // Only the distance counts; AndroidX also swipes out on a fast fling above its escape
            // velocity.
            if ((flags & (LEFT | RIGHT)) != 0 && Math.abs(mDx) > mRecyclerView.getWidth() * threshold) direction = mDx > 0 ? RIGHT : LEFT;
            else if ((flags & (UP | DOWN)) != 0 && Math.abs(mDy) > mRecyclerView.getHeight() * threshold) direction = mDy > 0 ? DOWN : UP;
            // No animation: clearView snaps the view back before onSwiped, where AndroidX first
            // animates it off screen, and a release short of the threshold also jumps back at
            // once.
            if (direction != 0) {
                select(null, ACTION_STATE_IDLE);
                mCallback.onSwiped(holder, direction);
                return;
            }
        }
        select(null, ACTION_STATE_IDLE);
    }

    void select(RecyclerView.ViewHolder selected, int actionState) {
        if (selected == mSelected && actionState == mActionState) return;
        RecyclerView.ViewHolder previous = mSelected;
        mSelected = selected;
        mActionState = selected == null ? ACTION_STATE_IDLE : actionState;
        if (previous != null && mRecyclerView != null) mCallback.clearView(mRecyclerView, previous);
        mCallback.onSelectedChanged(selected, mActionState);
        if (mRecyclerView != null) {
            mRecyclerView.getParent().requestDisallowInterceptTouchEvent(selected != null);
            mRecyclerView.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSelected != null) mCallback.onChildDraw(c, parent, mSelected, mDx, mDy, mActionState, true);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSelected != null) mCallback.onChildDrawOver(c, parent, mSelected, mDx, mDy, mActionState, true);
    }

    public abstract static class SimpleCallback extends Callback {
        private int mDefaultSwipeDirs;
        private int mDefaultDragDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            mDefaultSwipeDirs = swipeDirs;
            mDefaultDragDirs = dragDirs;
        }

        public void setDefaultSwipeDirs(int defaultSwipeDirs) {
            mDefaultSwipeDirs = defaultSwipeDirs;
        }

        public void setDefaultDragDirs(int defaultDragDirs) {
            mDefaultDragDirs = defaultDragDirs;
        }

        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return mDefaultSwipeDirs;
        }

        public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return mDefaultDragDirs;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(getDragDirs(recyclerView, viewHolder), getSwipeDirs(recyclerView, viewHolder));
        }
    }
}
