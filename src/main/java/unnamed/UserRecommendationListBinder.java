/*
 * Binds LoadingItem entries to a view holder that inflates the loading list item layout and looks
 * up its progress bar. Binding adds nothing beyond the base binder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.LoadingItem;

public class UserRecommendationListBinder extends BaseItemBinder2<LoadingItem, UserRecommendationListBinder.LoadingViewHolder> {
    public UserRecommendationListBinder() {
        super(LoadingItem.class);
    }

    @Override
    public LoadingViewHolder createViewHolder(ViewGroup viewgroup) {
        return new LoadingViewHolder(LayoutInflater.from(viewgroup.getContext()), viewgroup);
    }

    @Override
    public void bindViewHolder(LoadingViewHolder loadingviewholder, LoadingItem loadingitem, CompletableAction completableaction) {
        super.bindViewHolder(loadingviewholder, loadingitem, completableaction);
    }

    public static class LoadingViewHolder extends BaseViewHolder2 {
        private final ProgressBar progressBar;

        public LoadingViewHolder(LayoutInflater layoutinflater, ViewGroup viewgroup) {
            // attachToRoot is false: the parent supplies layout params, but the returned view is
            // not added to it, which leaves attachment to the caller.
            super(layoutinflater.inflate(ProfileLayoutIds.loadingListItem, viewgroup, false));
            this.progressBar = (ProgressBar)this.getHeldView().findViewById(ViewIds4.progressBar);
        }
    }
}
