/*
 * Lays out editable media attachment views in a horizontally scrolling row inside one inner
 * AttachmentContainer, and keeps one view per media Uri in viewsByUri. updateAttachments diffs a
 * new MediaAttachmentCollection against the current one, removes, refreshes and binds views, and
 * then renumbers them. Finger-up and fling input snap the scroll to the nearest or the next item,
 * and onLayout consumes a pending scroll target that bindAttachment set earlier. A drag shrinks
 * the container to 0.7 scale, and onDragEvent then tracks the drop slot and edge auto-scroll.
 * ACTION_DRAG_ENDED restores scale, buttons and visibility and reports the result to the
 * ActionListener.
 */
package com.twitter.media.legacy.widget;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.twitter.media.ui.image.EditableMediaView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TransitionHelper;
import unnamed.FileType;
import unnamed.ViewIds;
import unnamed.ObjectUtils;
import unnamed.ChangeBoundsTransition;
import unnamed.ResourceIds4;
import unnamed.TransitionSet;
import unnamed.EditablePendingFleet;
import unnamed.TabAttrIds;
import unnamed.ChangeAlphaTransition;
import unnamed.AttrIds;
import unnamed.MediaAttachmentCollection;
import unnamed.Range2;
import unnamed.AccessibilityUtils2;
import unnamed.AnimatedGifSupport;
import unnamed.StrictModeHelper;
import unnamed.ChangeScaleTransition;
import unnamed.MediaAttachment3;
import unnamed.AnimationCallbacks;
import unnamed.BindOptions;
import unnamed.DimenIds;
import unnamed.RandomUtils;
import unnamed.StringIds;
import unnamed.SystemClock2;
import unnamed.Media;
import unnamed.FadeTransition;

/**
 * Horizontal layout representing media attachments. If only one item is present
 * it should fill the view, otherwise it should be horizontally scrollable.
 */
public class MediaAttachmentsLayout extends HorizontalScrollView
        implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The only child of this scroll view. It holds every attachment view, and its scale and pivot
     * drive the drag zoom, the scroll range math and the drop slot math.
     */
    private final AttachmentContainer itemContainer;
    /**
     * Outgoing callbacks. Taps, double taps and long presses update the selection before they are
     * reported, and drag callbacks carry the moved key and its target slot.
     */
    public interface ActionListener {
        void onMediaClicked(Media selected, View tappedView);

        void onMediaDoubleClicked(Media selected, View tappedView);

        void onMediaLongPressed(Media mediaToSend, View view);

        void onDragStarted();

        void onDragPrepare();

        /**
         * Called on drop, and only when the drop slot differs from the slot where the drag
         * started. dropIndex is a child position in the container.
         */
        void onMediaMoved(Uri mKey, int dropIndex);

        void onMediaRemoved(Uri key);

        /**
         * changesMade is true when the drop slot ended away from the start slot. dragDuration is
         * the difference between the SystemClock2 readings taken at drag start and at drag end.
         */
        void onDragFinished(boolean changesMade, long dragDuration);

        void onSelectionChanged(Media selected);
    }


    /**
     * Does nothing when no view is mapped to the key. A null key also does nothing, because
     * getMediaView returns null for it.
     */
    public void setError(Uri key) {
        EditableMediaView mediaView = getMediaView(key);
        if (mediaView != null) {
            mediaView.showError();
        }
    }

    /**
     * Start padding of the container. It is also the horizontal scale pivot in left-to-right
     * layouts.
     */
    private final int startPadding;

    private final int itemSpacing;
    /**
     * Pixel height given to items in FIXED mode. It also caps their max aspect ratio at the
     * available width divided by this height.
     */
    private final int fixedHeight;

    /**
     * Divides the available width to give the max aspect ratio for a lone item in NONE mode. For
     * example, width 1000 with divisor 500 gives a ratio of 2.
     */
    private final int widthAspectDivisor;
    /**
     * Read once at construction and stored final. The drag code passes its negation as the animate
     * flag.
     */
    private final boolean animationsEnabled;

    /**
     * Pixels scrolled per animation frame while a drag is held in an edge zone.
     */
    private final int edgeScrollStep;
    /**
     * Width in pixels of the zone near each edge that starts auto-scroll during a drag.
     */
    private final int edgeScrollThreshold;

    /**
     * One view per bound media Uri. bindAttachment, removeMedia and clearMedia keep it in step
     * with the container. During an animated removal the entry stays until the animation finishes.
     */
    private final Map<Uri, AttachmentMediaView> viewsByUri = new HashMap<>();

    private ActionListener actionListener;
    /**
     * Set only after a system drag really started. onDragEvent ignores events whose local state is
     * not this view's key, and scrollToSelected centers on it.
     */
    private AttachmentMediaView draggedView;
    private DragShadow dragShadow;

    /**
     * SystemClock2 reading taken at ACTION_DRAG_STARTED and subtracted at ACTION_DRAG_ENDED.
     */
    private long dragStartTime;
    /**
     * The last applied collection. updateAttachments diffs against it and then replaces it with a
     * collection built from the new one.
     */
    private MediaAttachmentCollection attachments = new MediaAttachmentCollection(0);
    /**
     * Saved and restored with instance state. getSelectedMedia resolves it through attachments, so
     * a key that is no longer present yields null.
     */
    private Uri selectedMediaKey;

    // Whether a scroll to the next view was started since the last touch up.
    private boolean flingScrollPending;
    // Whether the last over scroll was clamped horizontally.
    private boolean overScrollClamped;
    // Whether the last over scroll was at scroll position zero.
    private boolean atLeftEdge;
    // If non-null, the media will be scrolled into view on the next layout.
    private Media pendingMedia;
    // Whether the view should be scrolled into view on the next layout.
    private boolean pendingScrollToSelected;
    // Where the view is being dragged off of the scroll boundary.
    private int autoScrollDirection = 0;
    // Index on which a drag operation was started.
    private int dragStartIndex = -1;
    // Index the dragged item is over, may be adjacent to its current index.
    private int dropIndex = -1;

    /**
     * The max aspect ratio to be used when displaying media in this layout.
     */
    private float maxAspectRatio;

    /**
     * The min aspect ratio to be used when displaying media in this layout.
     */
    private float minAspectRatio;

    /**
     * If set, the media is rendered as a fixed size instead of a changing size
     * based on its aspect ratio.
     */
    private boolean fixedSizeMode;

    /**
     * Copied onto each new view in createMediaView so it matches the existing ones.
     */
    private boolean buttonsVisible = true;
    /**
     * If set, layout changes are animated.
     */
    private boolean animateLayout = true;
    /**
     * Cached matrix for performance reasons.
     */
    private final Matrix scaleMatrix = new Matrix();
    /**
     * Cached rect for performance reasons.
     */
    private final Rect visibleRect = new Rect();

    /**
     * 显示矩阵变换
     */
    private void computeScaleMatrix(Matrix outMatrix) {
        // Builds a scale about (pivot, 0) that matches the container's current scale, so points
        // mapped through it land where the scaled container draws them. For example, scale 0.7
        // with pivot 40 maps x 240 to 40 + 0.7 × 200 = 180.
        outMatrix.reset();
        outMatrix.setScale(itemContainer.getScaleX(), itemContainer.getScaleY(),
             getAttachmentContainerLayoutPivot(), 0);
    }

    // 获取对container具体缩放的应用点
    private float getAttachmentContainerLayoutPivot() {
        // In RTL the start edge is on the right, so the pivot is the container's right edge minus
        // the start padding. In either direction the scaled content stays anchored at the start
        // padding.
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? itemContainer.getRight() - startPadding
                : startPadding;
    }

    /**
     * Gets the scroll range to center Media items within this View.
     * 获取media View的滚动边界
     */
    private Range2 getScaledScrollRange() {
        // Maps the full container rect through the scale matrix. At scale 1 this is just the
        // container's bounds.
        computeScaleMatrix(scaleMatrix);
        // use matrix to map the child container coordinates.
        RectF scaledContentArea = new RectF(0, 0, itemContainer.getWidth(), itemContainer.getHeight());
        scaleMatrix.mapRect(scaledContentArea);

        // In RTL the content shrinks toward the right, so the lowest valid scroll is the scaled
        // left edge, while the upper bound stays at the unscaled end.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            float min = scaledContentArea.left;
            float max = itemContainer.getWidth() - getWidth();
            return new Range2((int) min, (int) Math.max(min, max));
        } else {
            // In LTR the range starts at zero and ends where the scaled right edge meets this
            // view's right edge. For example, a container 2000 wide at scale 0.7 with pivot 0 and
            // a view 1000 wide gives 0 to 400. Math.max keeps the end at or above the start when
            // the content is narrower than the view.
            float min = 0;
            float max = scaledContentArea.right - getWidth();
            return new Range2((int) min, (int) Math.max(min, max));
        }
    }

    /**
     * A generic click listener for the multiple media clicks
     */
    private class MediaActionListener implements AttachmentMediaView.OnAttachmentActionListener {
        /**
         * Start a drag with the current drag shadow.
         */
        private Boolean startDragWithShadow(final AttachmentMediaView child, final Uri key, final int flags) {
            // The media key becomes the drag's local state, and onDragEvent compares it with
            // draggedView's key to recognise its own drag. The ClipData carries the same key as a
            // raw Uri.
            boolean result = child.startDrag(ClipData.newRawUri("image", child.getAttachmentMediaKey()),
                    dragShadow,
                    key,
                    flags);
            return result;
        }

        /**
         * With no listener set, even the selection is left unchanged. Otherwise the selection is
         * set first, so onSelectionChanged fires before onMediaClicked.
         */
        private void notifySelected(Media media, AttachmentMediaView view) {
            if (actionListener != null) {
                setSelectedMedia(media);
                actionListener.onMediaClicked(media, view);
            }
        }

        @Override
        public void onTap(Media media, AttachmentMediaView view) {
            notifySelected(media, view);
        }

        @Override
        public void onDoubleTap(Media media, AttachmentMediaView view) {
            if (actionListener != null) {
                setSelectedMedia(media);
                actionListener.onMediaDoubleClicked(media, view);
            }
        }

        @Override
        public void onSelect(Media media, AttachmentMediaView view) {
            // A select takes the same path as a tap.
            notifySelected(media, view);
        }

        @Override
        public void onLongPress(Media media, AttachmentMediaView view) {
            if (actionListener != null) {
                setSelectedMedia(media);
                actionListener.onMediaLongPressed(media, view);
            }
        }

        @Override
        public void onDragStart(Media mediaToMove, AttachmentMediaView attachmentView, Point touchPoint) {
            // onDragPrepare fires even when only one view exists and no drag follows.
            actionListener.onDragPrepare();

            // Reordering needs at least two views.
            if (viewsByUri.size() > 1) {
                // DRAG_FLAG_OPAQUE exists from API 24 (N). Older versions pass no flags.
                final int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.DRAG_FLAG_OPAQUE : 0;
                dragShadow = new DragShadow(attachmentView, touchPoint);
                final Uri key = attachmentView.getAttachmentMediaKey();
                // startDrag runs inside StrictModeHelper.runWithRelaxedVmPolicy, and its result
                // comes back as an Object that is cast to Boolean.
                final Boolean startedSuccessfully = (Boolean) StrictModeHelper.runWithRelaxedVmPolicy(
                        () -> startDragWithShadow(attachmentView, key, flags));
                // On success the view is hidden in place, keeping its slot while the shadow
                // follows the finger, and the container shrinks and its buttons are hidden.
                if (startedSuccessfully) {
                    draggedView = attachmentView;

                    animateDragScale(!animationsEnabled);
                    setButtonsVisibility(false, !animationsEnabled);

                    attachmentView.setVisibility(View.INVISIBLE);
                } else {
                    // The shadow's constructor already registered a draw listener, so a failed
                    // start has to detach it here.
                    dragShadow.removeDrawListener();
                }
            }
        }

        @Override
        public void onDismiss(Uri mediaKey) {
            // Removal requests are dropped while the container's LayoutTransition is running. They
            // are also dropped when no listener is set.
            LayoutTransition transition = itemContainer.getLayoutTransition();
            if (actionListener != null && (transition == null || !transition.isRunning())) {
                actionListener.onMediaRemoved(mediaKey);
            }
        }
    }

    /**
     * A DragShadowBuilder whose shadow follows the scale of the item container.
     */
    protected class DragShadow extends View.DragShadowBuilder {
        private float shadowScale;
        final Point touchPoint;
        /**
         * On each draw of the dragged view's tree, this copies the container's current X scale
         * onto the shadow, so the shadow follows the zoom animation.
         */
        final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                setShadowScale(itemContainer.getScaleX());
            }
        };

        /**
         * Registers the draw listener on the dragged view's tree observer. removeDrawListener must
         * undo this when the drag ends or fails to start.
         */
        DragShadow(final AttachmentMediaView attachmentView, final Point touchPoint) {
            super(attachmentView);
            this.touchPoint = touchPoint;
            attachmentView.getViewTreeObserver().addOnDrawListener(drawListener);

            // On older APIs, scale the shadow by default to match the item container scale
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                shadowScale = 0.7f;
            } else {
                shadowScale = 1f;
            }
        }

        /**
         * Reaches the same observer through the builder's view. Both a failed drag start and
         * ACTION_DRAG_ENDED call it.
         */
        public void removeDrawListener() {
            getView().getViewTreeObserver().removeOnDrawListener(drawListener);
        }

        public void setShadowScale(final float shadowScale) {
            // Negative scales are stored as 0. Without the update call on API 24 and later, a new
            // scale takes effect only if the shadow happens to be redrawn.
            this.shadowScale = Math.max(0, shadowScale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // updateDragShadow triggers internal getters to be recalculated
                getView().updateDragShadow(this);
            }
        }

        @Override
        public void onDrawShadow(Canvas canvas) {
            // Scales the drawing about the touch point so the finger stays over the same spot of
            // the image. save and restoreToCount keep the scale from leaking into later drawing.
            int saveCount = canvas.save();
            canvas.scale(shadowScale, shadowScale, touchPoint.x, touchPoint.y);
            super.onDrawShadow(canvas);
            canvas.restoreToCount(saveCount);
        }

        @Override
        public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
            // Keeps the size from the base class but replaces the default centre touch point with
            // the point where the press began.
            super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
            outShadowTouchPoint.set(touchPoint.x, touchPoint.y);
        }
    }

    /**
     * Moves the child to the given index, optionally animating the change.
     */
    private void reorderView(final AttachmentMediaView child, final int index, final boolean animate) {
        // When animating, a delayed fade transition runs on the container and excludes the moved
        // child, so its neighbours animate while the child moves at once.
        if (animate) {
            final TransitionSet fadeTransition = new FadeTransition();
            fadeTransition.setInterpolator(new AccelerateDecelerateInterpolator());
            fadeTransition.setDuration(300L);
            fadeTransition.excludeTarget(child, true);
            TransitionHelper.beginDelayedTransition(itemContainer, fadeTransition);
        }

        // The view is removed first, so index counts positions without it. For example, in four
        // children, moving the child at index 1 to index 3 places it last.
        itemContainer.removeView(child);
        itemContainer.addView(child, index);

        // With AnimatedGifSupport enabled, the re-added child refreshes its media.
        if (AnimatedGifSupport.isEnabled()) {
            child.refreshMedia();
        }

    }

    /**
     * Handles only the drag this layout started. Any other event returns false, so other drags are
     * not accepted here. The base handler still runs first.
     */
    @Override
    public boolean onDragEvent(DragEvent event) {
        super.onDragEvent(event);

        if (draggedView != null && draggedView.getAttachmentMediaKey().equals(event.getLocalState())) {
            switch (event.getAction()) {
                // Records the starting slot as both the drop slot and the start slot before the
                // first position update, so a drag that never moves reports no change.
                case DragEvent.ACTION_DRAG_STARTED:
                    actionListener.onDragStarted();
                    dropIndex = itemContainer.indexOfChild(draggedView);
                    dragStartIndex = dropIndex;
                    updateDragPosition(event.getX());
                    dragStartTime = SystemClock2.get().now();
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    updateDragPosition(event.getX());
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Nothing
                    break;
                // Leaving the view puts the item back in its starting slot and stops edge
                // scrolling.
                case DragEvent.ACTION_DRAG_EXITED:
                    autoScrollDirection = 0;
                    reorderView(draggedView, dragStartIndex, !animationsEnabled);
                    dropIndex = dragStartIndex;
                    break;
                // The listener learns of the move only on a drop, and only when the slot changed.
                case DragEvent.ACTION_DROP:
                    if (dragStartIndex != dropIndex) {
                        actionListener.onMediaMoved(draggedView.getAttachmentMediaKey(), dropIndex);
                    }
                    break;
                // Stops auto-scroll, shows the buttons, restores scale and scroll through
                // scrollToSelected, unhides the view and detaches the shadow listener. This runs
                // whether or not a drop happened.
                case DragEvent.ACTION_DRAG_ENDED:
                    autoScrollDirection = 0;
                    setButtonsVisibility(true, !animationsEnabled);
                    scrollToSelected(!animationsEnabled);
                    draggedView.setVisibility(View.VISIBLE);

                    dragShadow.removeDrawListener();

                    // Only slots are compared, so a drag that exits the view, which resets the
                    // slot, reports false.
                    boolean changesMade = (dragStartIndex != dropIndex);
                    if (changesMade) {
                        actionListener.onDragFinished(true, SystemClock2.get().now() - dragStartTime);
                    } else {
                        actionListener.onDragFinished(false, SystemClock2.get().now() - dragStartTime);
                    }
                    break;
            }
            return true;
        }

        return false;
    }

    /**
     * Defines whether media is laid out with a fixed or adjustable size.
     */
    private enum SizeMode {
        /**
         * FIXED gives an exact fixed height with the width up to the available space. NONE gives
         * an exact width with the height left to the content.
         */
        NONE, FIXED
    }

    /**
     * Horizontal container holding the attachment views.
     */
    public class AttachmentContainer extends LinearLayout {
        public AttachmentContainer(Context context, int itemSpacing) {
            // Children sit in a row, and turning off padding clipping lets them draw into the
            // container's padding.
            super(context);
            setOrientation(HORIZONTAL);
            setClipToPadding(false);
        }

        /**
         * Measures one attachment for the given mode and rewrites its layout params to match. For
         * example, FIXED with width 900, fixedHeight 300 and maxAspectRatio 4 caps the ratio at
         * min(4, 3) = 3. NONE with width 900 and divisor 450 sets a max ratio of 2.
         */
        private void measureAttachment(int availableWidth, SizeMode sizeMode, AttachmentMediaView view) {
            float maxRatio = maxAspectRatio;
            float width = availableWidth;
            float fixedMaxRatio = Math.min(maxRatio, width / fixedHeight);
            float fillMaxRatio = width / widthAspectDivisor;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int widthSpec;
            int heightSpec;
            if (sizeMode == SizeMode.FIXED) {
                widthSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST);
                heightSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
                lp.height = fixedHeight;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setMaxAspectRatio(fixedMaxRatio);
                view.setMinAspectRatio(minAspectRatio);
            } else {
                widthSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setMaxAspectRatio(fillMaxRatio);
                view.setMinAspectRatio(minAspectRatio);
            }
            view.measure(widthSpec, heightSpec);
        }

        /**
         * Puts the item spacing before every item but the first, on the start side.
         */
        private void updateItemMargins() {
            // Recomputed for every child on each add, remove or direction change, because indices
            // shift. The spacing sits on the left in LTR and on the right in RTL, and children
            // without params are skipped.
            for (int i = 0; i < getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getChildAt(i).getLayoutParams();
                int margin = i > 0 ? itemSpacing : 0;
                boolean isLtr = getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
                if (lp != null) {
                    lp.leftMargin = isLtr ? margin : 0;
                    lp.rightMargin = isLtr ? 0 : margin;
                }
            }
        }

        @Override
        protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                               int parentHeightMeasureSpec, int heightUsed) {
            // Ignores widthUsed and the child's own params and measures against the hinted parent
            // width minus padding. A lone item is FIXED only when fixedSizeMode is set. With two
            // or more items, every item is FIXED so they can sit side by side.
            measureAttachment(MeasureSpec.getSize(parentWidthMeasureSpec) - getPaddingLeft() - getPaddingRight(),
                    MediaAttachmentsLayout.this.getMediaCount() == 1
                            ? fixedSizeMode ? SizeMode.FIXED : SizeMode.NONE
                            : SizeMode.FIXED,
                    (AttachmentMediaView) child);
        }

        @Override
        public void onRtlPropertiesChanged(int layoutDirection) {
            super.onRtlPropertiesChanged(layoutDirection);
            updateItemMargins();
        }

        @Override
        public void onViewAdded(View child) {
            super.onViewAdded(child);
            updateItemMargins();
        }

        @Override
        public void onViewRemoved(View child) {
            super.onViewRemoved(child);
            updateItemMargins();
        }
    }

    public MediaAttachmentsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, TabAttrIds.DEFAULT_STYLE);
    }

    public MediaAttachmentsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These resource dimensions are used only when the styled attributes lack a value.
        int defaultFixedHeight = (int) context.getResources().getDimension(DimenIds.FIXED_HEIGHT_DEFAULT);
        int defaultWidthAspectDivisor = (int) context.getResources().getDimension(
                DimenIds.WIDTH_ASPECT_DIVISOR_DEFAULT);
        TypedArray attr = context.obtainStyledAttributes(attrs, AttrIds.STYLEABLE_ATTRS, defStyle, 0);
        startPadding = attr.getDimensionPixelOffset(AttrIds.START_PADDING, 0);
        int endPadding = attr.getDimensionPixelOffset(AttrIds.END_PADDING, 0);
        itemSpacing = attr.getDimensionPixelOffset(AttrIds.ITEM_SPACING, 0);
        fixedHeight = attr.getDimensionPixelOffset(AttrIds.FIXED_HEIGHT, defaultFixedHeight);
        widthAspectDivisor = attr.getDimensionPixelOffset(AttrIds.WIDTH_ASPECT_DIVISOR,
                defaultWidthAspectDivisor);

        fixedSizeMode = attr.getBoolean(AttrIds.FIXED_SIZE_MODE, false);
        // The TypedArray is recycled after the last read, and nothing below reads it.
        attr.recycle();

        // Stored final, so it is read only once per instance.
        animationsEnabled = AccessibilityUtils2.isEnabled();

        edgeScrollStep = getResources().getDimensionPixelSize(DimenIds.EDGE_SCROLL_STEP);
        edgeScrollThreshold = getResources().getDimensionPixelSize(DimenIds.EDGE_SCROLL_THRESHOLD);

        // With no scroll bar and no overscroll effect, fill viewport stretches the container to
        // this view's width when its content is narrower.
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        setClipToPadding(false);
        setFillViewport(true);

        // The container is this view's only child. scrollToNextView and scrollToNearestMedia reach
        // it through getChildAt(0).
        itemContainer = new AttachmentContainer(getContext(), itemSpacing);
        itemContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(itemContainer);
        // Start and end padding go on the container rather than on this view, so they scroll with
        // the content.
        itemContainer.setPaddingRelative(startPadding, itemContainer.getPaddingTop(),
                endPadding, itemContainer.getPaddingBottom());

        // Also registered again on attach. onAttachedToWindow removes the listeners first, so they
        // are never added twice.
        getViewTreeObserver().addOnScrollChangedListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    /**
     * Calculate the distance (in pixels) in the direction of scrolling between the center of the
     * provided child and the center of this view.
     */
    private int getCenterOffset(View child) {
        // Positive when the child's center lies right of the visible center. For example, width
        // 1000 and scroll 200 give a center of 700, and a child with left 900 and width 400 has
        // center 1100, so the offset is 400.
        int containerWidth = getMeasuredWidth();
        int scrollCenterX = getScrollX() + containerWidth / 2;
        int childLeft = child.getLeft();
        int correctChildWidth = child.getMeasuredWidth();
        int childCenterX = childLeft + correctChildWidth / 2;

        return childCenterX - scrollCenterX;
    }


    /**
     * Measures the child with an unspecified width.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // Height follows the usual rules, but the width is passed as UNSPECIFIED with the
        // remaining size as a hint, so the container can grow wider than this view and scroll. The
        // container's own measureChildWithMargins reads that hint as its available width.
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin
                        + heightUsed,
                lp.height);
        // Math.max keeps the hint at zero or above when padding and margins exceed the parent
        // width.
        int widthSpec = Math.max(0, MeasureSpec.getSize(parentWidthMeasureSpec) - (
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed));
        child.measure(MeasureSpec.makeMeasureSpec(widthSpec, MeasureSpec.UNSPECIFIED),
                childHeightMeasureSpec);
    }

    @Override
    public void onGlobalLayout() {
        // Any layout may change the visible rect, so it runs the same per-view update as a scroll.
        onScrollChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first avoids a second registration of listeners the constructor already added,
        // and picks up the observer that applies once the view is attached.
        getViewTreeObserver().removeOnScrollChangedListener(this);
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        getViewTreeObserver().addOnScrollChangedListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before the base detach, while getViewTreeObserver still returns the observer
        // they were added to.
        getViewTreeObserver().removeOnScrollChangedListener(this);
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Pending scrolls run after the base layout because they read the children's new left
        // edges. pendingMedia takes precedence, and pendingScrollToSelected then stays set until a
        // later layout.
        super.onLayout(changed, l, t, r, b);

        if (pendingMedia != null) {
            scrollToMedia(pendingMedia);
            pendingMedia = null;
        } else if (pendingScrollToSelected) {
            scrollToNearestMedia();
            pendingScrollToSelected = false;
        }
    }

    /**
     * Override to intercept the scroll event and tell us we've moved past the scroll
     * "visual" boundaries.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY,
                                  boolean clampedX, boolean clampedY) {
        // Recorded for onTouchEvent. When a finger-up follows a clamped over scroll, it moves to
        // the next view instead of the nearest, in the direction given by atLeftEdge.
        overScrollClamped = clampedX;
        atLeftEdge = scrollX == 0;

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state is cast without a check, so it must come from onSaveInstanceState here. The
        // listener receives the restored selection, which resolves to null until attachments
        // contain the key.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        selectedMediaKey = savedState.mSelectedMediaKey;
        if (actionListener != null) {
            actionListener.onSelectionChanged(getSelectedMedia());
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.mSelectedMediaKey = selectedMediaKey;
        return ss;
    }

    @Override
    public void onScrollChanged() {
        // Pushes the visible part of this view, in its own coordinates, to every attachment view.
        // visibleRect is reused, so no rect is allocated per scroll.
        getLocalVisibleRect(visibleRect);
        for (AttachmentMediaView view : viewsByUri.values()) {
            view.setVisibleAreaRect(visibleRect);
        }
    }

    /**
     * The scroll animation which will be called from {@link #scrollToSelected}.
     */
    private void onScrollAnimationUpdate(IntEvaluator evaluator, int fromScroll,
                                         int scrollOffset, ValueAnimator animation) {
        // Interpolates the scroll with the animator's fraction. For example, going from 0 to 400
        // at fraction 0.25 scrolls to 100.
        scrollTo(evaluator.evaluate(animation.getAnimatedFraction(), fromScroll, scrollOffset),
                itemContainer.getScrollY()); // we don't care about scrolling vertically here
    }

    /**
     * The zoom out (scale down) animation which will be called from {@link #animateDragScale}.
     */
    private void onZoomAnimationUpdate(ValueAnimator animation) {
        // Each zoom frame re-clamps the scroll, because shrinking the container shrinks the valid
        // range.
        clampScrollX();
    }

    /**
     * Animate the media item scroll to centered position.
     */
    private void scrollToSelected(boolean animate) {
        // The pivot is set again so the scale returns to 1 about the same anchor used by
        // animateDragScale. draggedView must be non-null here.
        itemContainer.setPivotX(getAttachmentContainerLayoutPivot());
        itemContainer.setPivotY(0);

        final int startScroll = getScrollX();
        // The target is the scroll that centers draggedView, bounded by RandomUtils.clampInt to 0
        // and the container's right edge minus this view's width.
        int destScroll = getScrollX() + getCenterOffset(draggedView);
        destScroll = RandomUtils.clampInt(destScroll, 0,
                (itemContainer.getRight() - getWidth()));

        // The animated path scales back to 1 over 150 ms and scrolls from the update listener.
        // startScroll is captured beforehand, so every frame interpolates from the same start.
        if (animate) {
            IntEvaluator evaluator = new IntEvaluator();
            final int scrollOffset = destScroll;
            itemContainer.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(150L)
                    .setUpdateListener(
                            (animation) -> onScrollAnimationUpdate(evaluator, startScroll, scrollOffset, animation))
                    .start();
        } else {

            itemContainer.setScaleX(1);
            itemContainer.setScaleY(1);

            scrollTo(destScroll, itemContainer.getScrollY());
        }

    }

    private class AccessibilityHelper extends AttachmentMediaView.AccessibilityHelperBase {
        AccessibilityHelper(Resources resources) {
            super(resources);
        }

        @Override
        protected String getItemDescription(View host) {
            // Appends the 1-based position and the count through MEDIA_POSITION_FORMAT. For
            // example, the second of three items gets the arguments 2 and 3.
            return super.getItemDescription(host) + resources.getString(StringIds.MEDIA_POSITION_FORMAT,
                    itemContainer.indexOfChild(host) + 1,
                    itemContainer.getChildCount()) + " ";
        }

        @Override
        protected void addCustomActions(LinkedHashMap<AttachmentMediaView.AccessibilityAction, AccessibilityNodeInfoCompat.AccessibilityActionCompat> actions,
                                        View host) {
            super.addCustomActions(actions, host);

            // Down moves toward index 0 and Up toward the end. Each is offered only where a
            // neighbour exists on that side.
            final int currentViewPos = itemContainer.indexOfChild(host);
            final int itemCount = itemContainer.getChildCount();

            // add 'DragAndDropDown' action
            if (currentViewPos > 0) {
                // The 0-based index also serves as the 1-based target position. For example, the
                // item at index 2 is described as moving to position 2.
                String description = resources.getString(StringIds.DRAG_ACTION_FORMAT, currentViewPos,
                        itemContainer.getChildCount());
                actions.put(AttachmentMediaView.AccessibilityAction.DragAndDropDown,
                        new AccessibilityNodeInfoCompat.AccessibilityActionCompat(ViewIds.ACTION_DRAG_DOWN, description + " "));
            }

            // add 'DragAndDropUp' action
            if (currentViewPos < itemCount - 1) {
                String description = resources.getString(StringIds.DRAG_ACTION_FORMAT,
                        currentViewPos + 2, // args are 1-based
                        itemContainer.getChildCount());
                actions.put(AttachmentMediaView.AccessibilityAction.DragAndDropUp,
                        new AccessibilityNodeInfoCompat.AccessibilityActionCompat(ViewIds.ACTION_DRAG_UP, description + " "));
            }
        }

        @Override
        protected void performAccessibilityAction(AttachmentMediaView.AccessibilityAction action, View host) {
            // Hosts that are not AttachmentMediaView get no action at all, not even the base
            // handling.
            if (host instanceof AttachmentMediaView) {
                AttachmentMediaView castHost = (AttachmentMediaView) host;
                switch (action) {
                    case DragAndDropUp:
                        // Scrolls to the neighbour at the target index, moves the host there
                        // without animation and refocuses it for screen readers. onMediaMoved is
                        // not called on this path.
                        final int newPosition = itemContainer.indexOfChild(castHost) + 1;
                        scrollToView(itemContainer.getChildAt(newPosition));
                        reorderView(castHost, newPosition, false);
                        castHost.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        break;
                    case DragAndDropDown:
                        // Mirrors the Up case one slot toward the start. The action is offered
                        // only when the host is not first, so the index is at least 0.
                        final int newIndex = itemContainer.indexOfChild(castHost) - 1;
                        scrollToView(itemContainer.getChildAt(newIndex));
                        reorderView(castHost, newIndex, false);
                        castHost.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        break;
                    default:
                        super.performAccessibilityAction(action, host);
                        break;
                }
            }
        }
    }

    /**
     * Animate a scale down on drag.
     */
    private void animateDragScale(boolean animate) {
        // Shrinks the container to 0.7 about the start-side pivot so more items fit during a drag.
        // The shadow's draw listener follows this same scale.
        itemContainer.setPivotX(getAttachmentContainerLayoutPivot());
        itemContainer.setPivotY(0);
        if (animate) {
            itemContainer.animate()
                    .scaleX(0.7f)
                    .scaleY(0.7f)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(150L)
                    .setUpdateListener((animation) -> onZoomAnimationUpdate(animation))
                    .start();
        } else {
            itemContainer.setScaleX(0.7f);
            itemContainer.setScaleY(0.7f);

            // Keep the scroll position within the scaled range
            clampScrollX();
        }
    }

    /**
     * Scans from one end for the first qualifying child and smooth-scrolls to center it.
     * flingScrollPending keeps the following finger-up from snapping again. Only VISIBLE children
     * count, so the hidden dragged view is skipped.
     */
    private void scrollToNextView(boolean isLeft) {
        final int currentScroll = getScrollX();
        // The scroll coordinate of this view's right edge, in container coordinates.
        final int right = getMeasuredWidth() + currentScroll;
        ViewGroup parent = (ViewGroup) getChildAt(0);
        final int childCount = parent.getChildCount();
        boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        View nextView = null;
        // In RTL index 0 is rightmost, so the scan order is reversed to pick the same on-screen
        // side as in LTR.
        if (isRtl) {
            if (isLeft) {
                for (int i = childCount - 1; i >= 0; i--) {
                    final View child = parent.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE && child.getRight() > currentScroll) {
                        nextView = child;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE && child.getLeft() < right) {
                        nextView = child;
                        break;
                    }
                }
            }
        } else {
            // isLeft takes the leftmost child still showing past the scroll start. Otherwise it
            // takes the rightmost child starting before the view's right edge.
            if (isLeft) {
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE && child.getRight() > currentScroll) {
                        nextView = child;
                        break;
                    }
                }
            } else {
                for (int i = childCount - 1; i >= 0; i--) {
                    final View child = parent.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE && child.getLeft() < right) {
                        nextView = child;
                        break;
                    }
                }
            }
        }
        if (nextView != null) {
            final int childCenter = getCenterOffset(nextView);
            smoothScrollBy(childCenter, 0);
            flingScrollPending = true;
        }
    }


    /**
     * Scrolls to the view of the given media.
     */
    public void scrollToMedia(Media media) {
        // Jumps without animation so the view's left edge meets the scroll start. Unless the view
        // is the last child, it then smooth-scrolls to whichever child holds the center. media
        // must be non-null, and an unknown Uri does nothing.
        FrameLayout view = getMediaView(media.getUri());
        if (view != null) {
            scrollTo(view.getLeft(), 0);
            if (itemContainer.indexOfChild(view) != itemContainer.getChildCount() - 1) {
                scrollToNearestMedia();
            }
        }
    }

    private void updatePhotoNumbers() {
        // Numbers follow the collection's order and start at 1 when there are several items, or 0
        // for a lone one. For example, three items get 1, 2 and 3. Items without a view are
        // skipped and use no number.
        int index = attachments.size() > 1 ? 1 : 0;
        for (MediaAttachment3 item : attachments.values()) {
            AttachmentMediaView mediaView = getMediaView(item.getKey());
            if (mediaView != null) {
                mediaView.setPhotoNumber(index);
                index++;
            }
        }
    }

    /**
     * Add a listener for action events on the media attachments layout.
     */
    public void setActionListener(ActionListener listener) {
        // Only one listener is kept, and null clears it.
        actionListener = listener;
    }

    /**
     * Set or clear the currently selected media.
     */
    public void setSelectedMedia(Media selectedMedia) {
        // Keys are compared through ObjectUtils.equals, so passing null clears the selection. The
        // listener is called only when the key changes.
        Uri mediaKey = selectedMedia == null ? null : selectedMedia.getUri();
        if (!ObjectUtils.equals(mediaKey, selectedMediaKey)) {
            selectedMediaKey = mediaKey;
            if (actionListener != null) {
                actionListener.onSelectionChanged(selectedMedia);
            }
        }
    }

    private void bindAttachment(MediaAttachment3 attachment, boolean animated, BindOptions options, boolean fileSizeChanged) {
        // Attachments whose getMedia(3) is null are skipped.
        Media media = attachment.getMedia(3);

        if (media != null) {
            AttachmentMediaView view;
            Uri mediaKey = media.getUri();
            view = getMediaView(mediaKey);
            // A new view is added, tagged with the Uri path, registered and given the
            // accessibility delegate. An existing view only refreshes its layout.
            if (view == null) {
                view = createMediaView();
                itemContainer.addView(view);
                view.setTag(mediaKey.getPath());
                viewsByUri.put(mediaKey, view);
                ViewCompat.setAccessibilityDelegate(view, new AccessibilityHelper(getResources()));
                view.setDismissButtonAccessibilityImportance(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                // animateNewAttachment checks the child count, so it has to run after addView.
                if (animated) {
                    animateNewAttachment(attachment.getKey());
                }
            } else {
                view.refreshLayout();
            }

            // The value of media.getDuration() goes both under ASPECT_RATIO_TAG and into
            // setAspectRatio. Negative limits are stored as 0.
            view.setTag(ViewIds.ASPECT_RATIO_TAG, media.getDuration());
            view.setMaxAspectRatio(Math.max(0, maxAspectRatio));
            view.setMinAspectRatio(Math.max(0, minAspectRatio));
            view.setAspectRatio(media.getDuration());
            view.bind(attachment, options, fileSizeChanged);

            // State 0 marks this media for scrolling into view on the next layout. If several such
            // items are bound, the last one wins.
            if (attachment.state == 0) {
                pendingMedia = media;
            }
        }
    }

    /**
     * Applies the given attachments, adding, binding and removing views as needed.
     */
    public boolean updateAttachments(MediaAttachmentCollection newAttachments, boolean animated, BindOptions options,
                                     Map<Uri, EditablePendingFleet> pendingFleets) {
        // Removals run first, then retained views refresh, then modified and added items are
        // bound. Modified and added items bind only in state 0 or 1, and others stay in
        // attachments without a view. pendingFleets must be non-null. The method returns true on
        // every path.
        MediaAttachmentCollection.Diff diff = attachments.diff(newAttachments);
        boolean disableGifPlay = false;
        // Only animate when at most one item is added or removed
        boolean animateChange = animated && diff.removed.size() + diff.added.size() <= 1;
        for (MediaAttachment3 item : diff.removed) {
            removeMedia(item.getKey(), animateChange);
        }
        for (MediaAttachment3 item : diff.retained) {
            EditableMediaView mediaView = getMediaView(item.getKey());
            if (mediaView != null) {
                mediaView.refreshMedia();
            }
        }
        for (MediaAttachment3 item : diff.modified) {
            if (item.state != 0 && item.state != 1) {
                continue;
            }
            bindAttachment(item, animateChange, options, pendingFleets.containsKey(item.getKey()));
        }
        for (MediaAttachment3 item : diff.added) {
            if (item.state != 0 && item.state != 1) {
                continue;
            }
            bindAttachment(item, animateChange, options, pendingFleets.containsKey(item.getKey()));
        }
        // Stored before the GIF and numbering passes, which iterate the new collection.
        attachments = new MediaAttachmentCollection(newAttachments);
        // With GIF support on, playback is turned off on every view when there are several
        // attachments and the first is an animated GIF. Otherwise it is turned back on.
        if (AnimatedGifSupport.isEnabled()) {
            if (attachments.size() > 1 && attachments.getFirst() != null
                    && attachments.getFirst().getFileType() == FileType.ANIMATED_GIF) {
                disableGifPlay = true;
            }
            for (MediaAttachment3 item : attachments.values()) {
                EditableMediaView mediaView = getMediaView(item.getKey());
                if (mediaView != null) {
                    mediaView.setDisableAnimatedGifPlay(disableGifPlay);
                }
            }
        }
        // Runs last, once views exist for new items. Views still fading out are not counted,
        // because numbering iterates the new collection.
        updatePhotoNumbers();
        return true;
    }

    /**
     * Plays the ResourceIds4.ATTR_ONE animation only when the container holds exactly one child.
     */
    private void animateNewAttachment(Uri key) {
        FrameLayout newView = getMediaView(key);
        if (newView != null && getMediaCount() == 1) {
            newView.startAnimation(AnimationUtils.loadAnimation(getContext(),
                    ResourceIds4.ATTR_ONE));
        }
    }

    /**
     * The raw values are stored for measureAttachment, but values below 0 are pushed to existing
     * views as 0.
     */
    public void setAspectRatioRange(float minRatio, float maxRatio) {
        minAspectRatio = minRatio;
        maxAspectRatio = maxRatio;
        for (AttachmentMediaView view : viewsByUri.values()) {
            view.setMaxAspectRatio(Math.max(0, maxRatio));
            view.setMinAspectRatio(Math.max(0, minRatio));
        }
    }

    public void setFixedSizeMode(boolean fixedSizeMode, boolean animationEnabled) {
        if (fixedSizeMode != this.fixedSizeMode) {
            this.fixedSizeMode = fixedSizeMode;
            // getChildCount here counts this scroll view's own children, which is one once the
            // constructor has added the container. A change of mode then refreshes every view.
            if (getChildCount() == 1) {
                for (AttachmentMediaView view : viewsByUri.values()) {
                    view.refreshLayout();
                }
            }
        }
    }

    private AttachmentMediaView createMediaView() {
        // Each view gets its own MediaActionListener, which reports through this layout's
        // actionListener. The params are rewritten later by measureAttachment.
        AttachmentMediaView mediaView = new AttachmentMediaView(getContext(), /*editable*/ true);
        mediaView.setOnAttachmentActionListener(new MediaActionListener());
        mediaView.setLayoutParams(new MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mediaView.setButtonsVisibility(buttonsVisible);
        return mediaView;
    }

    /**
     * Make sure the current scroll position is within the scroll range
     */
    private void clampScrollX() {
        // Moves by the difference instead of calling scrollTo. For example, scroll 600 with a
        // range of 0 to 400 gives a dx of -200.
        Range2 scrollRange = getScaledScrollRange();
        int newScrollX = RandomUtils.clampInt(getScrollX(), scrollRange.start, scrollRange.end);
        int dx = newScrollX - getScrollX();
        scrollBy(dx, 0);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Remove all image attachments.
     */
    public void clearMedia() {
        // Drops views and map entries but keeps attachments, the selection and pending scrolls.
        // reset clears those as well.
        itemContainer.removeAllViews();
        viewsByUri.clear();
    }

    public void reset() {
        clearMedia();
        pendingMedia = null;
        attachments.clear();
        pendingScrollToSelected = false;
        selectedMediaKey = null;
    }

    /**
     * Fades and shrinks the view about its center over 150 ms. Both end and cancel then start a
     * layout transition and remove the view from the container and the map.
     */
    private void removeMediaAnimated(final Uri key) {
        final AttachmentMediaView view = getMediaView(key);
        if (view != null) {
            view.setPivotX(view.getWidth() / 2.0f);
            view.setPivotY(view.getHeight() / 2.0f);
            view.animate().setDuration(150L).alpha(0).scaleY(0.5f).scaleX(0.5f).setInterpolator(new DecelerateInterpolator(3)).setListener(new AnimationCallbacks() {
                private void onAnimationFinished() {
                    // The transition starts before the removal so that the change in the other
                    // views' bounds is what animates.
                    animateLayoutChange();
                    itemContainer.removeView(view);
                    viewsByUri.remove(key);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    onAnimationFinished();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onAnimationFinished();
                }
            }).start();
        }
    }

    private void animateLayoutChange() {
        // When animateLayout is set, the next layout change of this whole view animates bounds,
        // alpha and scale together.
        if (animateLayout) {
            TransitionHelper.beginDelayedTransition(MediaAttachmentsLayout.this,
                    new TransitionSet()
                            .addTransition(new ChangeBoundsTransition())
                            .addTransition(new ChangeAlphaTransition())
                            .addTransition(new ChangeScaleTransition())
                            .setInterpolator(new AccelerateDecelerateInterpolator()));
        }
    }

    private void removeMedia(Uri mediaKey, boolean animated) {
        AttachmentMediaView view = getMediaView(mediaKey);
        // The animated path defers removal until its animation ends, and the lookups in between
        // still find the view.
        if (animated) {
            removeMediaAnimated(mediaKey);
        } else {
            itemContainer.removeView(view);
            viewsByUri.remove(mediaKey);
        }
    }


    /**
     * Updates the drop index and starts auto scrolling when the drag nears an edge.
     */
    private void updateDragPosition(float xValue) {
        // Updates the drop slot, then starts auto-scroll only on entering an edge zone, because
        // autoScroll re-posts itself each frame while the direction stays set. For example, with
        // threshold 50 and getRight 1080, an x above 1030 scrolls forward. Outside both zones the
        // direction becomes 0, which ends the loop.
        updateDropIndex(xValue);

        if (xValue > getRight() - edgeScrollThreshold) {
            if (autoScrollDirection == 0) {
                autoScrollDirection = 1;
                autoScroll(1, xValue);
            }
        } else if (xValue < getLeft() + edgeScrollThreshold) {
            if (autoScrollDirection == 0) {
                autoScrollDirection = -1;
                autoScroll(-1, xValue);
            }
        } else {
            autoScrollDirection = 0;
        }
    }

    private void autoScroll(final int direction, final float xValue) {
        // The drop slot is refreshed every frame with the last x, because content moves under a
        // stationary finger.
        updateDropIndex(xValue);
        if (autoScrollDirection == direction) {
            final Range2 scrollRange = getScaledScrollRange();
            int scrollAmount = edgeScrollStep;
            // The step is trimmed to stay inside the scaled range. For example, range end 400,
            // scroll 380 and step 40 give 20.
            if (direction == 1 && getScrollX() + edgeScrollStep > scrollRange.end) {
                scrollAmount = Math.max(0, scrollRange.end - getScrollX());
            } else if (direction == -1 && getScrollX() - edgeScrollStep < scrollRange.start) {
                scrollAmount = Math.max(0, getScrollX() - scrollRange.start);
            }
            // Trigger another frame so we don't need to wait for another touch event
            if (scrollAmount > 0) {
                scrollBy(scrollAmount * direction, 0);
                postOnAnimation(() -> continueAutoScroll(direction, xValue));
            }
        }
    }

    private void continueAutoScroll(final int direction, final float xValue) {
        autoScroll(direction, xValue);
    }

    private void updateDropIndex(float xValue) {
        // Converts the drag x to container coordinates, then maps each child's center through the
        // current scale matrix.
        final float actualDragX = xValue + getScrollX();

        // Find the location of the drag point.
        boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Stays 0 when the drag lies before every center.
        int newDropIndex = 0;
        float[] actualLocation = new float[2];
        actualLocation[1] = 0;
        computeScaleMatrix(scaleMatrix);

        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            View child = itemContainer.getChildAt(i);
            actualLocation[0] = child.getX() + child.getWidth() / 2f;
            scaleMatrix.mapPoints(actualLocation);

            if ((isRtl && actualDragX < actualLocation[0])
                    || (!isRtl && actualDragX > actualLocation[0])) {
                // One past each child the drag lies beyond, except that children at or after the
                // current slot count as their own index because the dragged view sits there. For
                // example, in LTR with dropIndex 0, passing the centers of children 0, 1 and 2
                // gives 2.
                newDropIndex = i >= dropIndex ? i : i + 1;
            }
        }

        if (newDropIndex != dropIndex) {
            // Reorders at once so later events measure against the new order.
            reorderView(draggedView, newDropIndex, !animationsEnabled);
            dropIndex = newDropIndex;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        // On finger-up, unless a fling already started a scroll, the view snaps. A clamped over
        // scroll moves to the next view, and otherwise it moves to the nearest. Both flags reset
        // for the next gesture, and the base result is returned unchanged.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                if (!flingScrollPending) {
                    if (overScrollClamped) {
                        scrollToNextView(atLeftEdge);
                    } else {
                        scrollToNearestMedia();
                    }
                }
                flingScrollPending = false;
                overScrollClamped = false;
                break;
        }
        return result;
    }

    @Override
    public void fling(int velocityX) {
        // Replaces the base fling. Any fling, at any speed, moves one view, and a negative
        // velocity counts as left.
        if (getChildCount() > 0) {
            boolean left = velocityX < 0;
            scrollToNextView(left);
        }
    }

    /**
     * Gets the currently selected media.
     *
     * @return The selected media or null if there isn't one.
     */
    public Media getSelectedMedia() {
        // Null when no key is selected or when attachments no longer hold it.
        MediaAttachment3 selected = selectedMediaKey == null ? null : attachments.get(selectedMediaKey);
        return selected == null ? null : selected.getMedia(2);
    }

    /**
     * Gets the current media attachments count.
     *
     * @return The current media count.
     */
    public int getCount() {
        // Counts collection entries, which can differ from getMediaCount. Items in other states
        // have no view, and fading views stay children until their animation ends.
        return attachments.size();
    }

    public int getMediaCount() {
        return itemContainer.getChildCount();
    }

    public void setButtonsVisibility(boolean visibility, boolean animate) {
        // Does nothing when the value is unchanged. Views created later read buttonsVisible in
        // createMediaView.
        if (buttonsVisible != visibility) {
            buttonsVisible = visibility;
            for (AttachmentMediaView mediaView : viewsByUri.values()) {
                if (animate) {
                    mediaView.setButtonsVisibilityWithAnim(visibility);
                } else {
                    mediaView.setButtonsVisibility(visibility);
                }
            }
        }
    }

    /**
     * Returns null for a null key or for a key with no view.
     */
    public AttachmentMediaView getMediaView(Uri key) {
        AttachmentMediaView child = null;
        if (key != null) {
            child = viewsByUri.get(key);
        }
        return child;
    }

    /**
     * Adds only the selected key to the base state. It is read with Uri's class loader in the same
     * order it is written.
     */
    private static class SavedState extends BaseSavedState {
        Uri mSelectedMediaKey;

        SavedState(Parcel in) {
            super(in);
            mSelectedMediaKey = in.readParcelable(Uri.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(mSelectedMediaKey, flags);
        }

        /**
         * Parcelable subclasses need this static field so the framework can rebuild the state from
         * a parcel.
         */
        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        SavedState(Parcelable superState) {
            super(superState);
        }
    }
    public void scrollToNearestMedia() {
        // Find the child closest to the center
        final int scrollCenter = getScrollX() + (getMeasuredWidth() / 2);

        int min = Integer.MAX_VALUE;

        View nearest = null;
        ViewGroup parent = (ViewGroup) getChildAt(0);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child.getLeft() <= scrollCenter && child.getRight() >= scrollCenter) {
                nearest = child;
                break;
            }
            if (child.getRight() < scrollCenter) {
                final int childCenter = child.getRight();
                final int dist = scrollCenter - childCenter;
                if (dist < min) {
                    min = dist;
                    nearest = child;
                }
            } else if (child.getLeft() > scrollCenter) {
                final int childCenter = child.getLeft();
                final int dist = childCenter - scrollCenter;
                if (dist < min) {
                    min = dist;
                    nearest = child;
                }
            }
        }
        if (nearest != null) {
            scrollToView(nearest);
        }
    }

    public void scrollToView(View child) {
        // Smooth-scrolls by the center offset, so the child ends centered unless the scroll range
        // stops it first. child must be non-null.
        final int childCenter = getCenterOffset(child);
        smoothScrollBy(childCenter, 0);
    }

}
