/*
 * Builds and shows the action sheet for one tweet. The constructor picks the action types that
 * apply to the tweet and its timeline item (computeVisibleActions), builds every candidate item in
 * a fixed order (buildActionList), and keeps only the visible ones in actionItems; an item's index
 * there is also its dialog position. show() either runs a lone Share action at once or preloads
 * server option details off the main thread, then builds a list dialog or menu/share sheet, wires
 * clicks, cancel and share-sheet events to ActionHandler2, and stores the sheet arguments that
 * create() later reads back.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torvonex.AeroWitter;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.NavigationItem.ItemDetails;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds per-tweet state for one sheet. Click positions from the dialog index directly into
 * actionItems, so the list must not change after construction.
 */
public class TweetActionsController {
    /**
     * Maps each action type to the drawable shown in menu-sheet mode. Types not present here, such
     * as ServerFeedbackAction, get DISMISS_AD in buildActionItem; server items take their icon
     * from their own kind instead. Several types share one icon, for example Pin and Unpin, and
     * all four mute types.
     */
    private static final Map<TweetActionType, Integer> ACTION_ICONS;
    /**
     * Collects the preload subscription and the share-sheet event subscription. It is disposed by
     * release() or when the CompletableAction completes. Once disposed, RxJava disposes any later
     * addition at once, so preloads started afterwards never reach onSuccess.
     */
    private final CompositeDisposable disposables;
    private final ActionHandler2 actionHandler;
    /**
     * Visible items in buildActionList order, which is the order of the dialog rows and sheet
     * entries. computeVisibleActions only decides membership, not order.
     */
    final List<ActionItem2> actionItems;
    /**
     * Passed to the share options only when the quick-share sheet conditions hold; otherwise it is
     * ignored.
     */
    private final int extraCount;
    /**
     * Loads the full details of server options that carry a target, before the sheet is shown.
     */
    private TweetFormatter formatter;
    private final ShareHelper shareHelper;
    private final ShareLauncher2 shareLauncher;
    /**
     * Null when the shorter constructor is used.
     */
    private final String title;
    private final Tweet2 tweet;
    private final boolean showShareActions, useMenuSheet;
    private final boolean showMuteAction;
    /**
     * Integer mode code from the options. In computeVisibleActions, 3 yields Unmoderate, 2 yields
     * Moderate unless server moderation is enabled, and any non-zero value allows
     * ViewModeratedTweets.
     */
    private final int moderateAction;
    /**
     * Created from the tweet in the constructor. Actions such as Pin, ShareViaDM, AddToBookmarks
     * and the native Share pair are offered when canPerform(...) returns false, while canModerate
     * and canRemoveMember gate the community actions directly.
     */
    private final TweetLimitedActions permissions;
    private final TimelineItem6 item;
    /**
     * Parent prefix for nudge events. When it is null, as with the shorter constructor,
     * createEventComponentPrefix uses the unknown nudge source instead.
     */
    private final EventComponentPrefix shareLinkFactory;
    /**
     * Page context passed to the quote-nudge lookup in createDialogBuilder. It may be null.
     */
    private final RequestConfig2 pageContext;
    private final Resources resources;

    static {
        // Chosen once, when the class loads. The first of the two static flags that is true wins,
        // and the third variant is used when neither is set.
        int copyLinkIcon;
        if (AeroWitter.AeroWitter_SADECEINDIR()) {
            copyLinkIcon = ActionStringIds.COPY_LINK_VARIANT_ONE;
        } else if (AeroWitter.AeroWitter_SADECEKOPYALA()) {
            copyLinkIcon = ActionStringIds.COPY_LINK_VARIANT_TWO;
        } else {
            copyLinkIcon = ActionStringIds.COPY_LINK_VARIANT_THREE;
        }
        ACTION_ICONS = ItemBinderMatchers.<TweetActionType, Integer>builder()
                .put(TweetActionType.ShareViaDM, ActionStringIds.SHARE_VIA_DM)
                .put(TweetActionType.AddToBookmarks, ActionStringIds.ADD_TO_BOOKMARKS)
                .put(TweetActionType.RemoveFromBookmarks, ActionStringIds.REMOVE_FROM_BOOKMARKS)
                .put(TweetActionType.AddRemoveFromFolders, ActionStringIds.ADD_REMOVE_FROM_FOLDERS)
                .put(TweetActionType.PromotedDismissAd, ActionStringIds.DISMISS_AD)
                .put(TweetActionType.PromotedAdsInfo, ActionStringIds.PROMOTED_ADS_INFO)
                .put(TweetActionType.PromotedShareVia, ActionStringIds.SHARE_VIA)
                .put(TweetActionType.PromotedCopyLinkTo, copyLinkIcon)
                .put(TweetActionType.Share, ActionStringIds.SHARE_VIA)
                .put(TweetActionType.CopyLinkToTweet, copyLinkIcon)
                .put(TweetActionType.IDontLikeThisTweet, ActionStringIds.DISMISS_AD)
                .put(TweetActionType.Unpin, ActionStringIds.PIN)
                .put(TweetActionType.Pin, ActionStringIds.PIN)
                .put(TweetActionType.Delete, ActionStringIds.DELETE)
                .put(TweetActionType.DeletePending, ActionStringIds.DELETE)
                .put(TweetActionType.Follow, ActionStringIds.FOLLOW)
                .put(TweetActionType.Unfollow, ActionStringIds.UNFOLLOW)
                .put(TweetActionType.AddRemoveFromList, ActionStringIds.ADD_REMOVE_FROM_LIST)
                .put(TweetActionType.Unmute, ActionStringIds.MUTE_STATE)
                .put(TweetActionType.Mute, ActionStringIds.MUTE_STATE)
                .put(TweetActionType.MuteConversation, ActionStringIds.MUTE_STATE)
                .put(TweetActionType.UnmuteConversation, ActionStringIds.MUTE_STATE)
                .put(TweetActionType.Moderate, ActionIntIds.MODERATE)
                .put(TweetActionType.Unmoderate, ActionStringIds.UNMODERATE)
                .put(TweetActionType.Unblock, ActionStringIds.UNBLOCK)
                .put(TweetActionType.Block, ActionStringIds.BLOCK)
                .put(TweetActionType.RemoveFromAutoblock, ActionStringIds.REMOVE_FROM_AUTOBLOCK)
                .put(TweetActionType.Report, ActionStringIds.REPORT)
                .put(TweetActionType.PromotedReportAd, ActionStringIds.REPORT)
                .put(TweetActionType.ViewDebugDialog, ActionStringIds.DEBUG_AND_TRANSLATION)
                .put(TweetActionType.AutomaticTranslationSettings, ActionStringIds.DEBUG_AND_TRANSLATION)
                .put(TweetActionType.DraftTweetId, ActionStringIds.DEBUG_AND_TRANSLATION)
                .put(TweetActionType.ViewModeratedTweets, ActionIntIds.MODERATE)
                .put(TweetActionType.ContributeToBirdwatch, ActionStringIds.CONTRIBUTE_TO_BIRDWATCH)
                .put(TweetActionType.ChangeConversationControl, ActionStringIds.CHANGE_CONVERSATION_CONTROL)
                .put(TweetActionType.SendToTweetViewSandbox, ActionIntIds.SANDBOX)
                .put(TweetActionType.SendToSpacesSandbox, ActionIntIds.SANDBOX)
                .put(TweetActionType.ViewTweetAnalytics, ActionStringIds.VIEW_TWEET_ANALYTICS)
                .put(TweetActionType.AppealWarning, ActionStringIds.APPEAL_WARNING)
                .put(TweetActionType.RemoveMemberFromCommunity, ActionStringIds.REMOVE_MEMBER_FROM_COMMUNITY)
                .put(TweetActionType.HideTweetFromCommunity, ActionStringIds.HIDE_TWEET_FROM_COMMUNITY)
                .build();
    }

    /**
     * Delegates with a null title, a null event prefix and a null request config, so nudges use
     * the unknown source prefix.
     */
    public TweetActionsController(Tweet2 tweet2, BoundedQueue boundedQueue, Context context, ActionHandler2 actionHandler2, ShareHelper shareHelper2, TimelineItem6 timelineItem6, ShareLauncher2 shareLauncher2, TweetLimitedActions.Factory tweetLimitedActionsFactory, AppComponent3 appComponent, TweetActionsOptions tweetActionsOptions, CompletableAction completableAction, Session session, DatabaseHelper2 databaseHelper) {
        this(tweet2, boundedQueue, context, actionHandler2, shareHelper2, timelineItem6, shareLauncher2, tweetLimitedActionsFactory, appComponent, tweetActionsOptions, null, completableAction, null, null, session, databaseHelper);
    }

    /**
     * Field order matters here. useMenuSheet and permissions must be assigned before
     * computeVisibleActions and buildActionItems run, because buildActionItem reads useMenuSheet
     * to decide whether to attach sheet items.
     */
    public TweetActionsController(Tweet2 tweet2, BoundedQueue boundedQueue, Context context, ActionHandler2 actionHandler2, ShareHelper shareHelper2, TimelineItem6 timelineItem6, ShareLauncher2 shareLauncher2, TweetLimitedActions.Factory tweetLimitedActionsFactory, AppComponent3 appComponent, TweetActionsOptions tweetActionsOptions, String title, CompletableAction completableAction, EventComponentPrefix eventComponentPrefix, RequestConfig2 requestConfig, Session session, DatabaseHelper2 databaseHelper) {
        this.disposables = new CompositeDisposable();
        this.tweet = tweet2;
        this.item = timelineItem6;
        this.actionHandler = actionHandler2;
        this.shareHelper = shareHelper2;
        this.shareLauncher = shareLauncher2;
        this.showShareActions = TweetActionsOptions.isShowShareActions(tweetActionsOptions);
        this.useMenuSheet = TweetActionsOptions.isUseMenuSheet(tweetActionsOptions);
        this.moderateAction = TweetActionsOptions.getModerateAction(tweetActionsOptions);
        this.showMuteAction = TweetActionsOptions.isShowMuteAction(tweetActionsOptions);
        this.title = title;
        this.extraCount = TweetActionsOptions.getExtraCount(tweetActionsOptions);
        this.permissions = tweetLimitedActionsFactory.create(tweet2);
        this.formatter = TweetFormatter.create(context.getResources(), ModelReader.from(databaseHelper));
        // The visibility set is computed once from the session, the relationship queue and the
        // options, so later changes to them do not refresh this controller.
        Set<TweetActionType> visibleActions = computeVisibleActions(tweet2, timelineItem6, boundedQueue, this.permissions, appComponent, this.showMuteAction, this.showShareActions, this.moderateAction, session);
        CompositeDisposable disposableBag = this.disposables;
        Objects.requireNonNull(disposableBag);
        // Ties the subscription bag to the external completable, so sheet events and preloads stop
        // when that lifecycle ends, even if release() is never called.
        completableAction.onCompleteRun(disposableBag::dispose);
        // Uses the Resources passed in rather than the resources field, which is only assigned on
        // the next line.
        this.actionItems = buildActionItems(visibleActions, context.getResources());
        this.resources = context.getResources();
        this.shareLinkFactory = eventComponentPrefix;
        this.pageContext = requestConfig;
    }

    /**
     * Turns a null component into an empty string. With useSourcePrefix set, it nests the
     * component under the stored prefix, or under the unknown nudge source when no prefix was
     * given; otherwise it uses the article nudge source.
     */
    private EventComponentPrefix createEventComponentPrefix(boolean useSourcePrefix, String component) {
        if (component == null) {
            component = "";
        }
        if (useSourcePrefix) {
            EventComponentPrefix eventComponentPrefix = this.shareLinkFactory;
            return eventComponentPrefix != null ? EventComponentPrefix.create(eventComponentPrefix, component) : EventComponentPrefix.create(NudgeSources.UNKNOWN_NUDGE, component);
        }
        return EventComponentPrefix.create(NudgeSources.ARTICLE_NUDGE, component);
    }

    /**
     * Builds every candidate, then keeps those whose type is in the set. Every server feedback
     * item has type ServerFeedbackAction, so all of them survive together or are dropped together.
     */
    private List<ActionItem2> buildActionItems(Set<TweetActionType> set, final Resources resources) {
        return CollectionUtils.filter(buildActionList(resources), new SetMembershipPredicate(set)::apply);
    }

    /**
     * Returns the first feedback detail whose key matches the name, ignoring case. It returns null
     * when the item is null, has no feedback details, or has no match.
     */
    protected static ItemDetails findActionByName(TimelineItem6 timelineItem, String name) {
        if (timelineItem != null && timelineItem.hasFeedbackDetails()) {
            for (ItemDetails itemDetails : timelineItem.getFeedbackDetails()) {
                if (itemDetails.key.equalsIgnoreCase(name)) {
                    return itemDetails;
                }
            }
        }
        return null;
    }

    /**
     * Looks up the item by caret position first. A missing caret key reads as 0 through
     * Bundle.getLong. A negative index means no match, in which case it falls back to the tweet_id
     * key, and it returns null when that key is absent too.
     */
    public static TimelineItem6 resolveTimelineItem(ItemList4<TimelineItem6> items, Bundle bundle) {
        int findIndexByPosition = TimelineItemLookup.findIndexByPosition(items, bundle.getLong("timeline_selected_caret_position"));
        if (findIndexByPosition >= 0) {
            return items.get(findIndexByPosition);
        }
        return bundle.containsKey("tweet_id") ? TimelineItemLookup.findItemById(items, bundle.getLong("tweet_id")) : null;
    }

    /**
     * Routes a share-sheet selection by its view-data type. Only action items, external apps and
     * audio spaces receive the selection data; types not listed here are ignored.
     */
    private void handleEvent(SelectedShareSheetViewData selectedShareSheetViewData) {
        ExternalAppItems shareSheetViewData = selectedShareSheetViewData.getShareSheetViewData();
        ShareSheetSelectionData selectionData = selectedShareSheetViewData.getSelectionData();
        if (shareSheetViewData instanceof ExternalAppItems.ActionItemViewData) {
            this.actionHandler.performActionWithSelection(((ExternalAppItems.ActionItemViewData) shareSheetViewData).getActionType(), this.tweet, this.item, selectionData);
            return;
        }
        if (shareSheetViewData instanceof ExternalAppItems.ListItemViewData) {
            InboxItem2 inboxItem = null;
            String conversationId = null;
            // A group item supplies its inbox item and leaves conversationId null. A user item
            // instead gets a conversation id built from the current user's id and the selected
            // user's id, leaving the inbox item null.
            if (shareSheetViewData instanceof ExternalAppItems.ListItemViewData.GroupItem) {
                inboxItem = ((ExternalAppItems.ListItemViewData.GroupItem) shareSheetViewData).getInboxItem();
            } else {
                TwitterUser user = ((ExternalAppItems.ListItemViewData.UserItem) shareSheetViewData).getUser();
                conversationId = ConversationTypes.buildConversationId(UserIdentifier.getCurrent().getId(), user.userId);
            }
            this.actionHandler.openConversation(inboxItem, conversationId, this.tweet);
        } else if (shareSheetViewData instanceof ExternalAppItems.ExternalAppViewData) {
            final ExternalAppItems.ExternalAppViewData externalAppViewData = (ExternalAppItems.ExternalAppViewData) shareSheetViewData;
            this.actionHandler.shareExternal(externalAppViewData.getShareIntentFactory(), externalAppViewData.getPackageName(), this.tweet, this.item, selectionData);
        } else if (shareSheetViewData instanceof ExternalAppItems.AudioSpaceViewData) {
            this.actionHandler.performSimpleAction(TweetActionType.SendToAudioSpace, this.tweet, this.item);
        }
    }

    /**
     * Used in showAfterPreload to keep each loaded detail with the action item it belongs to.
     */
    private static SafePair pairActionWithOption(ActionItem2 actionItem2, ItemDetails itemDetails) throws Exception {
        return SafePair.of(actionItem2, itemDetails);
    }

    /**
     * Zip combiner. It casts each result back to SafePair, and the results keep the order of the
     * sources list built in showAfterPreload.
     */
    private static List collectPairs(Object[] objArr) throws Exception {
        ActionList pair = ActionList.create();
        for (Object obj : objArr) {
            pair.add((SafePair) ObjectUtils.cast(obj));
        }
        return pair.toList();
    }

    private static boolean setContainsAction(Set<TweetActionType> set, ActionItem2 actionItem2) {
        return set.contains(actionItem2.getActionType());
    }

    private static boolean isSameAction(TweetActionType tweetActionType, ActionItem2 actionItem2) {
        return actionItem2.getActionType() == tweetActionType;
    }

    /**
     * Only the position is used; the dialog and which arguments are ignored.
     */
    private void onDialogItemClick(Dialog dialog, int which, int position) {
        handleItemClick(position);
    }

    /**
     * Marks the sheet cancelled before telling the share helper that an action finished, so the
     * helper sees the cancelled state.
     */
    private void onDialogCancel(ActionSheet3 actionSheet, DialogInterface dialogInterface, int which) {
        actionSheet.markCancelled();
        notifyActionPerformed();
    }

    /**
     * position must be a valid index into actionItems, which holds because dialog rows are built
     * from that list in the same order.
     */
    private void dispatchActionAt(int position) {
        this.actionHandler.performSimpleAction(this.actionItems.get(position).getActionType(), this.tweet, this.item);
    }

    private void notifyActionPerformed() {
        this.shareHelper.onActionPerformed(this.tweet);
    }

    /**
     * Server option details take precedence over the item's own type. For a negative position
     * getServerOptionAt returns null and the index check fails, so nothing runs.
     */
    private void handleItemClick(int itemPosition) {
        ItemDetails itemDetails = getServerOptionAt(itemPosition);
        if (itemDetails != null) {
            this.actionHandler.performServerAction(itemDetails, this.tweet, this.item);
        } else if (itemPosition >= 0) {
            dispatchActionAt(itemPosition);
        }
    }

    // Ids outside the int range fall back to the generic server feedback id
    private static int getActionId(ItemDetails itemDetails) {
        // For example, a timestamp of 42 gives action id 42, while 3000000000 exceeds 2147483647
        // and gets the ServerFeedbackAction ordinal.
        long j = itemDetails.timestamp;
        return (j < -2147483648L || j > 2147483647L) ? TweetActionType.ServerFeedbackAction.ordinal() : (int) j;
    }

    /**
     * Click and cancel listeners are always set. The event flow is only subscribed for sheets that
     * implement FlowProvider, and events other than SelectedShareSheetViewData are dropped.
     */
    private void attachListeners(final ActionSheet3 actionSheet) {
        actionSheet.setOnItemClickListener((dialog, which, position) -> onDialogItemClick(dialog, which, position));
        actionSheet.setOnCancelClickListener((dialogInterface, which) -> onDialogCancel(actionSheet, dialogInterface, which));
        if (actionSheet instanceof FlowProvider) {
            // Adding the subscription to the bag lets release() or the completable stop delivery
            // of sheet events to this controller.
            this.disposables.add(((FlowProvider<?>) actionSheet).getFlow().subscribeWith(new EventObserver<Object>() {
                @Override
                public void onEvent(Object obj) {
                    if (obj instanceof SelectedShareSheetViewData) {
                        TweetActionsController.handleEventFromDialog(TweetActionsController.this, (SelectedShareSheetViewData) obj);
                    }
                }
            }));
        }
    }

    /**
     * Public static wrapper around isSameAction, usable as a predicate.
     */
    public static boolean hasActionMatch(TweetActionType tweetActionType, ActionItem2 actionItem2) {
        return isSameAction(tweetActionType, actionItem2);
    }

    /**
     * Public static wrapper around setContainsAction, usable as a predicate.
     */
    public static boolean isActionInSet(Set<TweetActionType> set, ActionItem2 actionItem2) {
        return setContainsAction(set, actionItem2);
    }

    /**
     * Static bridge that lets the anonymous subscriber in showAfterPreload open the dialog.
     */
    static void launchActionsSheet(TweetActionsController tweetActionsController, FragmentManager fragmentManager) {
        tweetActionsController.showDialog(fragmentManager);
    }

    /**
     * Static bridge called by the anonymous event observer in attachListeners.
     */
    static void handleEventFromDialog(TweetActionsController tweetActionsController, SelectedShareSheetViewData selectedShareSheetViewData) {
        tweetActionsController.handleEvent(selectedShareSheetViewData);
    }

    /**
     * Static bridge that lets the preload subscriber build a sheet entry for a loaded option.
     */
    static ActionSheetItem2 createOption(ItemDetails itemDetails, boolean hasDivider) {
        return buildOption(itemDetails, hasDivider);
    }

    /**
     * The icon comes from the detail's kind and the title from its label; the action id comes from
     * getActionId, which bounds the timestamp.
     */
    private static ActionSheetItem2 buildOption(ItemDetails itemDetails, boolean hasDivider) {
        return new ActionSheetItem2.Builder()
                .setDrawableRes(itemDetails.kind.getIcon().getDrawableRes())
                .setActionId(getActionId(itemDetails))
                .setTitle(itemDetails.label)
                .setHasDivider(hasDivider)
                .build();
    }

    /**
     * Three outcomes. Without menu mode it builds a plain list dialog. In menu mode with share
     * actions, canPerform(SendViaDm) false and the quick-share switch on, it builds the share
     * sheet. Any other menu-mode case gets the default builder.
     */
    private DialogBuilder.Builder<?, ?> createDialogBuilder() {
        if (this.useMenuSheet) {
            ShareOptions shareOptions = createShareOptions();
            if (this.showShareActions && !this.permissions.canPerform(TweetAction2.SendViaDm) && FeatureSwitches.getInstance().isEnabled("dm_share_sheet_quick_share_enabled")) {
                NudgeResult quoteNudgeResult = NudgeResults.getQuoteNudgeResult(this.resources, this.tweet, this.pageContext);
                ShareSheetBuilder.Builder builder = new ShareSheetBuilder.Builder(0);
                // Nudge arguments are attached only when the lookup returned something other than
                // the fallback config object; this is an identity comparison.
                if (quoteNudgeResult != ConfigDefaults3.getFallbackConfig()) {
                    builder.setNudgeArgs(NudgeArgs.create(UserIdentifier.getCurrent().getId(), this.tweet, createEventComponentPrefix(quoteNudgeResult.getUseSourceEventSectionPrefix(), quoteNudgeResult.getCustomEventComponent()), quoteNudgeResult));
                }
                return builder.setShareOptions(shareOptions).setCallback(new ShareCallback(this.tweet, false));
            }
            return createDefaultBuilder(shareOptions);
        }
        // Titles are taken in actionItems order, so a clicked row index maps straight back to
        // actionItems in handleItemClick.
        List titles = CollectionUtils.map(this.actionItems, ActionItem2::getTitle);
        return new DialogBuilder.ListDialogBuilder(0).setItems((CharSequence[]) titles.toArray(new CharSequence[titles.size()]));
    }

    private ActionItem2 createServerActionItem(ItemDetails itemDetails) {
        return buildServerActionItem(itemDetails, false);
    }

    /**
     * All server items share the ServerFeedbackAction type and are told apart by their attached
     * details. A sheet entry is only built in menu mode.
     */
    private ActionItem2 buildServerActionItem(ItemDetails itemDetails, boolean hasDivider) {
        ActionItem2.Builder builder = new ActionItem2.Builder(TweetActionType.ServerFeedbackAction, itemDetails.label).setItemDetails(itemDetails);
        if (this.useMenuSheet) {
            builder.setSheetItem(buildOption(itemDetails, hasDivider));
        }
        return builder.build();
    }

    /**
     * Same as createTaggedAction but with no bce label.
     */
    private ActionItem2 createSimpleAction(TweetActionType tweetActionType, String label) {
        return buildActionItem(tweetActionType, label, null, false, null);
    }

    private ActionItem2 createTaggedAction(TweetActionType tweetActionType, String label, String bceLabel) {
        return buildActionItem(tweetActionType, label, null, false, bceLabel);
    }

    /**
     * The sheet entry's action id is the enum ordinal, and its icon comes from ACTION_ICONS, with
     * DISMISS_AD when the type is absent. Without menu mode only the type and label are kept.
     */
    private ActionItem2 buildActionItem(TweetActionType tweetActionType, String label, String subtitle, boolean hasDivider, String bceLabel) {
        ActionItem2.Builder builder = new ActionItem2.Builder(tweetActionType, label);
        if (this.useMenuSheet) {
            builder.setSheetItem(new ActionSheetItem2.Builder().setDrawableRes(Preconditions2.defaultIfNull(ACTION_ICONS.get(tweetActionType), ActionStringIds.DISMISS_AD).intValue()).setActionId(tweetActionType.ordinal()).setTitle(label).setSubtitle(subtitle).setHasDivider(hasDivider).setBceLabel(bceLabel).build());
        }
        return builder.build();
    }

    /**
     * Returns the set of action types to show. Tweets with a promotion ad get only DraftTweetId.
     * Otherwise, when share actions are off or the tweet is restricted, the management actions are
     * built and returned. In the remaining case the share, bookmark and debug actions are built.
     */
    private static Set<TweetActionType> computeVisibleActions(Tweet2 tweet2, TimelineItem6 timelineItem, BoundedQueue boundedQueue, TweetLimitedActions tweetLimitedActions, AppComponent3 appComponent, boolean showMuteAction, boolean showShareActions, final int moderateAction, Session session) {
        TwitterUser user = session.getUser();
        UserIdentifier userIdentifier = session.getUserIdentifier();
        // Much of the logic branches on hasId, the session identifier's hasId check on the tweet's
        // raw id.
        final boolean hasId = userIdentifier.hasId(tweet2.getRawId());
        SetBuilder create = SetBuilder.create();
        boolean isRegularUser = userIdentifier.isRegularUser();
        // True when social context info is present but hasSocialContext() is false; this selects
        // the promoted ad actions below.
        boolean isPromoted = tweet2.hasSocialContextInfo() && !tweet2.hasSocialContext();
        boolean hasScheduledAt = tweet2.hasScheduledAt();
        boolean isPromotedTimelineItem = timelineItem instanceof PromotedTweet && ((PromotedTweet) timelineItem).metadata != null;
        // With no timeline item the type is -1, which matches none of the numeric checks below.
        int timelineType = timelineItem != null ? timelineItem.getTimelineType() : -1;
        // Timeline types on which server feedback and ad dismissal are offered
        boolean isFeedbackTimeline = TweetTypeChecker.isDebugEligible(timelineType) || timelineType == 21 || timelineType == 27 || timelineType == 28 || timelineType == 46;
        // True only when the tweet has no ranked position and its liked count equals its id.
        boolean isConversationRoot = !tweet2.hasRankedPosition() && tweet2.getLikedCount() == tweet2.getId();
        // True only when hasId and isConversationRoot are both false.
        final boolean canModerateAuthor = !hasId && !isConversationRoot;
        // This early return skips everything else, including the community moderation actions.
        if (tweet2.hasPromotionAd()) {
            create.add(TweetActionType.DraftTweetId);
            return create.build();
        }
        if (tweetLimitedActions.canModerate()) {
            create.add(TweetActionType.HideTweetFromCommunity);
        }
        if (tweetLimitedActions.canRemoveMember()) {
            create.add(TweetActionType.RemoveMemberFromCommunity);
        }
        boolean isDebugMenuEnabled = ConfigProvider7.getInstance().isDebugMenuEnabled();
        // This branch always returns at its end, so the share path below runs only when share
        // actions were requested and the tweet is not restricted.
        if (!showShareActions || TweetPolicy.isRestricted(tweet2)) {
            if (!isPromotedTimelineItem) {
                // When hasId is false or there is no session user, only server feedback can be
                // offered, and only for tweets that are not promoted on a feedback timeline.
                // Otherwise a tweet matching the user gets Unpin, and any other gets Pin when
                // canPerform(PinToProfile) is false.
                if (!hasId || user == null) {
                    if (!isPromoted && isFeedbackTimeline) {
                        create.add(TweetActionType.ServerFeedbackAction);
                    }
                } else if (tweet2.isSameAs(user)) {
                    create.add(TweetActionType.Unpin);
                } else if (!tweetLimitedActions.canPerform(TweetAction2.PinToProfile)) {
                    create.add(TweetActionType.Pin);
                }
                if (isRegularUser && TweetPolicy.canDelete(tweet2, userIdentifier)) {
                    create.add(TweetActionType.Delete);
                }
                if (isRegularUser && hasId && isConversationRoot && tweet2.getAnnotationTag() == null && !tweet2.hasSubtext() && !tweet2.hasSubtitle()) {
                    create.add(TweetActionType.ChangeConversationControl);
                    // Timeline type 14 gets ChangeConversationControl without ViewTweetAnalytics.
                    if (timelineType != 14) {
                        create.add(TweetActionType.ViewTweetAnalytics);
                    }
                }
                // The appeal action needs both preference checks: appealDisabled false and
                // appealEnabled true.
                if (isRegularUser && hasId && tweet2.isEditable() && !session.getPrefs().appealDisabled && session.getPrefs().appealEnabled) {
                    create.add(TweetActionType.AppealWarning);
                }
            }
            boolean isPromotedTweet = timelineItem instanceof PromotedTweet;
            boolean isMapCard = isPromotedTweet && StringUtilsKt.equal(((PromotedTweet) timelineItem).cardName, "MapCardPromotedTweet");
            // A non-zero moderate mode shows the moderated list for conversation roots, except on
            // the map-card promoted item.
            if (moderateAction != 0 && isConversationRoot && !isMapCard) {
                create.add(TweetActionType.ViewModeratedTweets);
            }
            if (!hasId) {
                // Relationship flags are looked up by raw id, and a missing entry reads as 0. For
                // example, with i = 0 the author gets Follow, and a regular user also gets Mute
                // and Block.
                int i = boundedQueue.containsKey(tweet2.getRawId()) ? boundedQueue.get(tweet2.getRawId()) : 0;
                // Follow and Unfollow are offered only when there is no timeline item or it is a
                // PromotedTweet, and the tweet has no subtext. A hidden tweet whose flag says it
                // is followed gets neither.
                if ((timelineItem == null || (timelineItem instanceof PromotedTweet)) && !tweet2.hasSubtext()) {
                    if (FlagUtils2.isFlag1(i)) {
                        if (!tweet2.isHidden()) {
                            create.add(TweetActionType.Unfollow);
                        }
                    } else {
                        create.add(TweetActionType.Follow);
                    }
                }
                if (isRegularUser) {
                    create.add(TweetActionType.AddRemoveFromList);
                    if (FlagUtils2.isFlag2000(i)) {
                        create.add(TweetActionType.Unmute);
                    } else {
                        create.add(TweetActionType.Mute);
                    }
                    // Precedence: mode 3 always gives Unmoderate. Otherwise the server moderation
                    // flag wins, and it adds ServerFeedbackAction only if the item has a
                    // "Moderate" detail. For example, mode 2 with server moderation on yields no
                    // Moderate item.
                    if (canModerateAuthor) {
                        if (moderateAction == 3) {
                            create.add(TweetActionType.Unmoderate);
                        } else if (ModerationFlags.isServerModerationEnabled()) {
                            if (findActionByName(timelineItem, "Moderate") != null) {
                                create.add(TweetActionType.ServerFeedbackAction);
                            }
                        } else if (moderateAction == 2) {
                            create.add(TweetActionType.Moderate);
                        }
                    }
                    // Compared by identity with Boolean.TRUE, so a null or false result falls
                    // through to the flag-4 check. The first branch offers both
                    // RemoveFromAutoblock and Block.
                    if (FlagUtils2.readOptionalFlag65536(i) == Boolean.TRUE) {
                        create.add(TweetActionType.RemoveFromAutoblock);
                        create.add(TweetActionType.Block);
                    } else if (FlagUtils2.isFlag4(i)) {
                        create.add(TweetActionType.Unblock);
                    } else {
                        create.add(TweetActionType.Block);
                    }
                }
                // Promoted tweets get ad info and ad report in place of Report. Dismiss needs a
                // regular user on a feedback timeline or on type 14.
                if (isPromoted) {
                    if (isRegularUser && (isFeedbackTimeline || timelineType == 14)) {
                        create.add(TweetActionType.PromotedDismissAd);
                    }
                    create.add(TweetActionType.PromotedAdsInfo);
                    create.add(TweetActionType.PromotedReportAd);
                } else {
                    create.add(TweetActionType.Report);
                }
                create.add(TweetActionType.AutomaticTranslationSettings);
            }
            // The conversation mute action depends on isAdvertisement(): true gives
            // UnmuteConversation, false gives MuteConversation.
            if (isRegularUser && showMuteAction) {
                if (tweet2.isAdvertisement()) {
                    create.add(TweetActionType.UnmuteConversation);
                } else {
                    create.add(TweetActionType.MuteConversation);
                }
            }
            if (FeatureSwitches.getInstance().isEnabled("birdwatch_contribution_enabled") && !isMapCard) {
                create.add(TweetActionType.ContributeToBirdwatch);
            }
            // clear() drops every type added so far, including community and server actions, so a
            // scheduled tweet ends up with DeletePending plus at most the debug and sandbox
            // entries added below.
            if (hasScheduledAt) {
                create.clear();
                create.add(TweetActionType.DeletePending);
            }
            boolean isDebugEligible = TweetTypeChecker.isDebugEligible(timelineType);
            // The debug entry needs the debug menu flag, a debug-eligible timeline type and a
            // timeline item with non-empty text.
            if (isDebugMenuEnabled && isDebugEligible && timelineItem != null && StringUtilsKt.isNotEmpty(timelineItem.getText())) {
                create.add(TweetActionType.ViewDebugDialog);
            }
            if (isDebugMenuEnabled && isPromotedTweet) {
                create.add(TweetActionType.SendToTweetViewSandbox);
                // The spaces sandbox is added only for an exact match on the promoted content
                // name.
                if (tweet2.getPromotedContent() != null && "3691233323:audiospace".equals(tweet2.getPromotedContent().getName())) {
                    create.add(TweetActionType.SendToSpacesSandbox);
                }
            }
            return create.build();
        }
        // Share actions need copy-link permission. Promoted tweets get their own copy and share
        // pair; other tweets get CopyLinkToTweet and Share when canPerform(NativeShare) is false.
        if (TweetPolicy.canCopyLink(tweet2, userIdentifier)) {
            if (isPromoted) {
                create.add(TweetActionType.PromotedCopyLinkTo);
                create.add(TweetActionType.PromotedShareVia);
            } else if (!tweetLimitedActions.canPerform(TweetAction2.NativeShare)) {
                create.add(TweetActionType.CopyLinkToTweet);
                create.add(TweetActionType.Share);
            }
            if (!tweetLimitedActions.canPerform(TweetAction2.SendViaDm)) {
                create.add(TweetActionType.ShareViaDM);
            }
        }
        // Timeline type 53 always gets folder management and bookmark removal, and is excluded
        // from AddToBookmarks below.
        if (timelineType == 53) {
            create.add(TweetActionType.AddRemoveFromFolders);
            create.add(TweetActionType.RemoveFromBookmarks);
        }
        // Type 30 gets folders only when the folder setting is on, but always gets
        // RemoveFromBookmarks. Other types get AddToBookmarks when canPerform(AddToBookmarks) is
        // false.
        if (timelineType == 30) {
            if (appComponent.getSettings().isBookmarkFoldersEnabled()) {
                create.add(TweetActionType.AddRemoveFromFolders);
            }
            create.add(TweetActionType.RemoveFromBookmarks);
        } else if (!tweetLimitedActions.canPerform(TweetAction2.AddToBookmarks) && timelineType != 53) {
            create.add(TweetActionType.AddToBookmarks);
        }
        if (TweetTypeChecker.isDebugEligible(timelineType) && StringUtilsKt.isNotEmpty(timelineItem.getText()) && isDebugMenuEnabled) {
            create.add(TweetActionType.ViewDebugDialog);
        }
        if (isDebugMenuEnabled && (timelineItem instanceof PromotedTweet)) {
            create.add(TweetActionType.SendToTweetViewSandbox);
            if (tweet2.getPromotedContent() != null && "3691233323:audiospace".equals(tweet2.getPromotedContent().getName())) {
                create.add(TweetActionType.SendToSpacesSandbox);
            }
        }
        return create.build();
    }

    /**
     * Rebuilds a controller for a sheet restored from saved state, using the argument keys that
     * showDialog writes. It returns null with no arguments or no caret key. It also returns null,
     * after dismissing the sheet, when the resolved item is not a PromotedTweet or the sheet has
     * no context.
     */
    public static TweetActionsController create(ActionHandler2 actionHandler2, ShareHelper shareHelper2, ItemList4<TimelineItem6> itemList4, BoundedQueue boundedQueue, TweetLimitedActions.Factory tweetLimitedActionsFactory, AppComponent3 appComponent, ActionSheet3 actionSheet3, CompletableAction completableAction, Session session, DatabaseHelper2 databaseHelper) {
        Bundle arguments = actionSheet3.getArguments();
        if (arguments != null && arguments.containsKey("timeline_selected_caret_position")) {
            boolean showShareActions = arguments.getBoolean("timeline_show_share_actions", false);
            boolean useMenuSheet = arguments.getBoolean("timeline_use_menu_sheet", false);
            int moderateAction = arguments.getInt("timeline_moderate_action", 0);
            boolean showMuteAction = arguments.getBoolean("timeline_show_mute_action", false);
            TimelineItem6 resolveTimelineItem = resolveTimelineItem(itemList4, arguments);
            if (!(resolveTimelineItem instanceof PromotedTweet) || actionSheet3.getContext() == null) {
                actionSheet3.dismiss();
                return null;
            }
            Tweet2 tweet = ((PromotedTweet) resolveTimelineItem).getTweet();
            // title, extraCount, the event prefix and the request config are not stored in the
            // arguments, so the restored controller uses null or 0 for them.
            TweetActionsController tweetActionsController = new TweetActionsController(tweet, boundedQueue, actionSheet3.getContext(), actionHandler2, shareHelper2, resolveTimelineItem, ShareLauncher2.create(), tweetLimitedActionsFactory, appComponent, new TweetActionsOptions.TweetActionsOptionsBuilder().setShowMuteAction(showMuteAction).setShowShareActions(showShareActions).setUseMenuSheet(useMenuSheet).setModerateAction(moderateAction).build(), completableAction, session, databaseHelper);
            // Re-attaches listeners to the existing sheet instead of showing a new one.
            tweetActionsController.attachDialog(actionSheet3);
            return tweetActionsController;
        }
        return null;
    }

    /**
     * Only items whose details have a non-null target are loaded. With none, the dialog opens at
     * once, so Single.zip is never called without sources.
     */
    private void showAfterPreload(final FragmentManager fragmentManager) {
        ActionList create = ActionList.create();
        for (final ActionItem2 actionItem2 : this.actionItems) {
            final ItemDetails itemDetails = actionItem2.getItemDetails();
            if (itemDetails != null && itemDetails.target != null) {
                create.add(this.formatter.loadDetails(itemDetails).map(loadedDetails -> pairActionWithOption(actionItem2, loadedDetails)));
            }
        }
        if (create.isEmpty()) {
            showDialog(fragmentManager);
        } else {
            // Loads run on the io scheduler and results arrive on the main thread. If any single
            // load fails, zip fails as a whole and the dialog opens with the unloaded options.
            this.disposables.add((Disposable) Single.zip(create, objArr -> collectPairs(objArr)).subscribeOn(Schedulers.io()).observeOn(Schedulers2.mainThread()).subscribeWith(new LoggingSubscriber<List<SafePair<ActionItem2, ItemDetails>>>() {
                @Override
                public void onSuccess(List<SafePair<ActionItem2, ItemDetails>> list) {
                    for (SafePair<ActionItem2, ItemDetails> next : list) {
                        // Replaces each item's details with the loaded ones and rebuilds its sheet
                        // entry, without a divider.
                        next.getFirst().setOption(next.getSecond(), TweetActionsController.createOption(next.getSecond(), false));
                    }
                    TweetActionsController.launchActionsSheet(TweetActionsController.this, fragmentManager);
                }

                @Override
                public void onError(Throwable th) {
                    super.onError(th);
                    TweetActionsController.launchActionsSheet(TweetActionsController.this, fragmentManager);
                }
            }));
        }
    }

    /**
     * Arguments are written only when there is a timeline item, and tweet_id only for a
     * PromotedTweet. create() needs the caret key to restore the controller.
     */
    private void showDialog(FragmentManager fragmentManager) {
        DialogBuilder.Builder<?, ?> createDialogBuilder = createDialogBuilder();
        if (this.item != null) {
            if (this.item instanceof PromotedTweet) {
                createDialogBuilder.put("tweet_id", ((PromotedTweet) this.item).getTweet().getTweetId());
            }
            createDialogBuilder.put("timeline_selected_caret_position", this.item.caretPosition);
            createDialogBuilder.putBoolean("timeline_show_share_actions", this.showShareActions);
            createDialogBuilder.putBoolean("timeline_use_menu_sheet", this.useMenuSheet);
            createDialogBuilder.putInt("timeline_moderate_action", this.moderateAction);
            createDialogBuilder.putBoolean("timeline_show_mute_action", this.showMuteAction);
        }
        ActionSheet3 build = createDialogBuilder.build();
        attachListeners(build);
        // Uses the same tag that findDialogFragment looks up.
        build.show(fragmentManager, "tweet_actions_list_dialog");
    }

    public static Fragment findDialogFragment(FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag("tweet_actions_list_dialog");
    }

    /**
     * Returns the details of the item at position only when the timeline item has feedback details
     * and the share launcher finds a first one. For items that are not server items the result is
     * their own details, which handleItemClick treats as a simple action when null. position must
     * be below actionItems.size().
     */
    ItemDetails getServerOptionAt(int position) {
        if (position >= 0 && this.item != null && this.item.hasFeedbackDetails() && this.shareLauncher.findFirst(this.item.getFeedbackDetails()) != null) {
            return this.actionItems.get(position).getItemDetails();
        }
        return null;
    }

    /**
     * True when at least one visible item has this exact type.
     */
    boolean hasAction(final TweetActionType tweetActionType) {
        return !MapChecks.isEmpty(CollectionUtils.filter(this.actionItems, new ActionTypePredicate(tweetActionType)::apply));
    }

    /**
     * Used when the sheet already exists, as in create(), so no new dialog is built.
     */
    public void attachDialog(ActionSheet3 actionSheet3) {
        attachListeners(actionSheet3);
    }

    DialogBuilder.Builder<?, ?> createDefaultBuilder(ShareOptions shareOptions) {
        return new BaseArgs.Builder(0).setShareOptions(shareOptions);
    }

    /**
     * After this, the sheet's event subscription stops and any later addition to the bag is
     * disposed at once.
     */
    public void release() {
        this.disposables.dispose();
    }

    /**
     * Does nothing after the fragment manager has saved its state, since committing a dialog
     * fragment then throws. When Share is the only visible item it runs directly with no sheet.
     */
    public void show(FragmentManager fragmentManager) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        if (this.actionItems.size() == 1 && hasAction(TweetActionType.Share)) {
            this.actionHandler.performSimpleAction(TweetActionType.Share, this.tweet, this.item);
        } else {
            showAfterPreload(fragmentManager);
        }
    }

    /**
     * The sheet items are mapped from actionItems and are only set in menu mode, which is the only
     * mode that calls this. The subtitle and disliked flags need canPerform(SendViaDm) true, while
     * extraCount needs it false, so extraCount never appears together with either flag.
     */
    ShareOptions createShareOptions() {
        boolean restrictedTweet = this.showShareActions && this.permissions.canPerform(TweetAction2.SendViaDm) && this.tweet.isDisliked();
        boolean hasSubtitle = this.showShareActions && this.permissions.canPerform(TweetAction2.SendViaDm) && this.tweet.hasSubtitle();
        ShareOptions.Builder createShareOptionsBuilder = new ShareOptions.Builder().setActionItems(CollectionUtils.map(this.actionItems, ActionItem2::getSheetItem)).setTitle(this.title);

        if (this.showShareActions && !this.permissions.canPerform(TweetAction2.SendViaDm) && FeatureSwitches.getInstance().isEnabled("dm_share_sheet_quick_share_enabled")) {
            createShareOptionsBuilder.setExtraCount(this.extraCount);
        }
        // The subtitle takes precedence, so disliked is set only for tweets without a subtitle.
        if (hasSubtitle) {
            createShareOptionsBuilder.setShowSubtitle(true);
        } else if (restrictedTweet) {
            createShareOptionsBuilder.setDisliked(true);
        }
        return createShareOptionsBuilder.build();
    }

    /**
     * Defines the order of every possible row; computeVisibleActions then filters it.
     * Feature-gated candidates are left out here, so a type in the visible set with no candidate,
     * such as ChangeConversationControl with its switch off, never appears.
     */
    List<ActionItem2> buildActionList(final Resources resources) {
        // An empty name is substituted when the title is null or empty, so the formatted labels
        // such as Follow, Mute and Block still resolve.
        final String screenName = StringUtilsKt.isNullOrEmpty(this.tweet.getTitle()) ? "" : this.tweet.getTitle();
        final PromotionInfo promotionInfo = this.tweet.promotion;
        // The draft id is empty when there is no promotion or no ad.
        final String draftId = (promotionInfo == null || promotionInfo.ad == null) ? "" : String.valueOf(promotionInfo.ad.timestamp);
        ActionList create = ActionList.create();
        if (TranslationChecks.isTranslatable(this.tweet)) {
            create.add(createSimpleAction(TweetActionType.AutomaticTranslationSettings, resources.getString(ActionLabels.AUTOMATIC_TRANSLATION_SETTINGS)));
        }
        // The community actions are skipped for tweets whose original id equals the current user's
        // id.
        if (this.permissions.canModerate() && UserIdentifier.getCurrent().getId() != this.tweet.getOriginalId()) {
            create.add(createSimpleAction(TweetActionType.HideTweetFromCommunity, resources.getString(ActionLabels.HIDE_TWEET_FROM_COMMUNITY)));
        }
        if (this.permissions.canRemoveMember() && UserIdentifier.getCurrent().getId() != this.tweet.getOriginalId()) {
            create.add(createSimpleAction(TweetActionType.RemoveMemberFromCommunity, resources.getString(ActionLabels.REMOVE_MEMBER_FROM_COMMUNITY, screenName)));
        }
        create
                .add(createTaggedAction(TweetActionType.ShareViaDM, resources.getString(ResourceIds38.SHARE_VIA_DM), "share_via_dm"))
                .add(createTaggedAction(TweetActionType.AddToBookmarks, resources.getString(ActionLabelsF.ADD_TO_BOOKMARKS), "bookmark"))
                .add(createSimpleAction(TweetActionType.AddRemoveFromFolders, resources.getString(ActionLabelsB.ADD_REMOVE_FROM_FOLDERS)))
                .add(createSimpleAction(TweetActionType.RemoveFromBookmarks, resources.getString(ActionLabelsC.REMOVE_FROM_BOOKMARKS)))
                .add(createSimpleAction(TweetActionType.PromotedDismissAd, resources.getString(ActionLabelsD.PROMOTED_DISMISS_AD)))
                .add(createTaggedAction(TweetActionType.PromotedAdsInfo, resources.getString(ActionLabelsD.PROMOTED_ADS_INFO), "ad_info"))
                .add(createSimpleAction(TweetActionType.PromotedCopyLinkTo, resources.getString(ActionLabelsB.COPY_LINK_PROMOTED)))
                .add(createSimpleAction(TweetActionType.PromotedShareVia, resources.getString(ActionLabelsB.SHARE_VIA_PROMOTED)))
                .add(createTaggedAction(TweetActionType.CopyLinkToTweet, resources.getString(ResourceIds38.COPY_LINK), "copy_link"))
                .add(createTaggedAction(TweetActionType.Share, resources.getString(ActionLabels.SHARE), "share"));

        // Server items go after the share group, and each "Moderate" detail is skipped here. The
        // divider goes on the detail at the last index, so when that detail is "Moderate" no
        // server item gets a divider.
        if (this.item != null && this.item.hasFeedbackDetails()) {
            final List<ItemDetails> list = this.item.getFeedbackDetails();
            for (int i = 0; i < list.size(); i++) {
                final ItemDetails itemDetails = list.get(i);
                if (!StringUtilsKt.equalsIgnoreCase("Moderate", itemDetails.key)) {
                    if (i == list.size() - 1) {
                        create.add(buildServerActionItem(itemDetails, true));
                    } else {
                        create.add(createServerActionItem(itemDetails));
                    }
                }
            }
        }
        create.add(createSimpleAction(TweetActionType.Unpin, resources.getString(ActionLabelsB.UNPIN)))
                .add(createTaggedAction(TweetActionType.Pin, resources.getString(ActionLabels.PIN), "pin"))
                .add(createTaggedAction(TweetActionType.Delete, resources.getString(ActionLabels.DELETE), "delete"))
                .add(createSimpleAction(TweetActionType.DeletePending, resources.getString(ActionLabels.DELETE)))
                .add(createTaggedAction(TweetActionType.Follow, resources.getString(ActionLabels.FOLLOW, screenName), "follow"))
                .add(createSimpleAction(TweetActionType.Unfollow, resources.getString(ActionLabelsC.UNFOLLOW, screenName)))
                .add(createTaggedAction(TweetActionType.AddRemoveFromList, resources.getString(ActionLabelsB.ADD_REMOVE_FROM_LIST), "add_to_list"))
                .add(createSimpleAction(TweetActionType.Unmute, resources.getString(ActionLabels.UNMUTE, screenName)))
                .add(createTaggedAction(TweetActionType.Mute, resources.getString(ActionLabels.MUTE, screenName), "mute"))
                .add(createTaggedAction(TweetActionType.MuteConversation, resources.getString(ActionLabels.MUTE_CONVERSATION), "mute_conversation"))
                .add(createSimpleAction(TweetActionType.UnmuteConversation, resources.getString(ActionLabels.UNMUTE_CONVERSATION)))
                .add(createSimpleAction(TweetActionType.ViewModeratedTweets, resources.getString(ActionLabelsG.VIEW_MODERATED_TWEETS)));
        if (FeatureSwitches.getInstance().getBoolean("conversation_controls_change_enabled", false)) {
            create.add(createSimpleAction(TweetActionType.ChangeConversationControl, resources.getString(ActionLabels.CHANGE_CONVERSATION_CONTROL)));
        }
        if (FeatureSwitches.getInstance().isEnabled("enable_label_appealing_sensitive_content_enabled")) {
            create.add(createSimpleAction(TweetActionType.AppealWarning, resources.getString(ActionLabels.APPEAL_WARNING)));
        }
        if (ReactionsFeatureFlags.INSTANCE.isEnabled()) {
            create.add(createTaggedAction(TweetActionType.ViewTweetAnalytics, resources.getString(ActionLabelsH.VIEW_TWEET_ANALYTICS), "analytics"));
        }
        // With server moderation, the "Moderate" detail becomes a server item when present;
        // otherwise a local Moderate item is added.
        if (ModerationFlags.isServerModerationEnabled()) {
            final ItemDetails actionByName = findActionByName(this.item, "Moderate");
            if (actionByName != null) {
                create.add(createServerActionItem(actionByName));
            }
        } else {
            create.add(createSimpleAction(TweetActionType.Moderate, resources.getString(ActionLabelsI.MODERATE)));
        }
        create.add(createSimpleAction(TweetActionType.Unmoderate, resources.getString(ActionLabelsI.UNMODERATE)))
                .add(createSimpleAction(TweetActionType.Unblock, resources.getString(ActionLabels.UNBLOCK, screenName)))
                .add(createSimpleAction(TweetActionType.RemoveFromAutoblock, resources.getString(ActionLabels.REMOVE_FROM_AUTOBLOCK)))
                .add(buildActionItem(TweetActionType.Block, resources.getString(ActionLabels.BLOCK, screenName), null, true, "block"))
                .add(createSimpleAction(TweetActionType.Report, resources.getString(ActionLabels.REPORT)))
                .add(createSimpleAction(TweetActionType.PromotedReportAd, resources.getString(ActionLabelsB.REPORT_AD)))
                .add(createSimpleAction(TweetActionType.ContributeToBirdwatch, resources.getString(ActionLabelsB.CONTRIBUTE_TO_BIRDWATCH)))
                .add(createSimpleAction(TweetActionType.ViewDebugDialog, "Debug"))
                .add(createSimpleAction(TweetActionType.DraftTweetId, resources.getString(ActionLabels.DRAFT_TWEET, draftId)))
                .add(createSimpleAction(TweetActionType.SendToTweetViewSandbox, "View in Tweet Sandbox"))
                .add(createSimpleAction(TweetActionType.SendToSpacesSandbox, "View in Spaces Sandbox"));
        return create.toList();
    }

    /**
     * Immutable snapshot of the sheet options. DEFAULT has every flag false and both counts 0.
     */
    public static class TweetActionsOptions {
        public static final TweetActionsOptions DEFAULT = new TweetActionsOptions(new TweetActionsOptionsBuilder());
        private final int extraCount;
        private final int moderateAction;
        private final boolean showMuteAction;
        private final boolean showShareActions;
        private final boolean useMenuSheet;

        public TweetActionsOptions(TweetActionsOptionsBuilder tweetActionsOptionsBuilder) {
            this.showShareActions = TweetActionsOptionsBuilder.isShowShareActions(tweetActionsOptionsBuilder);
            this.useMenuSheet = TweetActionsOptionsBuilder.isUseMenuSheet(tweetActionsOptionsBuilder);
            this.showMuteAction = TweetActionsOptionsBuilder.isShowMuteAction(tweetActionsOptionsBuilder);
            this.moderateAction = TweetActionsOptionsBuilder.getModerateAction(tweetActionsOptionsBuilder);
            this.extraCount = TweetActionsOptionsBuilder.getExtraCount(tweetActionsOptionsBuilder);
        }

        /**
         * Static accessors used by the controller's constructor to read the private fields.
         */
        static int getExtraCount(TweetActionsOptions tweetActionsOptions) {
            return tweetActionsOptions.extraCount;
        }

        static int getModerateAction(TweetActionsOptions tweetActionsOptions) {
            return tweetActionsOptions.moderateAction;
        }

        static boolean isShowMuteAction(TweetActionsOptions tweetActionsOptions) {
            return tweetActionsOptions.showMuteAction;
        }

        static boolean isShowShareActions(TweetActionsOptions tweetActionsOptions) {
            return tweetActionsOptions.showShareActions;
        }

        static boolean isUseMenuSheet(TweetActionsOptions tweetActionsOptions) {
            return tweetActionsOptions.useMenuSheet;
        }

        /**
         * Only the four setters below change state. extraCount keeps its initial 0, so options
         * built here always carry 0.
         */
        public static final class TweetActionsOptionsBuilder extends Builder<TweetActionsOptions> {
            private int extraCount = 0;
            private int moderateAction = 0;
            private boolean showMuteAction = false;
            private boolean showShareActions = false;
            private boolean useMenuSheet = false;

            static int getExtraCount(TweetActionsOptionsBuilder tweetActionsOptionsBuilder) {
                return tweetActionsOptionsBuilder.extraCount;
            }

            static int getModerateAction(TweetActionsOptionsBuilder tweetActionsOptionsBuilder) {
                return tweetActionsOptionsBuilder.moderateAction;
            }

            static boolean isShowMuteAction(TweetActionsOptionsBuilder tweetActionsOptionsBuilder) {
                return tweetActionsOptionsBuilder.showMuteAction;
            }

            static boolean isShowShareActions(TweetActionsOptionsBuilder tweetActionsOptionsBuilder) {
                return tweetActionsOptionsBuilder.showShareActions;
            }

            static boolean isUseMenuSheet(TweetActionsOptionsBuilder tweetActionsOptionsBuilder) {
                return tweetActionsOptionsBuilder.useMenuSheet;
            }

            @Override
            public TweetActionsOptions createInstance() {
                // Copies the builder's current values, so later setter calls do not affect
                // instances already built.
                return new TweetActionsOptions(this);
            }

            public TweetActionsOptionsBuilder setModerateAction(int moderateAction) {
                this.moderateAction = moderateAction;
                return this;
            }

            public TweetActionsOptionsBuilder setShowMuteAction(boolean showMuteAction) {
                this.showMuteAction = showMuteAction;
                return this;
            }

            public TweetActionsOptionsBuilder setShowShareActions(boolean showShareActions) {
                this.showShareActions = showShareActions;
                return this;
            }

            public TweetActionsOptionsBuilder setUseMenuSheet(boolean useMenuSheet) {
                this.useMenuSheet = useMenuSheet;
                return this;
            }
        }
    }
}
