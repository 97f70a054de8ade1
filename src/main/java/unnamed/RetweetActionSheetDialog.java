/*
 * Builds and handles a share action sheet for a post. The static create and buildMenuArgs methods
 * turn post, nudge and user data into a Bundle plus ShareOptions, and the dialog instance later
 * reads them back through getDialogArgs. The constructor registers the dialog as its own layout
 * and click listener, so item selection arrives in onDialogLayoutChanged and cancel clicks arrive
 * in onDialogClick. The action ids 0 to 3 assigned in buildMenuArgs are what onDialogLayoutChanged
 * dispatches on. Analytics state is saved and restored under one bundle key, and the callback
 * passed to setCallback is handed to the show, cancel and action handlers.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;

import com.twitter.fleets.FleetComposerOnlyViewArgs;
import com.twitter.fleets.FleetThreadsContentViewArgs;
import com.twitter.retweet.di.RetweetActionSheetRetainedObjectGraph;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Objects;

public class RetweetActionSheetDialog extends ScrollableContainerBase implements DialogLayoutListener, DialogClickListener {
    /**
     * Stays null unless setCallback is called; it is passed on as is to the action handler and the
     * loggers.
     */
    private TimelineActionListener callback;

    public RetweetActionSheetDialog() {
        // Registering itself here means each instance handles its own layout and click events
        // without outside wiring.
        this.setDialogLayoutListener(this);
        this.setDialogClickListener(this);
    }

    private RetweetActionSheetAnalytics getAnalyticsGraph() {
        // Casts the retained graph, so the host must supply a
        // RetweetActionSheetRetainedObjectGraph or a ClassCastException follows.
        return ((RetweetActionSheetRetainedObjectGraph)this.getRetainedGraph()).getActionSheetComponent();
    }

    /**
     * Returns null for posts already reposted and for any mode other than the simple or verbose
     * metaphor modes; only those two modes produce the quote annotation text.
     */
    private static String buildQuoteAnnotation(Context context, boolean isRetweeted, MetaphorAnnotationMode annotationMode) {
        if (isRetweeted) {
            return null;
        } else if (annotationMode != MetaphorAnnotationMode.TWITTER_METAPHORS_WITH_SIMPLE_ANNOTATIONS && annotationMode != MetaphorAnnotationMode.TWITTER_METAPHORS_WITH_VERBOSE_ANNOTATIONS) {
            return null;
        } else {
            return context.getString(RetweetStrings.quote_tweet_annotation);
        }
    }

    /**
     * Same rule as the quote annotation, but yields the repost annotation string.
     */
    private static String buildRetweetAnnotation(Context context, boolean isRetweeted, MetaphorAnnotationMode annotationMode) {
        if (isRetweeted) {
            return null;
        } else if (annotationMode != MetaphorAnnotationMode.TWITTER_METAPHORS_WITH_SIMPLE_ANNOTATIONS && annotationMode != MetaphorAnnotationMode.TWITTER_METAPHORS_WITH_VERBOSE_ANNOTATIONS) {
            return null;
        } else {
            return context.getString(RetweetStrings.retweet_annotation);
        }
    }

    /**
     * Unlike the item annotations, the top and bottom texts appear only in the verbose mode, not
     * the simple one.
     */
    private static String buildVerboseTopAnnotation(Context context, boolean isRetweeted, MetaphorAnnotationMode annotationMode) {
        if (isRetweeted) {
            return null;
        } else {
            return annotationMode == MetaphorAnnotationMode.TWITTER_METAPHORS_WITH_VERBOSE_ANNOTATIONS ? context.getString(RetweetStrings.verbose_top_annotation) : null;
        }
    }

    /**
     * Mirror of the top annotation rule for the bottom slot.
     */
    private static String buildVerboseBottomAnnotation(Context context, boolean isRetweeted, MetaphorAnnotationMode annotationMode) {
        if (isRetweeted) {
            return null;
        } else {
            return annotationMode == MetaphorAnnotationMode.TWITTER_METAPHORS_WITH_VERBOSE_ANNOTATIONS ? context.getString(RetweetStrings.verbose_bottom_annotation) : null;
        }
    }

    /**
     * The caller picks T, and the cast is unchecked, so a wrong T fails with ClassCastException at
     * the call site rather than here.
     */
    public static <T extends ActionSheetFragment> T create(int itemsResId, long userId, Tweet tweet, boolean isRetweeted, Context context, Article article, int nudgeStyle, String nudgeTitle, int nudgeIcon, String nudgeBodyText, int nudgeColor, ColorStateList nudgePreferredTextColors, int fromNudgeComponent, String nudgeComponent, int ctaNudgeComponent, String articleUrl, EventComponentPrefix eventComponentPrefix, boolean passUrlToNudge, String nudgeDebugInfo, boolean displayShareHeader) {
        RetweetArgs.RetweetArgsBuilder argsBuilder = buildMenuArgs(new RetweetArgs.RetweetArgsBuilder(itemsResId), userId, tweet, isRetweeted, context, article, nudgeStyle, nudgeTitle, nudgeIcon, nudgeBodyText, nudgeColor, nudgePreferredTextColors, fromNudgeComponent, nudgeComponent, ctaNudgeComponent, articleUrl, eventComponentPrefix, passUrlToNudge, nudgeDebugInfo, displayShareHeader);
        ActionSheetFragment actionSheetFragment = (ActionSheetFragment) argsBuilder.build();
        return (T) actionSheetFragment;
    }

    protected static <T extends RetweetArgs.RetweetArgsBuilder> T buildMenuArgs(T builder, long userId, Tweet tweet, boolean isRetweeted, Context context, Article article, int nudgeStyle, String nudgeTitle, int nudgeIcon, String nudgeBodyText, int nudgeColor, ColorStateList nudgePreferredTextColors, int fromNudgeComponent, String nudgeComponent, int ctaNudgeComponent, String articleUrl, EventComponentPrefix eventComponentPrefix, boolean passUrlToNudge, String nudgeDebugInfo, boolean displayShareHeader) {
        // Looks up the current user's limited-action record for this post; its canPerform answers
        // decide which items are added below.
        TweetLimitedActions cachedTweetLimitedActions = LimitedActionsUserGraph.get(UserIdentifier.getCurrent())
            .getLimitedActionsRepository().forTweet(tweet);

        NudgeArgs.Companion nudgeArgsCompanion = NudgeArgs.Companion;
        // All nudge fields go into this Bundle, and is_retweeted is added next so the dialog can
        // read it back from its args.
        Bundle args = nudgeArgsCompanion.createBundle(userId, tweet, article, nudgeStyle, nudgeTitle, nudgeIcon, nudgeBodyText, nudgeColor, nudgePreferredTextColors, fromNudgeComponent, nudgeComponent, ctaNudgeComponent, articleUrl, eventComponentPrefix, passUrlToNudge, nudgeDebugInfo);

        args.putBoolean("is_retweeted", isRetweeted);
        ShareOptions.Builder shareOptionsBuilder = new ShareOptions.Builder();
        MetaphorAnnotationMode metaphorAnnotationMode = MetaphorAnnotationConfig.getMode();
        // The mode is read once, so the top, bottom and item annotations are all computed from the
        // same mode.
        shareOptionsBuilder.setBottomAnnotation(buildVerboseBottomAnnotation(context, isRetweeted, metaphorAnnotationMode));
        shareOptionsBuilder.setTopAnnotation(buildVerboseTopAnnotation(context, isRetweeted, metaphorAnnotationMode));
        // The repost item is added only when canPerform is false and either the post is already
        // reposted or the share header is hidden. For example, a post that is not reposted with
        // displayShareHeader true gets no repost item.
        if (!cachedTweetLimitedActions.canPerform(TweetAction2.Retweet) && (isRetweeted || !displayShareHeader)) {
            // The label switches to undo when the post is already reposted.
            String retweetText = context.getString(isRetweeted ? RetweetStrings.undo_retweet : StringIds.retweet);
            String annotation;
            // A non-empty retweetNotice on a post that is not reposted replaces the metaphor
            // annotation with the notice annotation.
            if (!isRetweeted && StringHelper.isNotEmpty(tweet.data.retweetNotice)) {
                annotation = context.getString(StringIds.retweet_notice_annotation);
            } else {
                annotation = buildRetweetAnnotation(context, isRetweeted, metaphorAnnotationMode);
            }
            // Action id 0 marks this item; onDialogLayoutChanged maps 0 to the repost handler.
            shareOptionsBuilder.addItem(new ActionSheetItem2(ColorAttrs.retweet, 0, retweetText, annotation));
        }

        if (!cachedTweetLimitedActions.canPerform(TweetAction2.QuoteTweet)) {
            // Action id 1 marks the quote item, which onDialogLayoutChanged routes to the quote
            // handler.
            shareOptionsBuilder.addItem(new ActionSheetItem2(ColorAttrs.quote, 1, context.getString(RetweetStrings.quote_tweet), buildQuoteAnnotation(context, isRetweeted, metaphorAnnotationMode)));
        }
        boolean isAnimatedGifRetweetMenuEnabled = AnimatedGifSupport.getEnabledFeatures().contains(AnimatedGifSupport.Feature.RetweetMenu);
        // The id 2 and 3 items need the same canPerform result as quote, a post that is not
        // reposted, and the RetweetMenu feature of AnimatedGifSupport.
        if (!cachedTweetLimitedActions.canPerform(TweetAction2.QuoteTweet) && !isRetweeted && isAnimatedGifRetweetMenuEnabled) {
            shareOptionsBuilder.addItem(new ActionSheetItem2(ColorAttrs.fleet, 2, context.getString(RetweetStrings.share_in_fleet)));
            if (ConfigProvider7.get().isDebugBuild() || ConfigProvider7.get().isInternalBuild()) {
                // Id 3 is added only on debug or internal builds.
                shareOptionsBuilder.addItem(new ActionSheetItem2(ColorAttrs.fleet, 3, context.getString(RetweetStrings.tweet_takes)));
            }
        }
        shareOptionsBuilder.setDismissible(true);
        ((RetweetArgs.RetweetArgsBuilder) builder.setShareOptions((ShareOptions) shareOptionsBuilder.build())).setArgs(args);
        // Returns the same builder it was given, now holding the share options and the args
        // bundle.
        return builder;
    }

    @Override
    public void onDialogLayoutChanged(Dialog dialog, int position, int attributesAdapterIndex) {
        RetweetArgs args = this.getDialogArgs();
        long userId = args.getUserId();
        Tweet tweet = args.getTweet();
        boolean isRetweeted = args.isRetweeted();
        ShareOptions shareOptions = args.getShareOptions();
        ActionSheetItem2 item = shareOptions.getItem(attributesAdapterIndex);
        Article article = args.getArticle();
        String mAnalyticsDebugData = null;

        // The expanded article URL is forwarded as debug data only when an article exists and the
        // args allow passing the URL; otherwise null is passed.
        if (article != null && args.shouldPassUrlToNudge()) {
            mAnalyticsDebugData = article.getExpandedUrl();
        }

        // Without a matching item the index itself is used as the action id
        int actionId = item != null ? item.actionId : attributesAdapterIndex;

        // Nested checks dispatch by id: 0 reposts, 1 quotes, 2 shows the renderer from
        // ScopedGraphF, and 3 opens the composer intent. Any other id does nothing.
        if (actionId != 0) {
            if (actionId != 1) {
                if (actionId != 2) {
                    if (actionId == 3) {
                        Uri videoCreatorUri = Uri.parse("sandbox://composer?action=tweet_takes");
                        Intent videoCreatorIntent = new Intent(Intent.ACTION_VIEW, videoCreatorUri);
                        videoCreatorIntent.putExtra(Tweet.class.getSimpleName(), tweet);
                        videoCreatorIntent.addFlags(268468224);
                        // Starts the activity only if some activity resolves the intent, which
                        // avoids ActivityNotFoundException.
                        if (videoCreatorIntent.resolveActivity(activityContext.getPackageManager()) != null) {
                            activityContext.startActivity(videoCreatorIntent);
                        }
                    }
                } else {
                    // Opens the composer in EditFleet mode with an empty media list and this post
                    // attached.
                    FleetComposerOnlyViewArgs composerOnlyArgs = new FleetComposerOnlyViewArgs(
                            FleetThreadsContentViewArgs.Origin.TIMELINE,
                            null,
                            null,
                            new FleetComposerOnlyViewArgs.EditableMediaList(new ArrayList<>(0)),
                            FleetComposerOnlyViewArgs.StartingMode.EditFleet,
                            true,
                            false,
                            null,
                            null,
                            tweet,
                            true,
                            true);
                    FleetRenderer renderer = ((ScopedGraphF)this.getViewGraph(ScopedGraphF.class)).getRenderer();
                    renderer.show(composerOnlyArgs);
                }
            } else {
                if (article != null) {
                    // Analytics fire before the action, and only for posts with an article.
                    this.getAnalyticsGraph().onQuoteSelected(article, args.getEventComponentPrefix());
                }

                RetweetActionHandler.quote(this.getHostActivity(), this.callback, UserIdentifier.fromId(userId), Preconditions2.checkNotNull(tweet), isRetweeted, mAnalyticsDebugData);
            }
        } else {
            if (article != null) {
                this.getAnalyticsGraph().onRetweetSelected(article, args.getEventComponentPrefix());
            }

            RetweetActionHandler.retweet(this.getHostActivity(), this.callback, userId, Preconditions2.checkNotNull(tweet), isRetweeted, mAnalyticsDebugData);
        }
    }
    
    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
        // Restores state only when a saved bundle contains the key written by onSaveFragmentState;
        // requireNonNull then fails if that entry is null.
        if (savedInstanceState != null && savedInstanceState.containsKey("key_analytics_helper_state")) {
            ActionSheetAnalytics analyticsGraph = this.getAnalyticsGraph();
            ActionSheetAnalyticsState analyticsState = savedInstanceState.getParcelable("key_analytics_helper_state");
            analyticsGraph.restoreState((ActionSheetAnalyticsState)Objects.requireNonNull(analyticsState));
        }

    }

    @Override
    public void onDialogClick(DialogInterface dialog, int position) {
        // Only the article-related cancel click is reported; without an article nothing happens.
        NudgeArgs args = this.getDialogArgs();
        Article article = args.getArticle();
        if (article != null) {
            this.getAnalyticsGraph().onCancelClicked(article, args.getEventComponentPrefix());
        }

    }

    @Override
    public void onSaveFragmentState(Bundle outState) {
        super.onSaveFragmentState(outState);
        // The key must match the one checked in onCreateFragment, or the analytics state is lost
        // when the fragment is recreated.
        outState.putParcelable("key_analytics_helper_state", this.getAnalyticsGraph().saveState());
    }

    @Override
    public RetweetArgs getDialogArgs() {
        // Rebuilds the args from the bundle on each call, so handlers see the values written by
        // buildMenuArgs.
        return RetweetArgs.fromBundle(this.getArgsBundle());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        RetweetArgs args = this.getDialogArgs();
        Article article = args.getArticle();
        Tweet tweet = args.getTweet();
        long userId = args.getUserId();
        int nudgeStyle = args.getNudgeStyle();
        boolean isRetweeted = args.isRetweeted();
        // Cancel logging needs a post; the article nudge log additionally needs an article and
        // nudge style 1.
        if (tweet != null) {
            RetweetActionHandler.logCancel(this.callback, userId, tweet, isRetweeted);
        }

        if (article != null && tweet != null && nudgeStyle == 1) {
            ArticleNudgeLogger.logCancel(article.getExpandedUrl(), tweet.getId());
        }

    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        RetweetArgs args = this.getDialogArgs();
        Tweet tweet = args.getTweet();
        long userId = args.getUserId();
        boolean isRetweeted = args.isRetweeted();
        // Show logging is skipped when the args carry no post.
        if (tweet != null) {
            RetweetActionHandler.logShow(this.callback, userId, tweet, isRetweeted);
        }
    }

    public void setCallback(TimelineActionListener callback) {
        this.callback = callback;
    }
}
