/*
 * Binds interest topics to grouped row views: each bind shows the topic's name and sets the row
 * style, and row clicks are forwarded to the store's replaceTopic.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

import com.twitter.ui.view.GroupedRowView;

public class GroupedRowBinder extends BaseItemBinder2<InterestListItem.Topic, ComposeButtonViewHolder> {
    private final OnboardingInterestsStore handler;
    /**
     * Weak keys do not keep row views alive; each view maps to the topic last bound to it, which
     * is the topic a click reports.
     */
    private final Map<View, InterestListItem.Topic> boundTopics = new WeakHashMap<>();

    public GroupedRowBinder(OnboardingInterestsStore handler) {
        super(InterestListItem.Topic.class);
        this.handler = handler;
    }

    private void onRowClicked(InterestListItem.Topic topic, View view) throws Exception {
        this.handler.replaceTopic(topic);
    }

    @Override
    public void bindView(ComposeButtonViewHolder holder, InterestListItem.Topic topic, CompletableAction action) {
        super.bindView(holder, topic, action);
        holder.showText(topic.name);
        // The held view's clicks are subscribed once; a click replaces the topic currently
        // bound to the view in the store.
        View heldView = holder.getHeldView();
        boolean subscribed = this.boundTopics.containsKey(heldView);
        // The put runs before any subscription, so the very first click already sees this topic; a
        // rebind only updates the map.
        this.boundTopics.put(heldView, topic);
        if (!subscribed) {
            ViewClicks.clicks(heldView).subscribe((view) -> {
                this.onRowClicked(this.boundTopics.get(heldView), view);
            });
        }
        ((GroupedRowView)holder.getHeldView()).setStyle(2);
    }

    @Override
    public ComposeButtonViewHolder createViewHolder(ViewGroup parent) {
        return new ComposeButtonViewHolder(parent.getContext(), parent);
    }
}
