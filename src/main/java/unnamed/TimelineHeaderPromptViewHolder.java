/*
 * Creates view holders for timeline header items whose prompt is an image prompt. The outer class
 * inflates TimelineLayouts.header_image_prompt, wraps it together with its
 * TimelineHeaderImagePromptView, and connects the inherited clickListener; all five constructor
 * arguments go unchanged to TimelineViewHolderFactory. The nested matcher, given a provider of
 * this class, accepts a HeaderItem only when its content prompt is an ImageHeaderPrompt.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.ui.widget.timeline.TimelineHeaderImagePromptView;
import javax.inject.Provider;

public class TimelineHeaderPromptViewHolder extends TimelineViewHolderFactory {

    public TimelineHeaderPromptViewHolder(ClientEventLogHandler clientEventLogHandler,
                                          OcfImpressionTracker ocfImpressionTracker,
                                          ImmersiveViewHydrator immersiveViewHydrator,
                                          Mapper2<ClientEventLog, ImplicitTopicPromptData> scribeItemProvider,
                                          PageSection pageSection) {
        super(clientEventLogHandler, ocfImpressionTracker, immersiveViewHydrator, scribeItemProvider, pageSection);
    }

    @Override
    public TimelineViewHolderFactory.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false uses parent only to resolve layout parameters and leaves the view
        // unattached.
        final View view = inflater.inflate(TimelineLayouts.header_image_prompt, parent, false);
        final TimelineHeaderImagePromptView timelineHeaderImagePromptView = view.findViewById(TimelineIds.header_image_prompt);
        TimelineViewHolderFactory.ViewHolder viewHolder = new TimelineViewHolderFactory.ViewHolder(view, timelineHeaderImagePromptView);
        // The listener is set once, at creation, from the superclass's clickListener field as it
        // stands then.
        viewHolder.promptView.setListener(clickListener);
        return viewHolder;
    }

    /**
     * Matches {@link HeaderItem}s whose prompt is an {@link ImageHeaderPrompt} with a {@link TimelineHeaderPromptViewHolder}.
     */
    public static class PromptItemMatcher extends BaseItemBinder2.BaseFactory<HeaderItem> {

        public PromptItemMatcher(Provider<TimelineHeaderPromptViewHolder> provider) {
            super(HeaderItem.class, provider);
        }

        @Override
        public boolean matches(HeaderItem clientEventBaseHeaderItem) {
            // The superclass match is checked first, and content.prompt is read only when it
            // passes; both must hold.
            return super.matches(clientEventBaseHeaderItem) && clientEventBaseHeaderItem.content.prompt instanceof ImageHeaderPrompt;
        }
    }
}
