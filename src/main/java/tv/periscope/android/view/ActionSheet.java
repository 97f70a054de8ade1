/*
 * Shows a sheet with a message carousel and a vertical action list split into two pages.
 * setActions resets the sheet and loads the list. showSecondPage and showFirstPage scroll the list
 * to its last or first position while running one of two 250 ms animator sets. The sets shrink or
 * restore the content height, slide the carousel up or back, fade the title and move the carousel
 * transformer offset between 0 and half the carousel width. SheetLayoutManager sizes the list to
 * the current page's items by reading getScrollPage, and lets it scroll only for a short window
 * after each page switch.
 */
package tv.periscope.android.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import java.lang.ref.WeakReference;
import java.util.List;

import tv.periscope.model.chat.Message;

import unnamed.ActionItem;
import unnamed.ActionItemOptions;
import unnamed.ActionSheetStyleables;
import unnamed.AlphaResetAnimatorListener;
import unnamed.BaseActionSheet;
import unnamed.BaseItemAdapter2;
import unnamed.CarouselScrollListener;
import unnamed.DimenIds;
import unnamed.GuestRequestBinder;
import unnamed.HighlightedUserItemStyle;
import unnamed.ImageMessageBinder;
import unnamed.ImageUrlLoader;
import unnamed.LayoutIds19;
import unnamed.MediaGalleryAdapter;
import unnamed.ParticipantManager;
import unnamed.ParticipantMessageBinder;
import unnamed.ReporterRegistry;
import unnamed.SimpleAnimatorListener;
import unnamed.SizedEntryGroup;
import unnamed.SlopItemTouchListener;
import unnamed.ViewClickListener;
import unnamed.ViewIds3;

public class ActionSheet extends BaseActionSheet {
    private View messageContainer;
    private ChatCarouselView carouselView;
    /**
     * Created in initViews and shared by both animator sets, which drive its offset between 0 and
     * half the carousel width; resetState puts the offset back to 0.
     */
    private CoverflowTransformer itemTransformer;

    private View headerView;
    private View contentView;
    private View container;
    private TextView titleView;
    private TextView infoTextView;

    private RecyclerView recyclerView;

    /**
     * Kept as its own field so showPage and hideTask can switch its scroll gate on and off.
     */
    private SheetLayoutManager layoutManager;
    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * Read once in initViews before the animators are built, because the height animators copy
     * these values when they are created. The expanded height is the first-page height and the
     * collapsed height is the second-page height.
     */
    private int expandedHeight;
    private int collapsedHeight;

    /**
     * showAnimator moves the sheet to the second-page look and hideAnimator moves it back.
     * animateIn and animateOut cancel the other set before starting, so the two never write the
     * same height and offset at once.
     */
    private Animator showAnimator;
    private Animator hideAnimator;

    private BaseItemAdapter2 actionAdapter;
    private ChatMessageAdapter messageAdapter;

    /**
     * Only 0 or 1 here: showPage stores its page argument and resetState clears it.
     * SheetLayoutManager.onMeasure reads it through getScrollPage to choose which slice of items
     * to measure.
     */
    private int scrollPage;

    /**
     * Styled colors read in initViews and passed to the action adapter as ActionItemOptions on
     * each setActions. When the view is built without attributes they stay 0 and roundedCorners
     * stays false.
     */
    private int backgroundColor;
    private int iconColor;
    private int textColor;
    private int dividerColor;
    private boolean roundedCorners;

    /**
     * Closes the scroll gate that showPage opened. It is posted 500 ms after each page switch so
     * the smooth scroll has time to run, while drags stay blocked the rest of the time.
     */
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            layoutManager.setScrollEnabled(false);
        }
    };

    /**
     * Smooth scroller used for page switches. It asks the sheet's layout manager for the direction
     * to the target and moves at a fixed pace for each pixel.
     */
    private static class CarouselSmoothScroller extends LinearSmoothScroller {
        private final SheetLayoutManager layoutManager;

        CarouselSmoothScroller(Context context, SheetLayoutManager layoutManager) {
            super(context);
            this.layoutManager = layoutManager;
        }

        /**
         * The direction comes from the vertical layout manager, so the scroller follows its
         * orientation.
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return layoutManager.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * Milliseconds per pixel, scaled by density so the pace stays the same over physical
         * distance. At 320 dpi each pixel takes 100 / 320 = 0.3125 ms, so a 480 px move takes
         * about 150 ms.
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 100f / displayMetrics.densityDpi;
        }
    }

    /**
     * Both constructors inflate and wire everything in initViews, so every view field is set once
     * construction returns.
     */
    public ActionSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ActionSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Scrolling must be enabled before the scroll starts, because the layout manager's canScrollVertically() returns
     * scrollEnabled. scheduleHideTask then turns it off again.
     */
    private void showPage(int page, int position) {
        scrollPage = page;
        smoothScroller.setTargetPosition(position);

        layoutManager.setScrollEnabled(true);
        // requestLayout makes the list measure again, so SheetLayoutManager.onMeasure picks up the
        // new scrollPage and resizes the list to that page's items.
        layoutManager.requestLayout();
        layoutManager.startSmoothScroll(smoothScroller);
        scheduleHideTask();
    }

    private void scrollCarouselTo(View view) {
        carouselView.N1(view);
    }

    /**
     * removeCallbacks runs first so repeated switches restart the 500 ms wait. Otherwise an
     * earlier post would close the gate in the middle of the newer scroll.
     */
    private void scheduleHideTask() {
        removeCallbacks(hideTask);
        postDelayed(hideTask, 500L);
    }

    private void animateIn() {
        hideAnimator.cancel();
        showAnimator.start();
    }

    /**
     * Returns the sheet to the first-page look without animating: page 0, title and info hidden,
     * carousel untranslated, full content height and zero transformer offset.
     */
    private void resetState() {
        scrollPage = 0;
        titleView.setVisibility(View.GONE);
        infoTextView.setVisibility(View.GONE);
        carouselView.setTranslationY(0f);
        contentView.getLayoutParams().height = expandedHeight;
        contentView.requestLayout();
        carouselView.G1(true);
        itemTransformer.setOffset(0);
    }

    private void animateOut() {
        showAnimator.cancel();
        hideAnimator.start();
    }

    /**
     * Null or empty text leaves the info view hidden, as resetState left it. Otherwise
     * LinkMovementMethod makes links inside the text respond to taps.
     */
    private void setInfoText(CharSequence infoText) {
        if (!TextUtils.isEmpty(infoText)) {
            infoTextView.setText(infoText);
            infoTextView.setMovementMethod(LinkMovementMethod.getInstance());
            infoTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the set that returns to the first page. Over one shared duration, the height grows
     * from collapsedHeight to expandedHeight, the carousel slides from -moveUp back to 0, the
     * title fades out and the transformer offset falls from half the carousel width to 0.
     */
    private Animator createHideAnimator(int duration) {
        Resources resources = getResources();
        AnimatorSet hideAnimator = new AnimatorSet();
        hideAnimator.setDuration(duration);

        ValueAnimator heightAnim = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
        heightAnim.addUpdateListener(this::onHideHeightChanged);

        // onAnimationStart sets the range from the carousel's width at start time, because
        // initViews builds this animator before the carousel has been laid out. With a 1080 px
        // carousel the offset runs from 540 to 0.
        ValueAnimator offsetAnim = ValueAnimator.ofInt(0, 0);
        offsetAnim.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Writes an offset of exactly 0 at the end, whatever value the last animated frame
                // had.
                itemTransformer.setOffset(0);
                carouselView.requestLayout();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                int carouselWidth = carouselView.getWidth();
                offsetAnim.setIntValues(carouselWidth / 2, 0);
            }
        });
        offsetAnim.addUpdateListener(this::onHideOffsetChanged);

        // The same dimension is read in createShowAnimator, so the carousel slides back from
        // exactly the height the show set raised it to.
        final int moveUp = resources.getDimensionPixelSize(DimenIds.carousel_translation);
        Animator carouselAnim = ObjectAnimator.ofFloat(carouselView,
                View.TRANSLATION_Y,
                -moveUp,
                0f);

        Animator titleAnim = ObjectAnimator.ofFloat(titleView, View.ALPHA, 1f, 0f);
        titleAnim.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                titleView.setVisibility(View.GONE);
                carouselView.S1();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        hideAnimator.playTogether(heightAnim, carouselAnim, titleAnim, offsetAnim);
        hideAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                carouselView.G1(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        return hideAnimator;
    }

    /**
     * Builds the second-page set, which mirrors createHideAnimator. The content shrinks from
     * expandedHeight to collapsedHeight, the carousel rises by the carousel_translation dimension,
     * the title fades in and the transformer offset grows from 0 to half the carousel width.
     */
    private Animator createShowAnimator(int duration) {
        Resources resources = getResources();
        AnimatorSet showAnimatorSet = new AnimatorSet();
        showAnimatorSet.setDuration(duration);

        ValueAnimator heightAnim = ValueAnimator.ofInt(expandedHeight, collapsedHeight);
        heightAnim.addUpdateListener(this::onShowHeightChanged);
        heightAnim.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end listeners write the final height, translation and offset directly, so
                // the sheet settles on exact values.
                contentView.getLayoutParams().height = collapsedHeight;
                contentView.requestLayout();
            }
        });

        final ValueAnimator offsetAnim = ValueAnimator.ofInt(0, 0);
        offsetAnim.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Settles the offset at half the carousel's current width; with a 1080 px carousel
                // that is 540.
                itemTransformer.setOffset(carouselView.getWidth() / 2);
                carouselView.requestLayout();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                int carouselWidth = carouselView.getWidth();
                offsetAnim.setIntValues(0, carouselWidth / 2);
            }
        });
        offsetAnim.addUpdateListener(this::onShowOffsetChanged);

        final int moveUp = resources.getDimensionPixelSize(DimenIds.carousel_translation);
        Animator carouselAnim = ObjectAnimator.ofFloat(carouselView,
                View.TRANSLATION_Y,
                0f,
                -moveUp);
        carouselAnim.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                carouselView.setTranslationY(-moveUp);
            }
        });

        Animator titleAnim = ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1f);
        // Only onAnimationStart is overridden here; it makes the title visible before the fade-in
        // begins.
        titleAnim.addListener(new AlphaResetAnimatorListener(titleView) {
            @Override
            public void onAnimationStart(Animator animation) {
                carouselView.R1();
                titleView.setVisibility(View.VISIBLE);
            }
        });

        showAnimatorSet.playTogether(heightAnim, carouselAnim, titleAnim, offsetAnim);
        showAnimatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                carouselView.G1(false);
            }
        });
        return showAnimatorSet;
    }

    /**
     * Each of the four update listeners copies the animated int of every frame into the content
     * height or the transformer offset, then requests layout so the change shows on that frame.
     */
    private void onHideHeightChanged(ValueAnimator animation) {
        int currentValue = (Integer) animation.getAnimatedValue();
        contentView.getLayoutParams().height = currentValue;
        contentView.requestLayout();
    }

    private void onHideOffsetChanged(ValueAnimator animation) {
        int currentValue = (Integer) animation.getAnimatedValue();
        itemTransformer.setOffset(currentValue);
        carouselView.requestLayout();
    }

    private void onShowHeightChanged(ValueAnimator animation) {
        int currentValue = (Integer) animation.getAnimatedValue();
        contentView.getLayoutParams().height = currentValue;
        contentView.requestLayout();
    }

    private void onShowOffsetChanged(ValueAnimator animation) {
        int currentValue = (Integer) animation.getAnimatedValue();
        itemTransformer.setOffset(currentValue);
        carouselView.requestLayout();
    }

    /**
     * Package-private hooks: BroadcastActionSheet uses getRecyclerView and getHeaderView to change
     * layout params and the layout manager after construction.
     */
    RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Called from initViews during construction to set the divider's visibility. An override
     * therefore runs before the subclass constructor body and must not rely on subclass fields.
     */
    boolean isHeaderVisibleByDefault() {
        return true;
    }

    @Override
    public void showSecondPage() {
        // Targets the adapter's last position, getItemCount() − 1, so the second page's items come into view.
        showPage(1, recyclerView.getAdapter().getItemCount() - 1);
        animateIn();
    }

    @Override
    public void showFirstPage() {
        // Scrolls back to position 0 and plays the hide set, which restores expandedHeight.
        showPage(0, 0);
        animateOut();
    }

    @Override
    public void setActions(CharSequence infoText, List<? extends ActionItem> items, int pageItemCount) {
        // resetState runs first so a new list always opens on page 0 with the info text hidden;
        // setInfoText then shows the text only when it is non-empty.
        resetState();
        setInfoText(infoText);

        // pageItemCount sets how many items page 0 holds, and the rest form page 1. It is set
        // before the adapter is attached below, because setAdapter requests a new layout that
        // measures with it.
        layoutManager.setPageItemCount(pageItemCount);

        ActionItemOptions actionItemOptions = new ActionItemOptions(backgroundColor, iconColor, textColor, dividerColor, roundedCorners);

        actionAdapter.setOptions(actionItemOptions);
        actionAdapter.setItems(items);

        // Attaches the inner adapter of whatever actionAdapter is current, so setActionAdapter
        // must run before setActions to take effect. initViews installs a MediaGalleryAdapter as
        // the default.
        recyclerView.setAdapter(actionAdapter.getInnerAdapter());
    }

    @Override
    public void setMessages(List<? extends Message> messages, int position) {
        // messageAdapter is created only in setupMessageAdapter, so that call must come first. No
        // method here hides the message container again.
        messageContainer.setVisibility(View.VISIBLE);
        messageAdapter.setMessages(messages);
        carouselView.M1(position);
    }

    @Override
    public void setupMessageAdapter(ParticipantManager participantManager, ImageUrlLoader imageUrlLoader,
            SizedEntryGroup sizedEntryGroup, ReporterRegistry reporterRegistry) {
        // A tap on a message view passes that view to scrollCarouselTo.
        ViewClickListener messageClickListener = view -> scrollCarouselTo(view);

        HighlightedUserItemStyle messageStyle = new HighlightedUserItemStyle(getContext().getResources(),
                participantManager.getCurrentUserId(), participantManager.getBroadcasterId(), true, false, null,
                imageUrlLoader, participantManager, sizedEntryGroup, reporterRegistry);

        messageAdapter = new ChatMessageAdapter(messageStyle, new ImageMessageBinder(imageUrlLoader),
                new ParticipantMessageBinder(getContext(), participantManager), new GuestRequestBinder(imageUrlLoader),
                messageClickListener, reporterRegistry);
        // Installs a new adapter on every call, replacing any earlier one on the carousel.
        carouselView.setAdapter(messageAdapter);
    }

    @Override
    public int getScrollPage() {
        return scrollPage;
    }

    @Override
    public void onClick(View view) {
    }

    View getHeaderView() {
        return headerView;
    }

    public void setActionAdapter(BaseItemAdapter2 actionAdapter) {
        this.actionAdapter = actionAdapter;
    }

    @Override
    public void setCarouselScrollListener(CarouselScrollListener listener) {
        carouselView.setCarouselScrollListener(listener);
    }

    /**
     * Inflates the layout into this view and wires it up. The layout manager is created before the
     * smooth scroller that wraps it. The heights are read before the animators that copy them.
     */
    protected void initViews(Context context, AttributeSet attrs) {
        Resources resources = getResources();

        // The density-scaled slop is passed to the SlopItemTouchListener created at the end.
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(LayoutIds19.action_sheet, this, true);

        messageContainer = rootView.findViewById(ViewIds3.message_container);
        carouselView = rootView.findViewById(ViewIds3.chat_carousel);
        itemTransformer = new CoverflowTransformer(0.8f, 1f, 0.8f, 1f);
        carouselView.setItemTransformer(itemTransformer);

        headerView = rootView.findViewById(ViewIds3.action_sheet_header);
        titleView = rootView.findViewById(ViewIds3.action_sheet_title);
        contentView = rootView.findViewById(ViewIds3.action_sheet_content);
        infoTextView = rootView.findViewById(ViewIds3.action_sheet_info);

        recyclerView = rootView.findViewById(ViewIds3.action_list);

        View divider = rootView.findViewById(ViewIds3.action_list_divider);

        divider.setVisibility(isHeaderVisibleByDefault() ? View.VISIBLE : View.GONE);

        layoutManager = new SheetLayoutManager(context, this);
        recyclerView.setLayoutManager(layoutManager);
        smoothScroller = new CarouselSmoothScroller(getContext(), layoutManager);

        // Without attributes the colors stay 0, roundedCorners stays false and no view is
        // recolored. A color attribute that is missing falls back to -1.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ActionSheetStyleables.ActionSheet, 0, 0);

            backgroundColor = a.getColor(ActionSheetStyleables.ActionSheet_backgroundColor, -1);
            iconColor = a.getColor(ActionSheetStyleables.ActionSheet_iconColor, -1);
            textColor = a.getColor(ActionSheetStyleables.ActionSheet_textColor, -1);
            dividerColor = a.getColor(ActionSheetStyleables.ActionSheet_dividerColor, -1);
            roundedCorners = a.getBoolean(ActionSheetStyleables.ActionSheet_roundedCorners, false);

            contentView.setBackgroundColor(backgroundColor);
            titleView.setTextColor(textColor);
            headerView.setBackgroundColor(backgroundColor);
            infoTextView.setTextColor(textColor);
            divider.setBackgroundColor(dividerColor);

            a.recycle();
        }

        expandedHeight = resources.getDimensionPixelSize(DimenIds.action_sheet_expanded_height);
        collapsedHeight = resources.getDimensionPixelSize(DimenIds.action_sheet_collapsed_height);

        // Both sets share the same duration, so swapping pages in either direction takes the same
        // time.
        final int animationDuration = 250;
        showAnimator = createShowAnimator(animationDuration);
        hideAnimator = createHideAnimator(animationDuration);

        carouselView.k(new SlopItemTouchListener(touchSlop));

        setActionAdapter(new MediaGalleryAdapter());
    }

    /**
     * Vertical list manager that sizes the list to one page of items and allows vertical scrolling
     * only while scrollEnabled is on. It holds the sheet through a WeakReference and reads the
     * page from it while measuring.
     */
    private static class SheetLayoutManager extends LinearLayoutManager {
        private final WeakReference<ActionSheet> sheetRef;
        private int pageItemCount;
        /**
         * Starts false, so the list cannot scroll until showPage opens the gate.
         */
        private boolean scrollEnabled;

        SheetLayoutManager(Context context, ActionSheet sheet) {
            this(context, sheet, VERTICAL, false);
        }

        SheetLayoutManager(Context context, ActionSheet sheet, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
            this.sheetRef = new WeakReference<>(sheet);
            setItemPrefetchEnabled(false);
        }

        /**
         * Returning false makes RecyclerView hand measuring to the onMeasure override below
         * instead of measuring through a layout pass.
         */
        @Override
        public boolean isAutoMeasureEnabled() {
            return false;
        }

        public void setScrollEnabled(boolean scrollEnabled) {
            this.scrollEnabled = scrollEnabled;
        }

        /**
         * Items 0 to pageItemCount − 1 form page 0. With the default of 0, page 0 measures no
         * items and onMeasure falls back to the standard measure.
         */
        void setPageItemCount(int pageItemCount) {
            this.pageItemCount = pageItemCount;
        }

        /**
         * Measures with UNSPECIFIED specs and includes margins in the result: {width, height}.
         * Returns null when recycler.getViewForPosition gives no view, and the caller skips such items.
         */
        private int[] measureItemSize(RecyclerView.Recycler recycler, int position) {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                // UNSPECIFIED specs let each item take its natural size, while getChildMeasureSpec
                // still honours a fixed width or height in its layout params.
                int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int vSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.measure(ViewGroup.getChildMeasureSpec(hSpec,
                        getPaddingLeft() + getPaddingRight(),
                        layoutParams.width),
                        ViewGroup.getChildMeasureSpec(vSpec,
                                getPaddingTop() + getPaddingBottom(),
                                layoutParams.height));

                int[] sizes = new int[] {
                        view.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin,
                        view.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin
                };
                // The view is recycled right after measuring, so it can be reused when layout
                // fetches the same position.
                recycler.recycleView(view);
                return sizes;
            }
            return null;
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler,
                RecyclerView.State state,
                int widthSpec,
                int heightSpec) {
            // Returns early if the sheet has been garbage collected.
            ActionSheet sheet = sheetRef.get();
            if (sheet == null) {
                return;
            }
            // Only the items of the current page contribute to the measured height
            int itemCount = getItemCount();
            // With 7 items and pageItemCount 4, page 0 measures 4 items and page 1 measures 7 − 4
            // = 3. With 4 or fewer items, every item is measured on either page.
            if (itemCount > pageItemCount) {
                if (sheet.getScrollPage() == 0) {
                    itemCount = pageItemCount;
                } else {
                    itemCount = itemCount - pageItemCount;
                }
            }

            if (itemCount > 0) {
                int totalHeight = 0;
                // Sums the heights, margins included, of positions 0 to itemCount − 1. Positions
                // that give no view add nothing, and widths are ignored.
                for (int i = 0; i < itemCount; i++) {
                    int[] itemDimensions = measureItemSize(recycler, i);
                    if (itemDimensions != null) {
                        totalHeight += itemDimensions[1];
                    }
                }
                // The width comes straight from the parent's spec size, and heightSpec is not
                // consulted, so the list is exactly as tall as its page.
                int width = View.MeasureSpec.getSize(widthSpec);
                setMeasuredDimension(width, totalHeight);
            } else {
                // When there is nothing to measure, such as an empty adapter,
                // LinearLayoutManager's own measuring is used.
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnabled;
        }
    }
}
