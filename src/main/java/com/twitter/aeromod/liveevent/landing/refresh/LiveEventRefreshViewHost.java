/*
 * Binds a SwipeRefreshLayout to LiveEventRefreshPresenter: the host registers itself as the
 * presenter's RefreshView and routes swipe gestures to presenter.refresh. The presenter's
 * allowed-to-refresh flag is kept in mRefreshing and applied to the layout's enabled state, but
 * only while no spinner is showing. stopRefreshing then hides the spinner and applies the kept
 * flag.
 */
package com.twitter.aeromod.liveevent.landing.refresh;

import android.content.res.Resources;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.AndroidIds;
import unnamed.BaseViewHolder2;
import unnamed.ColorIds2;
import unnamed.ViewDelegateBase;
import unnamed.ViewLifecycle2;

public class LiveEventRefreshViewHost extends ViewDelegateBase implements LiveEventRefreshPresenter.RefreshView {

    private final ViewHolder viewHolder;
    /**
     * Latest value from setRefreshing, kept so stopRefreshing can apply an enabled state that
     * arrived during a refresh.
     */
    private boolean mRefreshing;

    public LiveEventRefreshViewHost(ViewLifecycle2 view,
                                    ViewHolder viewHolder,
                                    LiveEventRefreshPresenter presenter) {
        super(view);
        this.viewHolder = viewHolder;
        // Registering here replaces the presenter's EMPTY view, so results sent before this point
        // went to the no-op view and only later ones reach this host.
        presenter.setListener(this);
        viewHolder.setOnRefreshListener(() -> presenter.refresh());
    }

    @Override
    public void stopRefreshing() {
        viewHolder.setRefreshing(false);
        viewHolder.setRefreshEnabled(mRefreshing);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        mRefreshing = isRefreshing;
        // A change during an active refresh is deferred. For example, if false arrives while
        // spinning, the layout stays enabled until stopRefreshing applies the stored false.
        if (!viewHolder.isRefreshing()) {
            viewHolder.setRefreshEnabled(isRefreshing);
        }
    }

    public static class ViewHolder extends BaseViewHolder2 {

        private final SwipeRefreshLayout refreshLayout;

        public ViewHolder(View view, Resources resources) {
            super(view);

            refreshLayout = view.findViewById(AndroidIds.swipe_refresh_layout);
            // The layout must exist under AndroidIds.swipe_refresh_layout; otherwise findViewById
            // returns null and this call throws.
            refreshLayout.setColorSchemeColors(resources.getColor(ColorIds2.refresh_color));
        }

        public boolean isRefreshing() {
            return refreshLayout.isRefreshing();
        }

        public void setRefreshEnabled(boolean isEnabled) {
            refreshLayout.setEnabled(isEnabled);
        }

        public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
            refreshLayout.setOnRefreshListener(listener);
        }

        public void setRefreshing(boolean isRefreshing) {
            refreshLayout.setRefreshing(isRefreshing);
        }
    }
}
