/*
 * Extends the carousel list so that the item at its center is reported to a
 * CarouselScrollListener, but not while the list is settling. A scroll listener records the
 * RecyclerView scroll state in scrollState and asks for the center view to be recomputed.
 * onCenterViewChanged then reads that stored state to decide whether to report the selection, and
 * dispatchDraw calls scaleChild after each draw of the children.
 */
package tv.periscope.android.ui.broadcast.carousel.thumbnail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.periscope.android.view.CarouselRecyclerView;

import unnamed.CarouselScrollListener;
import unnamed.ViewIds3;

public class ThumbnailCarouselView extends CarouselRecyclerView {
    private CarouselScrollListener carouselScrollListener;
    /**
     * Holds the last state passed to onScrollStateChanged, using RecyclerView's constants: 0 is
     * idle and 2 is settling.
     */
    private int scrollState;

    public ThumbnailCarouselView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Starts as the NONE listener, so onCenterViewChanged can call it without a null check.
        this.carouselScrollListener = CarouselScrollListener.NONE;
    }

    static void setScrollState(ThumbnailCarouselView view, int state) {
        view.scrollState = state;
    }

    @Override
    protected void setupScrollListener() {
        l(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                ThumbnailCarouselView.setScrollState(ThumbnailCarouselView.this, i);
                // State 0 is SCROLL_STATE_IDLE, meaning the drag or fling has ended, so the center
                // child no longer moves.
                if (i == 0) {
                    ThumbnailCarouselView.this.updateCenterView();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                // A zero horizontal delta also triggers a recompute, as in the callback
                // RecyclerView sends after a layout pass.
                if (i == 0) {
                    ThumbnailCarouselView.this.updateCenterView();
                }
            }
        });
    }

    @Override
    public void onCenterViewChanged(View view) {
        super.onCenterViewChanged(view);
        if (view != null) {
            // The cast assumes every child holder is a ThumbnailViewHolder; any other holder type
            // would throw ClassCastException here.
            ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) j0(view);
            // no selection callback while the list is still settling (scroll state 2)
            if (thumbnailViewHolder.getItem() != null && this.scrollState != 2) {
                this.carouselScrollListener.onItemSelected(view, thumbnailViewHolder.getItem());
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        scaleChild(ViewIds3.scaledView, 2.0f);
    }

    /**
     * The listener must not be null, because onCenterViewChanged invokes it without checking.
     */
    public void setCarouselScrollListener(CarouselScrollListener carouselScrollListener2) {
        this.carouselScrollListener = carouselScrollListener2;
    }
}
