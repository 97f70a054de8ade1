package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.twitter.ui.view.GroupedRowView;

public class GroupedRowBinder extends BaseItemBinder2<InterestListItem.Topic, ComposeButtonViewHolder> {
    private final OnboardingInterestsStore handler;

    public GroupedRowBinder(OnboardingInterestsStore handler) {
        super(InterestListItem.Topic.class);
        this.handler = handler;
    }

    /**
     * Declared to throw so it can serve as the click subscriber body.
     */
    private void onRowClicked(InterestListItem.Topic topic, View view) throws Exception {
        this.handler.replaceTopic(topic);
    }

    @Override
    public void bindView(ComposeButtonViewHolder holder, InterestListItem.Topic topic, CompletableAction action) {
        super.bindView(holder, topic, action);
        holder.showText(topic.name);
        // Each bind subscribes to the held view's clicks; a click replaces this topic in the
        // store.
        ViewClicks.clicks(holder.getHeldView()).subscribe((view) -> {
            this.onRowClicked(topic, view);
        });
        ((GroupedRowView)holder.getHeldView()).setStyle(2);
    }

    @Override
    public ComposeButtonViewHolder createViewHolder(ViewGroup parent) {
        return new ComposeButtonViewHolder(parent.getContext(), parent);
    }
}
