/*
 * Binds LoadingItem entries to a view holder that inflates the loading-item layout and finds its
 * progress bar in it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

public class LoadingViewBinder extends BaseItemBinder2<LoadingItem, LoadingViewBinder.ViewHolder> {

    private final OcfEventReporter eventReporter;

    public LoadingViewBinder(OcfEventReporter eventReporter) {
        super(LoadingItem.class);
        this.eventReporter = eventReporter;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {

        /**
         * Field initializers run after the super constructor returns, so getHeldView() already
         * returns the inflated layout when findViewById runs.
         */
        private final ProgressBar progressBar =
                (ProgressBar) getHeldView().findViewById(OcfViewIds.progressBar);

        public ViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
            // attachToRoot is false; the parent only supplies layout params.
            super(layoutInflater.inflate(OcfLayoutRes.loadingItem, parent, false));
        }
    }
}
