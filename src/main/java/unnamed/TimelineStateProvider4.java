/*
 * Supplies a SubtaskBinder that RecommendationsProviders creates from a quote view holder, a
 * subtask model and topic prompt data. Dagger's checkNotNull throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TimelineStateProvider4
        implements Provider3<SubtaskBinder> {

    public static SubtaskBinder provideTimelineState(TweetQuoteViewHolder charactersAttachmentViewHolder,
                                                     SubtaskModel selectionSubtaskModel,
                                                     ImplicitTopicPromptData implicitTopicPromptData) {
        return Preconditions.checkNotNull(RecommendationsProviders
                .createSubtaskBinder(charactersAttachmentViewHolder, selectionSubtaskModel, implicitTopicPromptData));
    }
}
