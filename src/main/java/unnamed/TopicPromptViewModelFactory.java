/*
 * Tweet binding that adds topic prompts on top of UndoSendPromptBinding. bindContent and
 * bindPresenter each run the base step first, then set connector flags: top when the tweet has a
 * ranked position, bottom when it has a quote card and its original id is the current user's.
 * createViewModels extends the base view models with an aggressive and an implicit topic prompt
 * keyed by their classes, and TopicPromptFilter decides which timeline items match.
 */
package unnamed;

import android.content.res.Resources;

import com.twitter.subscriptions.core.UndoSendViewModel;
import com.twitter.subsystems.interests.ui.aggressiveprompt.TopicContextAggressivePromptViewModel;
import com.twitter.subsystems.interests.ui.topics.implicitprompt.ImplicitTopicPromptViewModel;
import com.twitter.util.user.UserIdentifier;

import java.util.Map;
import dagger.Lazy;

public class TopicPromptViewModelFactory extends UndoSendPromptBinding {

    /**
     * These dependencies feed the aggressive prompt built in createViewModels.
     */
    private final TopicPromptDataSource dataSource;
    private final ConvoControlChecker convoControlChecker;
    private final TopicInterestManager topicInterestManager;
    private final ImplicitTopicPromptViewModel.ViewModelFactory implicitPromptFactory;
    private final Resources resources;
    private final TweetWrapper tweetWrapper;

    public TopicPromptViewModelFactory(PromptHost promptHost, TopicPromptDataSource dataSource,
                                       TweetWrapper tweetWrapper, TopicInterestManager topicInterestManager,
                                       Resources resources, UserIdentifier userIdentifier, UndoSendViewModel.Factory undoSendViewModelFactory,
                                       ConvoControlChecker convoControlChecker,
                                       ImplicitTopicPromptViewModel.ViewModelFactory implicitPromptFactory) {
        // implicitPromptFactory goes to the base and is also kept here for createViewModels.
        super(promptHost, userIdentifier, undoSendViewModelFactory, implicitPromptFactory);
        this.dataSource = dataSource;
        this.tweetWrapper = tweetWrapper;
        this.topicInterestManager = topicInterestManager;
        this.resources = resources;
        this.convoControlChecker = convoControlChecker;
        this.implicitPromptFactory = implicitPromptFactory;
    }

    @Override
    protected void bindContent(TweetViewModel.TweetViewModelBuilder builder, TimelineItem3 timelineItem) {
        super.bindContent(builder, timelineItem);
        Tweet tweet = timelineItem.tweet;

        boolean isTopConnectorVisible = tweet.hasRankedPosition();
        // userIdentifier comes from the base class; bottom needs a quote card whose original id
        // equals that user's id.
        boolean isBottomConnectorVisible = tweet.hasQuoteCard()
                && tweet.getOriginalId() == userIdentifier.getId();

        builder.setShowTopConnectorUnlessBottom(isTopConnectorVisible, isBottomConnectorVisible);
        // The bottom connector is forced off here regardless of isBottomConnectorVisible, which
        // only feeds the previous call.
        builder.setShowBottomConnector(false);

        // The tag is set to null for ineligible tweets instead of being left as it was.
        if (convoControlChecker.isEligible(tweet)) {
            builder.setCurationTag("convo_control_tooltip");
        } else {
            builder.setCurationTag(null);
        }
    }

    @Override
    protected Map<ProviderInfo, ViewModelHolder> createViewModels(TimelineItem3 timelineItem,
                                                                  ReleaseCompletable releaseCompletable) {
        // A new aggressive prompt is built on every call and tied to releaseCompletable, as is the
        // implicit prompt below.
        TopicContextAggressivePromptViewModel aggressivePrompt = new TopicContextAggressivePromptViewModel(
                dataSource, topicInterestManager, new TopicContextControlsHelper(), resources,
                releaseCompletable);

        // Base view models come first; the two prompt entries are added keyed by ProviderInfo of
        // their class, and the raw Map cast gives the declared return type.
        return (Map) MapSupplier.builder(super.createViewModels(
                        timelineItem, releaseCompletable))
                .put(new ProviderInfo(TopicContextAggressivePromptViewModel.class), aggressivePrompt)
                .put(new ProviderInfo(ImplicitTopicPromptViewModel.class),
                        implicitPromptFactory.create(releaseCompletable, tweetWrapper))
                .build();
    }

    @Override
    public void bindPresenter(TweetViewHolder tweetViewHolder, TimelineItem3 timelineItem,
                              ReleaseCompletable releaseCompletable) {
        super.bindPresenter(tweetViewHolder, timelineItem, releaseCompletable);
        Tweet tweet = timelineItem.tweet;

        boolean showTopConnector = tweet.hasRankedPosition();
        // Same connector rule as bindContent; the middle flag passed to setTweetFlags is always
        // false.
        boolean showBottomConnector = tweet.hasQuoteCard()
                && tweet.getOriginalId() == userIdentifier.getId();

        tweetViewHolder.setTweetFlags(showTopConnector, false, showBottomConnector);

        if (!tweet.hasRankedPosition() && tweet.getLikedCount() == tweet.getId()) {
            tweetViewHolder.applyMarginsIfEnabled();
        }
    }

    public static class TopicPromptFilter extends UndoSendPromptBinding.Factory {

        /**
         * The lazy factory is handed to the base unchanged.
         */
        public TopicPromptFilter(Lazy<TopicPromptViewModelFactory> factoryProvider) {
            super(factoryProvider);
        }

        @Override
        public boolean matches(TimelineItem3 timelineItem) {
            // An item matches only if the base accepts it, its content kind is 1,
            // ViewFlags.hasBit19 holds for its flags and its subtype is 14; kind 1 with hasBit19
            // true and subtype 13 gives false.
            boolean contentMatches = super.matches(timelineItem);
            boolean isSubtypeMatch = false;
            if (contentMatches) {
                ItemContent content = timelineItem.getContent();
                if (content.kind == 1 && ViewFlags.hasBit19(timelineItem.getContent().flags)) {
                    isSubtypeMatch = content.subtype == 14;
                }
            }
            return isSubtypeMatch;
        }
    }
}
