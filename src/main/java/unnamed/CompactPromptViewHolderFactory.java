/*
 * Builds timeline view holders for compact prompts: createViewHolder inflates the compact prompt
 * layout, finds the prompt view inside it, and wires the inherited promptListener before
 * returning. The nested adapter factory narrows item matching to prompt items whose content is
 * CompactPromptContent, and gets view holder factories from the injected Provider.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.ui.widget.timeline.TimelineCompactPromptView;
import javax.inject.Provider;

/**
 * Factory for creating CompactPrompt view holders.
 */
public class CompactPromptViewHolderFactory extends TimelineViewHolderFactory {

    public CompactPromptViewHolderFactory(TimelineItemListener itemListener,
                                          LayoutPerfEventReporter layoutPerfEventReporter,
                                          FrescoDataSourceLoader frescoDataSourceLoader,
                                          Mapper2<ClientEventLog, ImplicitTopicPromptData> promptDataMapper,
                                          PageSection promptPageSection) {
        super(itemListener, layoutPerfEventReporter, frescoDataSourceLoader, promptDataMapper, promptPageSection);
    }

    @Override
    public TimelineViewHolderFactory.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflates against parent so layout parameters resolve, but with attachToRoot false, which
        // leaves attaching the view to the caller.
        View promptView = LayoutInflater
                .from(parent.getContext())
                .inflate(PromptLayouts.compact_prompt, parent, false);
        // The cast assumes the view with id prompt_view in this layout is a
        // TimelineCompactPromptView; any other view type there would throw ClassCastException.
        TimelineCompactPromptView compactPromptView = (TimelineCompactPromptView) promptView.findViewById(PromptViewIds.prompt_view);

        TimelineViewHolderFactory.ViewHolder viewHolder = new TimelineViewHolderFactory.ViewHolder(promptView, compactPromptView);
        viewHolder.promptView.setPromptListener(promptListener);
        return viewHolder;
    }

    public static class CompactPromptAdapterFactory extends BaseItemBinder2.BaseFactory<TimelinePromptItem> {

        public CompactPromptAdapterFactory(Provider<CompactPromptViewHolderFactory> factory) {
            super(TimelinePromptItem.class, factory);
        }

        /**
         * Reduces the matching strategy to only match CompactPrompts
         *
         * @param timelineItem the item to be matched
         * @return true if the item matches this adapter's type
         */
        @Override
        public boolean matches(TimelinePromptItem timelineItem) {
            // The base match runs first, so prompt content is read only for items the base factory
            // already accepts.
            return super.matches(timelineItem) && timelineItem.prompt.content instanceof CompactPromptContent;
        }
    }
}
