/*
 * Builds the spoken content description for a tweet view and pushes it to a
 * TweetAccessibilityView. Each time bind's enabled signal lets an event through, the binder
 * follows the view model's states, pairs each state with the latest user prefs and turns the pair
 * into one string. buildContentDescription gathers every piece (rendered text, header, reply
 * context, place, labels, media and promoted-tweet flags) and hands them to buildDescription,
 * which passes them to ShareTextFormatter.build. Subclasses supply the description and summary
 * pieces through the two abstract methods.
 */
package com.twitter.tweetview.core.ui.accessibility;

import android.app.Activity;
import android.content.Context;

import com.twitter.tweetview.core.TweetViewViewModel;

import java.util.List;

import unnamed.AccessibilityLabels;
import unnamed.ActionEntity;
import unnamed.BooleanEventSource;
import unnamed.ConfigFlags;
import unnamed.FleetRepository;
import unnamed.MediaDescriptionPolicy;
import unnamed.MediaEntityExtractor;
import unnamed.PositiveLabelRes;
import unnamed.Preconditions2;
import unnamed.PromotedFilterFeatures;
import unnamed.PromotedTweet;
import unnamed.PromotedTweetFeatures;
import unnamed.ReplyTextFormatter;
import unnamed.ResourceProvider;
import unnamed.SafePair;
import unnamed.SensitiveMediaState;
import unnamed.Session;
import unnamed.ShareTextFormatter;
import unnamed.StringUtils;
import unnamed.TextBuilder;
import unnamed.TextRenderer;
import unnamed.TextResolver;
import unnamed.TextResult;
import unnamed.TweetAccessibilityView;
import unnamed.TweetActionChecker;
import unnamed.TweetDraft;
import unnamed.TweetHeader;
import unnamed.TweetLabelHelper;
import unnamed.TweetStrings;
import unnamed.Tweet2;
import unnamed.TweetViewViewState;
import unnamed.UserNameFormatter;
import unnamed.UserSettings;
import unnamed.ViewModelBinder;
import io.reactivex.disposables.Disposable;

/**
 * Abstract binder whose subclasses decide the description and summary text while this class
 * assembles the rest.
 */
public abstract class TweetAccessibilityViewDelegateBinder implements ViewModelBinder<TweetAccessibilityView, TweetViewViewModel> {
    private final Context context;
    /**
     * Built once from the activity's ResourceProvider and used to resolve each state's text and
     * entities.
     */
    protected final TextBuilder stateFactory;
    private final Session userSession;
    private final TweetActionChecker settings;
    private final SensitiveMediaState renderConfig;
    /**
     * Passed to MediaDescriptionPolicy.shouldInclude to decide whether media is described.
     */
    private final FleetRepository featureFlags;
    /**
     * Gates when bind starts following view states.
     */
    private final BooleanEventSource enabledSignal;

    protected TweetAccessibilityViewDelegateBinder(Activity context, SensitiveMediaState configuration, TweetActionChecker settings,
                                                   Session userSession, FleetRepository featureFlags, BooleanEventSource booleanEventSource) {
        this.context = context;
        this.renderConfig = configuration;
        this.settings = settings;
        this.userSession = userSession;
        this.stateFactory = new TextBuilder(ResourceProvider.forActivity(context));
        this.featureFlags = featureFlags;
        this.enabledSignal = booleanEventSource;
    }

    /**
     * Called once per content description build, with the promoted tweet, which may be null.
     */
    protected abstract String getDescription(Tweet2 tweet, PromotedTweet promotedTweet);

    protected abstract String getSummary(Tweet2 tweet);

    /**
     * Overridable; by default the label comes from ShareTextFormatter using the context's
     * resources.
     */
    protected String getTweetLabel(Tweet2 tweet) {
        return ShareTextFormatter.getTweetLabel(tweet, context.getResources());
    }

    /**
     * Turns the gathered labels into the final string, with surface choosing which parts pass
     * through.
     */
    protected static String buildDescription(final Context context, final Tweet2 tweet, final int surface,
                                             final String replyContext, final String headerLabel,
                                             final String tweetText, final String shortTextLabel,
                                             final String detailsLabel, final String placeName,
                                             final String profileLabel, final String tweetLabel,
                                             final TweetDraft curationMedia, final boolean sensitivityRequiredFlag,
                                             final TweetDraft eventFromUrl, final List<ActionEntity> actionEntityList,
                                             final String description, final String summary, final String extraLabel,
                                             final boolean shouldIncludeMedia, final boolean shouldIncludeActions,
                                             final boolean isPromotedFilterImpressionUpdateEnabled) {

        // Promoted content goes through only when surface is 3, and the action entity list only
        // when surface is 1 or 2; otherwise null is passed in their place.
        return ShareTextFormatter.build(
                context,
                tweet.quotedTweet,
                surface == 3 ? tweet.getPromotedContent() : null,
                surface != 1 && surface != 2 ? null : actionEntityList,
                tweet.getScreenName(),
                tweet.getTitle(),
                placeName,
                replyContext,
                headerLabel,
                tweetText,
                shortTextLabel,
                detailsLabel,
                tweet.getScore(),
                profileLabel,
                tweet.getAd(),
                tweetLabel,
                curationMedia,
                sensitivityRequiredFlag,
                eventFromUrl,
                false,
                TweetStrings.format(tweet.primaryAction),
                description,
                TweetStrings.format(tweet.secondaryAction),
                summary,
                extraLabel,
                shouldIncludeMedia,
                shouldIncludeActions,
                isPromotedFilterImpressionUpdateEnabled);
    }

    /**
     * Resolves the contextual tweet's text and entities for the current user's id and the state's
     * render format.
     */
    private TextResult resolveTweetState(final TweetViewViewState state) {
        return stateFactory.build(state.getContextualTweet(),
                state.getRenderFormatParameters(),
                userSession.getUserIdentifier().getId());
    }

    /**
     * Gives a label only when the promoted badge is on and the tweet has social context info but
     * no social context; otherwise null, so the part is left out.
     */
    private String getProfileLabel(final TweetViewViewState state, final Tweet2 tweet) {
        return state.isPromotedBadgeEnabled() && tweet.hasSocialContextInfo() && !tweet.hasSocialContext()
                ? TweetStrings.buildProfileLabel(tweet, context.getResources(), false) : null;
    }

    @Override
    public Disposable bind(TweetAccessibilityView delegate, TweetViewViewModel viewModel) {
        // When ConfigFlags is off every signal passes the filter; when on, only true signals do.
        // withLatestFrom emits nothing until the prefs observable has emitted once, so earlier
        // states are dropped, and distinctUntilChanged stops an equal string from being set twice.
        return enabledSignal.observe()
                .filter(e -> !ConfigFlags.isEnabled() || e)
                .flatMap(r -> viewModel.observeViewState())
                .withLatestFrom(userSession.getPrefsObservable(), (state, prefs) -> SafePair.of(state, prefs))
                .map(p -> buildContentDescription(p.getFirst(), p.getSecond()))
                .distinctUntilChanged()
                .subscribe(delegate::setDescription);
    }

    // Collects the labels of the tweet's parts into one spoken description.
    public String buildContentDescription(final TweetViewViewState state,
                                          final UserSettings userSettings) {
        final Tweet2 tweet = state.getContextualTweet();
        final PromotedTweet promotedTweet = state.getPromotedTweet();
        // The surface value picks which parts buildDescription keeps.
        final int surface = state.getSurface(renderConfig, userSettings);
        final TextResult textResult = resolveTweetState(state);
        // A null render result becomes an empty string, so later formatting never sees null text.
        final String tweetText = Preconditions2.emptyIfNull(
                TextRenderer.render(textResult.getText(), textResult.getEntities()));
        final TweetHeader header = state.getHeader(renderConfig, settings, userSettings);
        // The header is required to be non-null before its text is formatted as a user name.
        final String headerLabel = UserNameFormatter.format(context, Preconditions2.checkNotNull(header).getText());
        final String replyContext = Preconditions2.emptyIfNull(ReplyTextFormatter.format(tweet,
                userSession.getUserIdentifier().getId(), context.getResources()));
        // The place name is null when the tweet has no place.
        final String placeName = tweet.getPlace() != null ? tweet.getPlace().name : null;
        final String profileLabel = getProfileLabel(state, tweet);
        final String tweetLabel = getTweetLabel(tweet);
        final String extraLabel = TweetLabelHelper.getLabel(context.getResources(), tweet);
        final List<ActionEntity> actionEntityList = MediaEntityExtractor.extract(tweet);
        // The details label is added only when a media preview is shown, matching the details link
        // the additional context view shows.
        final String detailsLabel = state.shouldShowMediaPreview()
                ? context.getResources().getString(PositiveLabelRes.details) : "";
        final String resolvedText = TextResolver.resolve(tweet).toString();
        // Short texts are read out again on their own unless the layout is condensed.
        final String shortTextLabel = !StringUtils.isEmpty(resolvedText) && resolvedText.length() <= 70
                && !state.getRenderFormatParameters().isCondensed
                ? context.getResources().getString(AccessibilityLabels.shortTextLabel, resolvedText) : "";
        // Subclass hooks run here, after all shared labels are ready.
        final String description = getDescription(tweet, promotedTweet);
        final String summary = getSummary(tweet);
        final PromotedTweetFeatures promotedFeatures = PromotedTweetFeatures.INSTANCE;
        // Actions are included when the promoted tweet is eligible for either plain or card
        // actions.
        final boolean shouldIncludeActions = promotedFeatures.isActionEligible(state.getPromotedTweet())
                || promotedFeatures.isCardActionEligible(state.getPromotedTweet());
        // Falls back to an empty string when there is no promoted tweet or it has no metadata.
        final String impressionId = state.getPromotedTweet() != null && state.getPromotedTweet().metadata != null
                ? state.getPromotedTweet().metadata.impressionId : "";
        final boolean isImpressionUpdateEnabled = PromotedFilterFeatures.INSTANCE.isImpressionUpdateEnabled(impressionId);
        return buildDescription(context, tweet, surface, replyContext, headerLabel, tweetText, shortTextLabel,
                detailsLabel, placeName, profileLabel, tweetLabel, state.getCurationMedia(),
                state.isSensitivityRequired(), state.getEventFromUrl(), actionEntityList, description, summary,
                extraLabel, MediaDescriptionPolicy.shouldInclude(tweet, promotedTweet, featureFlags),
                shouldIncludeActions, isImpressionUpdateEnabled);
    }
}
