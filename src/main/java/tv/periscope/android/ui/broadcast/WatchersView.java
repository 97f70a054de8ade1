/*
 * Wraps a RecyclerView of watchers and slides it vertically by animating its translationY. The
 * show and hide animators are built lazily from the list's current height. They are discarded on
 * every size change, so the next request uses the new height. The adapter is supplied from
 * outside, and every item is rebound whenever scrolling settles.
 */
package tv.periscope.android.ui.broadcast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import tv.periscope.android.ui.chat.FriendsWatchingLayoutManager;

import unnamed.DimenIds;
import unnamed.SpacingIds;
import unnamed.LayoutIds19;
import unnamed.ViewIds3;
import unnamed.SpacingItemDecoration;
import unnamed.WatcherItemAnimator;
import unnamed.WatchersAdapter;

public class WatchersView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final WatcherItemAnimator itemAnimator;
    private Animator showAnimator;
    private Animator hideAnimator;
    private boolean showing = true;

    public WatchersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds19.watchers_view, this, true);

        recyclerView = (RecyclerView) findViewById(ViewIds3.watchers_recycler);

        int itemSpacing = getResources().getDimensionPixelSize(SpacingIds.watchers_item_spacing);
        FriendsWatchingLayoutManager layoutManager =
                new FriendsWatchingLayoutManager(
                        getContext(),
                        false,
                        getResources().getDimension(DimenIds.watchers_item_offset));

        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(itemSpacing);
        itemAnimator = new WatcherItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(itemAnimator);
        // Whenever scrolling becomes idle, every item is refreshed; with no adapter set, nothing
        // happens.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.Adapter adapter = WatchersView.this.recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Lets items and their animations draw outside this view's bounds.
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * Indexes the RecyclerView's attached children, not adapter positions; a position at or past
     * the child count yields null.
     */
    public View getChildViewAt(int position) {
        if (position >= recyclerView.getChildCount()) {
            return null;
        }

        return recyclerView.getChildAt(position);
    }

    public boolean isShowing() {
        return showing;
    }

    public void setAdapter(WatchersAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemAnimatorListener(RecyclerView.ItemAnimator.ItemAnimatorFinishedListener listener) {
        itemAnimator.addAnimatorListener(listener);
    }

    /**
     * Cached after the first call. It moves the list from 0 down to the list's height as measured
     * at that moment.
     */
    public Animator getHideAnimator() {
        if (hideAnimator == null) {
            hideAnimator = createTranslationAnimator(0, recyclerView.getHeight());
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    showing = true;
                }
            });
        }
        return hideAnimator;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Cached like the hide animator. It moves the list from the height measured on first call back
     * up to 0.
     */
    public Animator getShowAnimator() {
        if (showAnimator == null) {
            showAnimator = createTranslationAnimator(recyclerView.getHeight(), 0);
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    showing = false;
                }
            });
        }
        return showAnimator;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // While showing is true, the list is pushed down by the new height; for example, h=120
        // gives translationY 120. Cancelling a running animator then fires its end listener, which
        // overrides that offset with the animator's target. Both animators are then dropped so
        // they can be rebuilt.
        super.onSizeChanged(w, h, oldw, oldh);
        if (showing) {
            recyclerView.setTranslationY(h);
        }
        cancelAnimator(showAnimator);
        cancelAnimator(hideAnimator);
        showAnimator = null;
        hideAnimator = null;
    }

    private void cancelAnimator(Animator animator) {
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
    }

    private Animator createTranslationAnimator(int from, int to) {
        Animator value = ObjectAnimator.ofFloat(recyclerView, TRANSLATION_Y, from, to);
        // Pins the final position. Android also calls onAnimationEnd after a cancel, so a
        // cancelled animator still lands on its target.
        value.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                recyclerView.setTranslationY(to);
            }
        });
        return value;
    }
}
