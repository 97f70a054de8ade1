/*
 * Creates timeline view holders for large prompts, and through LargePromptMatcher decides which
 * prompt items use them. createViewHolder inflates the large prompt layout and wraps its
 * TimelineLargePromptView in a ViewHolder. It then passes the factory's callbacks to that view.
 * The matcher accepts an item only when the base check passes and the item's prompt is a
 * LargePrompt.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.ui.widget.timeline.TimelineLargePromptView;
import javax.inject.Provider;

public class LargePromptViewFactory extends TimelineViewHolderFactory {

    public LargePromptViewFactory(MediaRenderTimeProvider mediaRenderTimeProvider,
            RenderTimeValidator renderTimeValidator, PromptImageLoader imageLoader,
            Mapper2<ClientEventLog, ImplicitTopicPromptData> promptModuleDataMapper, PageSection pageSection) {
        super(mediaRenderTimeProvider, renderTimeValidator, imageLoader, promptModuleDataMapper, pageSection);
    }

    @Override
    public TimelineViewHolderFactory.ViewHolder createViewHolder(ViewGroup viewGroup) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(PromptLayouts.largePrompt, viewGroup, false);
        TimelineLargePromptView timelineLargePromptView = (TimelineLargePromptView) root.findViewById(PromptViewIds.largePrompt);
        TimelineViewHolderFactory.ViewHolder viewHolder = new TimelineViewHolderFactory.ViewHolder(root, timelineLargePromptView);
        // Uses the inherited callbacks, so every holder from one factory reports to the same
        // callbacks.
        viewHolder.promptView.setCallbacks(callbacks);
        return viewHolder;
    }

    /**
     * Matches prompt items whose prompt is a {@link LargePrompt}.
     */
    public static class LargePromptMatcher extends BaseItemBinder2.BaseFactory<TimelinePromptItem> {
        public LargePromptMatcher(Provider<LargePromptViewFactory> provider) {
            super(TimelinePromptItem.class, provider);
        }

        @Override
        public boolean matches(TimelinePromptItem item) {
            // The base check runs first, so item.content is read only for items the base factory
            // accepts.
            return super.matches(item) && item.content.prompt instanceof LargePrompt;
        }

    }
}
