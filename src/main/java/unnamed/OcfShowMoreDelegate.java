/*
 * Binds "show more" list items for an onboarding flow. onCreateViewHolder inflates the configured
 * layout, and onBindViewHolder sets the text and underline, then subscribes to the view's clicks.
 * Each click logs a client event and passes the item to the action listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

public class OcfShowMoreDelegate extends BaseItemBinder2<ShowMoreItem, ShowMoreViewHolder> {
    private final ActionListener3 actionHandler;
    private final OcfEventReporter eventReporter;
    private final int layoutResId;
    /**
     * Second part of the event namespace logged on every click.
     */
    private final String flowName;

    public OcfShowMoreDelegate(
            ActionListener3 actionListener,
            OcfEventReporter reporter,
            int layoutResId,
            String str) {
        super(ShowMoreItem.class);
        this.actionHandler = actionListener;
        this.eventReporter = reporter;
        this.layoutResId = layoutResId;
        this.flowName = str;
    }

    private void onShowMoreClicked(ShowMoreItem showMoreItem, View view) throws Exception {
        // The namespace parts are onboarding, the flow name, show_more, null and click. The event
        // is reported before the action runs.
        this.eventReporter.reportEvent(new ClientEventLog().setEventNamespace("onboarding", this.flowName, "show_more", null, "click"));
        this.actionHandler.onAction(showMoreItem);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onBindViewHolder(ShowMoreViewHolder showMoreViewHolder, ShowMoreItem showMoreItem, CompletableAction completableAction) {
        super.onBindViewHolder(showMoreViewHolder, showMoreItem, completableAction);
        // Preconditions2.checkNotNull rejects items whose show-more text is null before any view
        // state is set.
        showMoreViewHolder.setText(Preconditions2.checkNotNull(showMoreItem.getShowMore().text));
        showMoreViewHolder.setUnderline(showMoreItem.getShouldUnderline());
        // Every bind creates a new click subscription on the held view; the handler uses the item
        // from that bind.
        ViewClicks.clicks(showMoreViewHolder.getHeldView()).subscribe(view -> onShowMoreClicked(showMoreItem, view));
    }

    @Override
    public ShowMoreViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The view is inflated against the parent without attaching it, so the list adds it later.
        return new ShowMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutResId, viewGroup, false));
    }
}
