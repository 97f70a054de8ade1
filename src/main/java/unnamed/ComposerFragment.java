/*
 * Runs a multi-item post composer screen: it binds the toolbar, item list, footer bar, media rail
 * and drawer views, routes their callbacks into an ItemManager that holds the ordered compose
 * items, and hands finished content to a ComposerListener. Most edits follow one path: a callback
 * changes an item's ItemCollection or TweetBoxState, itemManager.notifyItemChanged rebinds it, and
 * onItemsChanged or onItemContentChanged refresh the toolbar, footer and draft autosave. Many
 * handlers read the shared fields replyId, replyTweet, preemptiveNudge, conversationControl and
 * session, and switchUser repoints every owner-aware helper. The constructor must bind views
 * before it builds anything that needs them, and saveState and restoreState use the same bundle
 * keys. openDraftItem, sendThread and finishComposer each switch autosave off before sending or
 * closing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.composer.conversationcontrol.ComposerConversationControlViewModel;
import com.twitter.composer.conversationcontrol.narrowcasting.ComposerNarrowcastCtaViewModel;
import com.twitter.composer.mediarail.view.MediaRailView;
import com.twitter.composer.selfthread.ComposerItemsLayoutManager;
import com.twitter.composer.selfthread.di.view.ComposerItemViewObjectGraph;
import com.twitter.composer.view.ComposerFooterActionBar;
import com.twitter.composer.view.ComposerToolbar;
import com.twitter.composer.view.LayoutAwareRecyclerView;
import com.twitter.features.nudges.privatetweetbanner.EducationBannerViewModel;
import com.twitter.permissions.PermissionContentViewResult;
import com.twitter.report.subsystem.ReportFlowWebViewResult;
import com.twitter.report.subsystem.ReportFlowWebViewResultForAction;
import com.twitter.users.UsersActivityContentViewResult;
import com.twitter.users.UsersContentViewArgs;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public class ComposerFragment extends ViewDelegateBase
        implements ComposerFooterActionBar.ComposerFooterListener, ComposerToolbar.ComposerToolbarListener, ComposerMediaRail.Listener,
        ComposerDrawerController.Listener, ConversationPromptController.Listener, DraftController.Listener, ComposerItemHost,
        ComposerItemView.Listener, ItemManager.Listener, MediaAttachmentController.Listener, StatefulPresenter<Bundle>,
        FeatureChecker.Listener, FleetComposerFragment.Listener, SharingHelper.Listener,
        ComposerBridge.Listener, ActiveItemTracker.Listener, ConversationState.Listener {

    /**
     * Upper bound on compose items; canAddTweet returns false once the list reaches it. It is a
     * static final read when the class is initialised, so one value serves every instance.
     */
    private static final int MAX_ITEMS = ComposerFeatures.getMaxTweetCount();
    /**
     * onMuteOrBlockResult checks an action event on the reply target against these arrays: a mute
     * or unmute refetches the reply tweet, and a block closes the composer with discard.
     */
    private static final TweetActions.ActionType[] MUTE_ACTIONS = {TweetActions.ActionType.MUTE_CONVO, TweetActions.ActionType.UNMUTE_CONVO};
    private static final TweetActions.ActionType[] BLOCK_ACTIONS = {TweetActions.ActionType.BLOCK};
    private ComposerHelper composerHelper;
    /**
     * Becomes true the first time onItemContentChanged sees non-empty content, and only
     * restoreState sets it otherwise. It lets goBack drop the last item instead of closing, stops
     * finishComposer from scribing the composition duration, and allows autosave in
     * onItemsChanged.
     */
    private boolean tweetsModified;
    /**
     * Initial tab index from the launch args, passed to composerHelper.onResume; restoreState
     * resets it to 0.
     */
    private int selectedPosition;
    /**
     * Guards the typing-started scribe so it fires at most once per instance, on the first
     * non-empty content change.
     */
    private boolean hasStartedTyping;
    /**
     * True when content came from stored drafts (createItemFromDraft with a non-zero draft id, or
     * onDraftsLoaded). It goes into scribe events and toolbar state, and onViewPaused uses it to
     * keep emptied drafts rather than delete them.
     */
    private boolean loadedFromDrafts;
    /**
     * Drawer name restored from saved state; onViewResumed reopens that drawer once and then
     * clears the field.
     */
    private String currentDrawer;
    private ComposerToolbar toolbar;
    private View overlayView;
    private LayoutAwareRecyclerView itemsRecyclerView;
    private ComposerFooterActionBar footerBar;
    private ViewGroup railContainer;
    /**
     * Last nudge from onPreemptiveNudgeChanged or from restored state. createNextItem copies it
     * onto new items, setReplyTarget passes it to the nudge entry, and updateSensitiveFlag checks
     * whether it is active.
     */
    private PreemptiveNudge preemptiveNudge;
    private MediaRailController mediaRailController;
    /**
     * Zero means unset. onViewResumed stamps Clock3.now() on the first resume only, the value
     * survives saveState and restoreState, and finishComposer subtracts it to scribe how long a
     * discarded, unmodified composition lasted.
     */
    private long compositionStartTime;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set when the alt-text prompt is declined, so that the re-run of onSendClicked passes the
     * prompt branch instead of showing the prompt again.
     */
    private boolean altTextPromptSkipped = false;
    private Locale locale = Locales.getDefault();
    /**
     * Cleared by openDraftItem, sendThread and finishComposer so that onViewPaused does not
     * autosave content that is being sent or closed.
     */
    private boolean autoSaveEnabled = true;
    /**
     * Key of the chosen conversation-control option, "all" by default. It is updated from the view
     * model, copied onto the first item by updateOverlayForItems and kept across saveState and
     * restoreState.
     */
    private String conversationControl = "all";
    private final UserIdentifier currentUser = UserIdentifier.getCurrent();
    private final HostActivity hostActivity;
    private final ComposerListener listener;
    private final ComposerActivityArgs composeArgs;
    private final ScribeLogger scribeLogger;
    private final MediaRepository mediaRepository;
    private final DisposeRegistry disposeRegistry;
    private final TweetLimitedActions tweetLimitedActions;
    private final DraftFetcher draftFetcher;
    private final ComposerConversationControlViewModel conversationControlViewModel;
    private final ComposerNarrowcastCtaViewModel narrowcastViewModel;
    private final EducationBannerViewModel educationBannerViewModel;
    private final ComposerCollabCoordinator collabCoordinator;
    private final HumanizationNudgeController humanizationNudgeController;
    private Session session;
    private final ItemViewBinders.Builder<ComposeEntry> itemBindersBuilder;
    private final ComposerItemViewObjectGraph.Builder itemViewGraphBuilder;
    private final ItemManager itemManager;
    private final ComposeItemState itemState;
    private final ComposerItemsLayoutManager layoutManager;
    private final ConversationPromptController promptController;
    private final ScribeHelper scribeHelper;
    private final DraftController draftController;
    private final DialogLauncher dialogLauncher;
    private final DialogLauncher.AccountListener accountListener;
    private final MediaAttachmentController mediaAttachmentController;
    private final FeatureChecker featureChecker;
    private final FleetComposerFragment mediaController;
    /**
     * Latest nudge opt-in value. updateSensitiveFlag writes it to the first item (false when
     * unset), and finishComposer reports it, falling back to the item's stored flag when unset.
     */
    private final BehaviorSubject<Boolean> nudgeOptIn;
    private final SharingHelper sharingHelper;
    /**
     * A non-zero replyId is what isReply() tests. replyTweet can still be null while the id is
     * known; refreshReplyTweet fetches it and onDraftLoaded stores it.
     */
    private Tweet replyTweet;
    private long replyId;
    private final ComposerTweetUploader tweetUploader;
    private final ActiveItemTracker monetizationTracker;
    private final ComposerDrawerController drawerController;
    private final AltTextEducation altTextEducation;
    private final NudgeEligibilityStream nudgeEligibilityStream;
    private final NudgeScribeReporter nudgeScribeReporter;
    private final ThreadScheduler mainScheduler;
    private final ThreadScheduler ioScheduler;
    private final ComposerScribeContext scribeContext;
    private final DraftIdStore draftIdStore;
    private final NarrowcastHelper narrowcastHelper;
    private final ConversationState conversationState;
    private final ImageRenderer imageRenderer;
    private final AccountStateTracker accountStateTracker;
    private final AltTextFormatter altTextFormatter;
    private LoadingTracker loadingTracker;
    private final ConversationMuter conversationMuter;
    private final ContentViewLauncher<UsersContentViewArgs, UsersActivityContentViewResult> usersLauncher;
    private final ContentViewLauncher<PermissionRequest, PermissionContentViewResult> permissionLauncher;
    private ContentViewLauncher<ReportFlowArgs, ReportFlowWebViewResult> reportFlowLauncher;

    /**
     * Builds every collaborator, binds the views and subscribes to all event streams. The order of
     * statements matters, as noted at each step.
     */
    public ComposerFragment(ViewLifecycle2 viewLifecycle2, HostActivity hostActivity, View view, ComposerListener composerListener,
                            StateNotifier stateNotifier, SharingHelper sharingHelper, ComposerActivityArgs composeArgs,
                            MonetizationProvider monetizationProvider, ScribeHelperFactory scribeHelperFactory, Navigator<?> navigator,
                            ScribeLogger scribeLogger, MediaRepository mediaRepository, DialogLauncher launcher,
                            TweetLimitedActions.Factory tweetLimitedActionsFactory, DraftFetcher draftFetcher,
                            ItemViewBinders.Builder<ComposeEntry> itemBindersBuilder, ItemManager itemManager,
                            ComposerItemsLayoutManager composerItemsLayoutManager, ScribeHelper scribeHelper,
                            ComponentFactory<DraftController.Listener, DraftController> draftControllerFactory,
                            ComponentFactory<FleetComposerFragment.Listener, FleetComposerFragment> fleetFactory,
                            ComponentFactory2<ComposerDrawerController.Listener, Boolean, ComposerDrawerController> drawerControllerFactory,
                            Session session, DisposeRegistry disposeRegistry, LoadingTracker.Factory loadingTrackerFactory,
                            ComposerConversationControlViewModel conversationControlViewModel, ComposerNarrowcastCtaViewModel narrowcastViewModel,
                            EducationBannerViewModel educationBannerViewModel, ComposerCollabCoordinator collabCoordinator,
                            AltTextEducation altTextEducation, NudgeEligibilityStream nudgeEligibilityStream,
                            NudgeScribeReporter nudgeScribeReporter, NudgeCompositionController.Factory nudgeCompositionControllerFactory,
                            ConversationMuter.Factory conversationMuterFactory, MuteConfirmationPresenter.Factory muteConfirmationFactory,
                            BehaviorSubject<Boolean> nudgeOptIn, ThreadScheduler mainScheduler, ThreadScheduler ioScheduler,
                            TweetActionEventSource tweetActionEvents, HumanizationNudgeController humanizationNudgeController,
                            ComposerScribeContext scribeContext, DraftIdStore draftIdStore, NarrowcastHelper narrowcastHelper,
                            ConversationState conversationState, ImageRenderer imageRenderer, AccountStateTracker accountStateTracker,
                            AltTextFormatter altTextFormatter, ResultSource<ActivityResultEvent> resultSource,
                            ResultSource<MediaPickerResult> resultSource2, ComposerItemViewObjectGraph.Builder itemViewGraphBuilder,
                            ComposerItemUpdates itemUpdates) {
        super(viewLifecycle2);
        this.hostActivity = hostActivity;
        this.listener = composerListener;
        this.composeArgs = composeArgs;
        this.scribeLogger = scribeLogger;
        this.mediaRepository = mediaRepository;
        this.disposeRegistry = disposeRegistry;
        // The tweet limits from the args become one TweetLimitedActions object, which every later
        // toolbar.updateState call reuses.
        this.tweetLimitedActions = tweetLimitedActionsFactory.create(composeArgs.getTweetLimits());
        this.draftFetcher = draftFetcher;
        this.conversationControlViewModel = conversationControlViewModel;
        this.narrowcastViewModel = narrowcastViewModel;
        this.educationBannerViewModel = educationBannerViewModel;
        this.collabCoordinator = collabCoordinator;
        this.humanizationNudgeController = humanizationNudgeController;
        this.session = session;
        UserIdentifier owner = session.getUserIdentifier();
        this.itemBindersBuilder = itemBindersBuilder;
        this.itemViewGraphBuilder = itemViewGraphBuilder;
        this.itemManager = itemManager;
        // The listener is set before any item exists, so ItemManager callbacks reach this class
        // from the first change onward.
        itemManager.setListener(this);
        this.itemState = new ComposeItemState(itemManager);
        this.layoutManager = composerItemsLayoutManager;
        this.promptController = new ConversationPromptController(hostActivity, this);
        this.scribeHelper = scribeHelper;
        scribeHelper.setOwner(owner);
        // The professional category is set only for accounts with a business profile; otherwise it
        // is not set here.
        if (this.session.getUser().getBusinessProfile() != null) {
            scribeHelper.setProfessionalCategory(this.session.getUser().getBusinessProfile().category.getDisplayName());
        }
        this.draftController = draftControllerFactory.create(this);
        this.dialogLauncher = launcher;
        // Account-picker selections and a user id restored from saved state both go through this
        // lambda into switchUser.
        this.accountListener = identifier -> switchUser(identifier);
        this.mediaAttachmentController = new MediaAttachmentController(this);
        this.featureChecker = new FeatureChecker(hostActivity, owner, this, 4, scribeHelperFactory);
        this.mediaController = fleetFactory.create(this);
        this.nudgeOptIn = nudgeOptIn;
        this.sharingHelper = sharingHelper;
        sharingHelper.setListener(this);
        // With a full reply tweet in the args, its id becomes replyId and draftFetcher caches it;
        // otherwise only the bare id is known and setReplyTarget fetches the tweet later. This has
        // to come before the drawer controller is created, because that reads isReply().
        Tweet tweet = composeArgs.getReplyTweet();
        this.replyTweet = tweet;
        if (tweet != null) {
            this.replyId = tweet.getId();
            draftFetcher.cache(this.replyTweet);
        } else {
            this.replyId = composeArgs.getReplyId();
        }
        this.tweetUploader = new ComposerTweetUploader(draftFetcher, owner, this, nudgeCompositionControllerFactory);
        this.monetizationTracker = new ActiveItemTracker(monetizationProvider, owner, itemManager, this, navigator);
        this.drawerController = drawerControllerFactory.create(this, isReply());
        this.altTextEducation = altTextEducation;
        this.nudgeEligibilityStream = nudgeEligibilityStream;
        this.nudgeScribeReporter = nudgeScribeReporter;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
        this.scribeContext = scribeContext;
        this.draftIdStore = draftIdStore;
        this.narrowcastHelper = narrowcastHelper;
        this.conversationState = conversationState;
        conversationState.setListener(this);
        this.imageRenderer = imageRenderer;
        this.accountStateTracker = accountStateTracker;
        this.altTextFormatter = altTextFormatter;
        // bindViews assigns toolbar, footerBar, mediaRailController and composerHelper.
        // setReplyTarget and the conversation muter below dereference them, so this call has to
        // stay ahead of both.
        bindViews(view);
        attachView(view);
        // The first-open work below (scroll reset, default drawer, open scribe) runs only when the
        // handle returned by this registration reports itself disposed.
        DisposableHandle registration = stateNotifier.register(this);
        // Installs or clears the reply header and nudge entry for the initial replyId, and starts
        // the reply-tweet fetch when this is a reply.
        setReplyTarget(this.replyId);
        updateComposerFooter();
        if (registration.isDisposed()) {
            composerItemsLayoutManager.resetScrollState();
            drawerController.showDefaultDrawer(false);
            scribeHelper.scribeOpen(owner, composeArgs.getScribeSource());
        }
        // All five subscriptions go into one CompositeDisposable, which disposeRegistry releases.
        // Scroll events pass only true values, which just scribe a media scroll. Overscroll
        // toggles the overlay, view-state changes update the conversation-control key, and opt-in
        // changes rewrite the first item's flag. Humanization nudge state is moved to the main
        // scheduler before it touches items and the media rail.
        disposables.addAll(
                composerItemsLayoutManager.observeScrollEvents().filter(Filters.isTrue()).subscribe(next -> onMediaUploadsComplete(next)),
                composerItemsLayoutManager.observeOverscroll().subscribe(visible -> setOverlayVisible((boolean) visible)),
                conversationControlViewModel.observeViewState().subscribe(viewState -> onConversationControlChanged(viewState)),
                nudgeOptIn.subscribe(value -> onSensitiveChanged(value)),
                humanizationNudgeController.getNudgeState().observeOn(mainScheduler).subscribe(text -> onTextChanged(text)));
        disposeRegistry.register(disposables::dispose);
        // The loading tracker's scribe context is built now from whatever replyTweet the args
        // supplied; a tweet fetched later does not change it.
        this.loadingTracker = loadingTrackerFactory.create(buildScribeContext(), viewLifecycle2, io.reactivex.Observable::never);
        // Relies on bindViews having already created composerHelper and toolbar, which the mute
        // confirmation presenter receives.
        this.conversationMuter = conversationMuterFactory.create(muteConfirmationFactory.create(composerHelper, toolbar));
        observeMuteEvents(tweetActionEvents);
        this.usersLauncher = navigator.register(UsersActivityContentViewResult.class);
        ObservableUtils.subscribeSafely(usersLauncher.observeResults(), result -> onUsersResult(result));
        // Only granted permission results get through, and each one opens the gallery drawer;
        // denials are not handled here.
        this.permissionLauncher = navigator.registerWithParser(PermissionContentViewResult.class,
                ResultParsers.forClass(PermissionContentViewResult.class));
        ObservableUtils.subscribeSafely(permissionLauncher.observeResults().filter(PermissionResults::isGranted),
                result -> onPermissionResult(result));
        // Report flow results are decoded from the result intent's extras. Only the per-action
        // variant whose result equals 3 closes the composer, with discard.
        this.reportFlowLauncher = navigator.registerWithParser(ReportFlowWebViewResult.class, intent -> parseReportResult(intent));
        ObservableUtils.subscribeSafely(reportFlowLauncher.observeResults().ofType(ReportFlowWebViewResultForAction.class)
                .filter(action -> isReportActionAccepted(action)), action -> onReportActionResult(action));
        // External item updates are forwarded to itemManager so that the affected row rebinds.
        ObservableUtils.subscribeSafely(itemUpdates.observeItemChanges(), item -> notifyItemChanged(itemManager, item));
        // request code 3: image editor results, request code 4: media picker results
        ActivityResultObservers.observe(resultSource, 3, result -> onEducationAction(result));
        MediaPickerResultObservers.observe(resultSource2, 4, featureChecker::onMediaPicked);
        // Posted to the view's message queue, so the focus update runs on the UI thread after
        // construction has finished rather than in the middle of the constructor.
        view.post(() -> updateFocusedItem());
    }

    /**
     * Click handler for the alt-text education view shown by openAltTextOrTag: it opens the
     * alt-text editor for the same item and attachment and scribes the click.
     */
    private void onMediaTagClicked(ComposeItem item, DraftAttachment draftAttachment, View v) {
        mediaController.openAltTextEditor(item.getId(), draftAttachment);
        scribeHelper.scribeAltTextEducationClicked();
    }

    /**
     * Applies an OCR result from imageRenderer.recognize to an image attachment. Only Text results
     * are handled. The formatted text is compared with the image's stored OCR text, and nothing
     * happens when they match, so the same text is not written back again. Otherwise a copy of the
     * image carries the text as both OCR text and alt text, marked as not user-edited. The copy is
     * added to the item's content with its edit state, and the row is rebound.
     */
    private void updateCardUrl(EditableImage image, ComposeItem item, EditablePendingFleet editablePendingFleet,
                               ImageRenderer.Result result) throws Exception {
        if (result instanceof ImageRenderer.Result.Text) {
            ImageRenderer.Result.Text text = (ImageRenderer.Result.Text) result;
            String s = altTextFormatter.format(text.getValue());
            if (s.equals(image.ocrText)) {
                return;
            }
            EditableImage updated = image.toBuilder().setOcrText(s).setAltText(s).setAltTextEdited(false).build();
            DraftAttachment newAttachment = new DraftAttachment(updated);
            item.getContent().addAttachment(newAttachment, editablePendingFleet);
            itemManager.notifyItemChanged(item);
        }
    }

    /**
     * Fetches the reply target by replyId, passing forceRefresh to draftFetcher: true after a mute
     * or unmute event, false otherwise. A found result flows to onDraftLoaded, and the
     * subscription is released through disposeRegistry.
     */
    private void refreshReplyTweet(boolean forceRefresh) {
        DisposableHandle disposable = draftFetcher.fetchTweet(replyId, forceRefresh).subscribe(result -> onDraftResult(result));
        disposeRegistry.register(disposable::dispose);
    }

    /**
     * Adds a media attachment to an item and returns true on success. It goes ahead only if the
     * item can take another media of that type or already holds the same URI. An attachment whose
     * state is 2 is not added: any existing attachment with that URI is removed and false is
     * returned. On success the alt-text suggestion is refreshed, images are scribed and sent for
     * OCR, and the monetization tracker sees the change. Callers reset the drawer only on true.
     */
    private boolean tryAddCardToItem(ComposeItem item, MediaAttachment mediaAttachment, EditablePendingFleet editablePendingFleet) {
        ItemCollection collection = item.getContent();
        if (collection.canAddMedia(mediaAttachment.getMediaType()) || collection.hasMedia(mediaAttachment.getUri())) {
            if (mediaAttachment.state != 2) {
                item.getContent().addAttachment(mediaAttachment.getDraftAttachment(), editablePendingFleet);
                refreshMediaSettings(item);
                itemManager.notifyItemChanged(item);
                Media media = mediaAttachment.getMedia(2);
                if (media instanceof EditableImage) {
                    EditableImage image = (EditableImage) media;
                    scribeHelper.scribeImageAttached(image, null);
                    scribeHelper.scribeAltTextState(image);
                    updateCardUrlCheck(item, editablePendingFleet, image);
                }
                monetizationTracker.onItemChanged(item);
                return true;
            }
            collection.removeAttachment(mediaAttachment.getUri());
            itemManager.notifyItemChanged(item);
        }
        return false;
    }

    /**
     * Applies the reply-audience selection from the users screen. The excluded ids go onto the
     * first NudgeItem entry only (the loop stops after one) and onto the first compose item, which
     * holds the reply id. When this is a reply, the education banner is recomputed with the same
     * exclusions.
     */
    private void applyUserCheckboxes(List<Long> ids) {
        for (ComposeEntry entry : itemManager.getEntries()) {
            if (entry instanceof NudgeItem) {
                ((NudgeItem) entry).setExcludedUserIds(ids);
                itemManager.notifyItemChanged(entry);
                break;
            }
        }
        List<ComposeItem> items = itemManager.getComposeItems();
        if (!items.isEmpty()) {
            ComposeItem first = items.get(0);
            first.getContent().setExcludedUserIds(ids);
            itemManager.notifyItemChanged(first);
        }
        if (isReply()) {
            updateEducationBanner(replyTweet, session, ids);
        }
    }

    private void refreshMedia() {
        scribeHelper.scribeMediaScroll();
    }

    /**
     * Decides whether the add button may insert another item. It returns false at MAX_ITEMS, with
     * no focused item, or when the focused item is empty or has collaborators. When the focused
     * item is last, the result is true unless that item is still editing. Otherwise
     * items.get(index) is the focused item itself, so the answer depends on the next one. Example:
     * items [A, B], A focused and non-empty: true only if B is non-empty too.
     */
    private boolean canAddTweet() {
        List<ComposeItem> items = itemManager.getComposeItems();
        int size = items.size();
        int max = MAX_ITEMS;
        boolean canAdd = false;
        if (size >= max) {
            return false;
        }
        ComposeItem current = itemManager.getFocusedItem();
        if (current != null) {
            if (current.getContent().isEmpty()) {
                return false;
            }
            if (current.getContent().hasCollaborators()) {
                return false;
            }
            int index = items.indexOf(current);
            if (items.size() - 1 == index) {
                return !current.getContent().isEditing();
            }
            ComposeItem at = items.get(index);
            ComposeItem next = items.get(index + 1);
            if (!at.getContent().isEmpty() && !next.getContent().isEmpty()) {
                canAdd = true;
            }
        }
        return canAdd;
    }

    /**
     * Handles the fetched reply tweet. The nudge request and the education banner use the
     * parameter before the field is assigned. isReplyDraftOwned reads the field, so it must run
     * after the assignment. Ownership then drives the first item's self-reply flag, the footer's
     * reply mode, the self-reply scribe and every NudgeItem, and conversationState receives the
     * tweet last.
     */
    private void onDraftLoaded(Tweet tweet) {
        updateHumanizationNudge(tweet);
        updateEducationBanner(tweet, session, null);
        replyTweet = tweet;
        boolean owned = isReplyDraftOwned();
        setFragmentFocus(owned);
        footerBar.setReplyMode(isReply(), owned);
        mediaRailController.refresh();
        if (owned) {
            scribeHelper.scribeSelfReply();
        }
        for (ComposeEntry entry : itemManager.getEntries()) {
            if (entry instanceof NudgeItem) {
                ((NudgeItem) entry).setReplyDraftOwned(owned);
                itemManager.notifyItemChanged(entry);
            }
        }
        conversationState.setReplyTweet(tweet);
    }

    /**
     * With no focused item, video is allowed; otherwise the focused item decides whether another
     * video fits.
     */
    private boolean currentItemAllowsVideo() {
        ComposeItem item = itemManager.getFocusedItem();
        return item == null || item.getContent().canAddMedia(FileType.VIDEO);
    }

    /**
     * which is the standard DialogInterface button code: -1 (BUTTON_POSITIVE) saves the drafts and
     * closes without discard, and -2 (BUTTON_NEGATIVE) discards and closes. Any other value does
     * nothing. Both paths scribe whether the first item has a reply restriction or a quoted tweet,
     * with false for both when the list is empty.
     */
    private void onSaveDialogResult(int which) {
        List<ComposeItem> items = itemManager.getComposeItems();
        boolean restricted;
        boolean quoted;
        if (!items.isEmpty()) {
            ItemCollection collection = items.get(0).getContent();
            restricted = collection.hasReplyRestriction();
            quoted = collection.hasQuotedTweet();
        } else {
            quoted = false;
            restricted = false;
        }
        if (which == -1) {
            draftController.saveDrafts(items, false, false);
            scribeHelper.scribeDraftSaved(restricted, quoted);
            scribeDraftAction(composeArgs.getHumanizationNudgeId(), NudgeActions.Action.SaveTweetToDrafts);
            finishComposer(false);
        } else if (which == -2) {
            scribeHelper.scribeDraftDiscarded(restricted, quoted);
            scribeDraftAction(composeArgs.getHumanizationNudgeId(), NudgeActions.Action.CancelComposer);
            finishComposer(true);
        }
    }

    private void removeCard(ComposeItem item) {
        sharingHelper.dismissCard(item.getId());
        item.getViewState().setCard(null);
        item.getContent().setCardUrl("tombstone://card");
    }

    private void setOverlayVisible(boolean visible) {
        if (visible) {
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.GONE);
        }
    }

    /**
     * Stamps the nudge id and visibility onto every existing item; createNextItem does the same
     * for items added later.
     */
    private void applyPreemptiveNudge(PreemptiveNudge nudge) {
        for (ComposeItem item : itemManager.getComposeItems()) {
            ItemCollection collection = item.getContent();
            collection.setPreemptiveNudgeId(nudge.nudgeId);
            collection.setPreemptiveNudgeVisibility(nudge.visibility);
        }
    }

    /**
     * Close path for cancel and for back presses away from the drawer root. A media-only
     * composition closes with discard at once. If any item is not discardable, the save-draft
     * dialog is shown and onSaveDialogResult takes over. The cancel is scribed and the composer
     * discarded only when every item is discardable.
     */
    private void handleBackPress() {
        if (hasMediaOnly()) {
            finishComposer(true);
            return;
        }
        for (ComposeItem item : itemManager.getComposeItems()) {
            if (!item.getContent().isDiscardable()) {
                promptController.showSaveDraftDialog();
                return;
            }
        }
        scribeDraftAction(composeArgs.getHumanizationNudgeId(), NudgeActions.Action.CancelComposer);
        finishComposer(true);
    }

    /**
     * Send path for a single item still in editing state. Autosave is switched off and the item is
     * passed to draftController.onItemSent before onSendTweet hands its message to the listener.
     * If the item quotes a tweet, that tweet is fetched, and the edit scribe event is built and
     * logged when the result arrives, which can be after the send has been dispatched.
     */
    private void openDraftItem(ComposeItem draftItem) {
        autoSaveEnabled = false;
        draftController.onItemSent(draftItem);
        ItemCollection collection = draftItem.getContent();
        List<PendingScribeEvent> scribeEvents = new ArrayList<>();
        if (draftItem.getContent().hasQuotedTweet()) {
            draftFetcher.fetchQuotedTweet(draftItem.getContent().getQuotedTweetId())
                    .subscribe(result -> addDraftToList(collection, draftItem, scribeEvents, result));
        }
        listener.onSendTweet(draftItem.getContent().toMessageItem(), session.getUserIdentifier());
        LoadingTracker tracker = loadingTracker;
        if (tracker != null) {
            tracker.stop();
        }
        scribeHelper.scribeComposerClosed();
    }

    /**
     * Routes a send: exactly one item in editing state goes through openDraftItem, and one or more
     * other items go through sendThread. An empty list sends nothing. The view model's onSend runs
     * first in every case.
     */
    private void sendTweets() {
        scribeHelper.scribeSendClicked();
        conversationControlViewModel.onSend();
        List<ComposeItem> items = itemManager.getComposeItems();
        if (isSingleEmptyTweet()) {
            openDraftItem(items.get(0));
        } else if (items.size() >= 1) {
            sendThread();
        }
    }

    /**
     * Send path for the whole item list, with autosave switched off first. Each item gets a scribe
     * entry that carries the reply tweet's scribe item (null when not replying), and the thread
     * events are appended. onSendThread is called, with message items built against replyTweet,
     * only if ComposeTextUtils.isSendable accepts the items. The loading tracker is stopped and
     * the close scribed even when nothing was sendable.
     */
    private void sendThread() {
        autoSaveEnabled = false;
        List<ComposeItem> items = itemManager.getComposeItems();
        ReplyMentionCollector mentionCollector = new ReplyMentionCollector();
        UserIdentifier owner = session.getUserIdentifier();
        MentionExtractor mentionExtractor = new MentionExtractor();
        ScreenNameSet screenNames = ScreenNameSet.of(session.getUser().screenName);
        for (ComposeItem item : items) {
            String text = item.getContent().getText();
            if (text != null) {
                screenNames.addAll(mentionExtractor.extractScreenNames(text));
            }
            mentionCollector.add(item.getContent().getMentionedUsers());
        }
        Tweet tweet = replyTweet;
        if (tweet != null) {
            screenNames.addAll(mentionCollector.build(tweet, owner));
        }
        JsonObjectWriter replyScribeItem = replyTweet != null
                ? TweetScribeItems.fromTweet(getViewProvider().getView().getContext(), replyTweet, null) : null;
        List<ScribeHelper.Item> entries = CollectionHelper.map(itemManager.getComposeItems(),
                item -> buildDraftEntry(replyScribeItem, item));
        List<PendingScribeEvent> scribeEvents = scribeHelper.buildSendScribeItems(getViewProvider().getView().getContext(), entries,
                loadedFromDrafts);
        scribeEvents.addAll(scribeHelper.buildThreadScribeItems(getViewProvider().getView().getContext(), loadedFromDrafts, entries,
                scribeContext.get()));
        if (ComposeTextUtils.isSendable(items)) {
            listener.onSendThread(itemManager.buildMessageItems(replyTweet), session.getUserIdentifier(),
                    new PendingScribeEventsHolder(scribeEvents));
        }
        LoadingTracker tracker = loadingTracker;
        if (tracker != null) {
            tracker.stop();
        }
        scribeHelper.scribeComposerClosed();
    }

    /**
     * Gates are checked in order. First the alt-text prompt: the nudge is enabled, some image or
     * GIF lacks alt text, and the prompt has not been declined. Next, for a narrowcast audience,
     * sending waits for confirmation, with a separate prompt for protected accounts. Otherwise the
     * post is sent at once. Declining the prompt re-enters here with altTextPromptSkipped set, so
     * the call falls through to the later gates.
     */
    private void onSendClicked() {
        if (isAltTextNudgeEnabled() && findAltTextTarget(itemManager.getComposeItems()) != null && !altTextPromptSkipped) {
            promptController.showAltTextPrompt();
            scribeHelper.scribeAltTextPromptShown();
        } else if (narrowcastHelper.isNarrowcast(conversationState.getNarrowcastType())) {
            if (conversationState.isConfirmed()) {
                sendTweets();
            } else if (session.getUser().isProtected) {
                narrowcastHelper.showProtectedAccountPrompt();
            } else {
                narrowcastHelper.showNarrowcastPrompt();
            }
        } else {
            sendTweets();
        }
    }

    /**
     * The linked draft ids are cleared on the io scheduler, and the task is tracked in
     * disposables.
     */
    private void clearPendingAttachments(List<ComposeItem> items) {
        disposables.add(BackgroundTask.fromCallable(() -> clearPendingUnsubscribe(items)).scheduleOn(ioScheduler).start());
    }

    /**
     * Builds the first item's content from the launch args, using the current replyId and an empty
     * list when the args have no exclusions. Attachments are appended one by one, each checked by
     * canAddMedia against what has already been appended, so the collection silently drops any it
     * refuses.
     */
    private ItemCollection buildItemFromArgs(ComposerActivityArgs args) {
        ItemCollection collection = new ItemCollection();
        List<Long> excludedUserIds = Preconditions2.orEmpty(args.getExcludedUserIds());
        collection.setReplyId(replyId);
        collection.setText(args.getInitialText(hostActivity));
        collection.setSendOptions(args.getSendOptions());
        collection.setLocation(args.getLocation());
        collection.setPoll(args.getPoll());
        collection.setCardUrl(args.getCardUrl());
        collection.setExcludedUserIds(excludedUserIds);
        collection.setReplyToUser(args.getReplyToUser());
        collection.setTrackingId(args.getTrackingId());
        collection.setHumanizationNudgeId(args.getHumanizationNudgeId());
        collection.setQuoteDraftId(args.getQuoteDraftId());
        collection.setPreemptiveNudgeId(args.getPreemptiveNudgeId());
        collection.setPreemptiveNudgeVisibility(args.getPreemptiveNudgeVisibility());
        collection.setNudgeOptIn(args.getNudgeOptIn());
        collection.setCommunityId(args.getCommunityId());
        collection.setAttribution(args.getAttribution());
        collection.setThreadPosition(args.getThreadPosition());
        collection.setEditContext(args.getEditContext());
        collection.setCollaborationInfo(args.getCollaborationInfo());
        collection.setNarrowcastInfo(args.getNarrowcastInfo());
        collection.setConversationId(args.getConversationId());
        collection.setDraftId(args.getDraftId());
        List<DraftAttachment> attachments = args.getAttachments();
        if (!CollectionHelper.isNullOrEmpty(attachments)) {
            for (DraftAttachment attachment : attachments) {
                if (collection.canAddMedia(attachment.mediaType)) {
                    collection.appendAttachment(attachment);
                }
            }
        }
        return collection;
    }

    /**
     * Drops empty items before a new one is inserted. The loop starts at index 1, so the first
     * item stays even when empty.
     */
    private void removeEmptyItems() {
        List<ComposeItem> items = itemManager.getComposeItems();
        for (int i = 1; i < items.size(); i++) {
            ComposeItem item = items.get(i);
            if (item.getContent().isEmpty()) {
                itemManager.removeItem(item, false);
                // Step back after a removal so that, as the list shrinks, the item that moved into
                // this slot is checked too.
                i--;
            }
        }
    }

    /**
     * Deletes the file behind an attachment only when the item has an edit state for that URI and
     * still holds the attachment; the deletion runs asynchronously. Callers run this before
     * removing or replacing the attachment, because it looks the attachment up in the item's
     * current content.
     */
    private static void revokeUnusedMedia(ComposeItem composeItem, Uri uri) {
        DraftAttachment attachment = composeItem.getContent().getAttachment(uri);
        if (composeItem.getContent().getEditState(uri) != null && attachment != null) {
            Media media = attachment.getMedia(2);
            if (media != null) {
                BackgroundTask.deleteFileAsync(media.getFile());
            }
        }
    }

    private void revokeAllMedia() {
        for (ComposeItem item : itemManager.getComposeItems()) {
            for (DraftAttachment attachment : item.getContent().getAttachments()) {
                revokeUnusedMedia(item, attachment.uri);
            }
        }
    }

    /**
     * Reports a humanization nudge action, skipping a null id and the "undo_nudge" id. It reports
     * at most once, and only if some item's message still carries that nudge id.
     */
    private void scribeDraftAction(String nudgeId, NudgeActions.Action action) {
        if (nudgeId != null && !nudgeId.equals("undo_nudge")) {
            boolean found = false;
            for (ComposeItem item : itemManager.getComposeItems()) {
                if (Objects.equals(item.getContent().toMessageItem().humanizationNudgeId, nudgeId)) {
                    found = true;
                }
            }
            if (found) {
                new NudgeActionReporter().report(UserIdentifier.getCurrent(), nudgeId, action, null);
            }
        }
    }

    /**
     * Requests a nudge for the tweet only when no item already carries a humanization nudge id, so
     * an id loaded with the content is kept.
     */
    private void updateHumanizationNudge(Tweet tweet) {
        boolean hasNudge = false;
        for (ComposeItem item : itemManager.getComposeItems()) {
            if (StringChecks.isNotEmpty(item.getContent().getHumanizationNudgeId())) {
                hasNudge = true;
            }
        }
        if (!hasNudge) {
            humanizationNudgeController.requestNudge(session.getUserIdentifier(), tweet);
        }
    }

    /**
     * Writes the self-reply flag to the first item and notifies only when the value changes, so an
     * unchanged flag causes no rebind. Does nothing when there are no items.
     */
    private void setFragmentFocus(boolean replyToSelf) {
        if (itemManager.getItemCount() > 0) {
            ComposeItem first = itemManager.getItem(0);
            if (first.getViewState().isReplyToSelf() != replyToSelf) {
                first.getViewState().setReplyToSelf(replyToSelf);
                itemManager.notifyItemChanged(first);
            }
        }
    }

    /**
     * Needs the reply tweet. The eligibility result is delivered on the main scheduler to
     * onPreemptiveNudgeChanged.
     */
    private void fetchPreemptiveNudge() {
        if (replyTweet == null) {
            return;
        }
        disposables.add(nudgeEligibilityStream.fetchNudge(NudgeScribeReporter.Source.COMPOSITION, session.getUserIdentifier(), replyTweet)
                .scheduleOn(mainScheduler).onResult(nudge -> onPreemptiveNudgeChanged(nudge)));
    }

    /**
     * Scans items in order and returns the first image or animated GIF attachment whose alt text
     * is null or empty, paired with its item; returns null when none lacks alt text. onSendClicked
     * and the prompt's yes button both use it, so they target the same attachment.
     */
    private static SafePair<ComposeItem, DraftAttachment> findAltTextTarget(List<ComposeItem> itemList) {
        for (ComposeItem item : itemList) {
            for (DraftAttachment attachment : item.getContent().getAttachments()) {
                Media media = attachment.getMedia(3);
                if (media instanceof EditableImage && !StringChecks.isNotEmpty(((EditableImage) media).getAltText())) {
                    return SafePair.of(item, attachment);
                }
                if (media instanceof EditableAnimatedGif && !StringChecks.isNotEmpty(((EditableAnimatedGif) media).getAltText())) {
                    return SafePair.of(item, attachment);
                }
            }
        }
        return null;
    }

    private void observeMuteEvents(TweetActionEventSource tweetActionEvents) {
        disposables.addAll(tweetActionEvents.observeActions().subscribe(event -> onMuteOrBlockResult(event)));
    }

    private String getPlaceholderText() {
        return composeArgs.getInitialText(hostActivity);
    }

    /**
     * True for a plain new post: not a reply, not an own reply draft, and no narrowcast,
     * restricted or community audience. It selects the first branch of updateComposerFooter and is
     * passed to composerHelper on resume.
     */
    private boolean isDefaultComposition(NarrowcastType type) {
        return !isReply() && !isReplyDraftOwned() && !narrowcastHelper.isNarrowcast(type)
                && !narrowcastHelper.isRestricted(type) && !narrowcastHelper.isCommunity(type);
    }

    private void updateFocusedItem() {
        ComposeItem item = itemManager.getFocusedItem();
        composerHelper.updateFocus(item, hostActivity.getComposerRoot());
    }

    /**
     * The page is always "composer". Component, element, section and item type come from the reply
     * tweet's scribe details, and only when replyTweet is set.
     */
    private TrackingContext buildScribeContext() {
        TrackingContext.Builder builder = new TrackingContext.Builder();
        if (replyTweet != null) {
            TweetScribeDetails details = TweetScribeItems.fromTweet(getViewProvider().getView().getContext(), replyTweet, null);
            builder.setComponent(details.component).setElement(details.element).setSection(details.section)
                    .setItemType(details.itemType);
        }
        builder.setPage("composer");
        return builder.build();
    }

    /**
     * From the tag flow, and only when the education should show, the education view appears and
     * the editor opens from its click (onMediaTagClicked). The alt-text prompt's yes button passes
     * false and opens the editor directly. The open is scribed either way.
     */
    private void openAltTextOrTag(ComposeItem composeItem, DraftAttachment attachment, boolean fromTagFlow) {
        if (fromTagFlow && altTextEducation.shouldShow()) {
            altTextEducation.show(hostActivity, view -> onMediaTagClicked(composeItem, attachment, view));
            scribeHelper.scribeAltTextEducationShown();
        } else {
            mediaController.openAltTextEditor(composeItem.getId(), attachment);
        }
        scribeHelper.scribeAltTextOpened(loadedFromDrafts);
    }

    /**
     * Moves the composition to another account; nothing happens if the new session equals the
     * current one. Drafts already stored (the first item has a draft owner) are deleted under the
     * old owner and their ids reset. Every owner-aware helper is then repointed, and the
     * humanization nudge is cleared for the old user and requested again for the new one. Finally
     * stored drafts are saved again under the new owner; otherwise they are only synced.
     */
    private void switchUser(UserIdentifier identifier) {
        Session newSession = Sessions.get(identifier);
        if (!session.equals(newSession)) {
            List<ComposeItem> items = itemManager.getComposeItems();
            boolean itemsAreStored = !items.isEmpty() && items.get(0).getContent().getDraftOwnerId() != 0L;
            if (itemsAreStored) {
                draftController.deleteDrafts(itemManager.getComposeItems());
                itemManager.resetDraftIds();
            }
            UserIdentifier lastUser = session.getUserIdentifier();
            session = newSession;
            itemManager.setSession(newSession);
            draftController.setOwner(identifier);
            drawerController.setSession(newSession);
            scribeHelper.setOwner(identifier);
            featureChecker.setOwner(identifier);
            mediaController.setSession(newSession);
            sharingHelper.setOwner(identifier);
            draftFetcher.setOwner(identifier);
            tweetUploader.setOwner(identifier);
            composerHelper.setSession(newSession);
            monetizationTracker.setOwner(identifier);
            humanizationNudgeController.clear(lastUser);
            accountStateTracker.setSession(newSession);
            narrowcastHelper.setOwner(identifier);
            if (replyTweet != null) {
                humanizationNudgeController.requestNudge(newSession.getUserIdentifier(), replyTweet);
            }
            // Runs after every helper knows the new owner, so the reply fetch and the nudge entry
            // use that owner.
            setReplyTarget(replyId);
            if (itemsAreStored) {
                draftController.saveDrafts(itemManager.getComposeItems(), true, false);
            } else {
                draftController.syncDrafts(itemManager.getComposeItems());
            }
            conversationControlViewModel.setOwner(session.getUserIdentifier());
            conversationState.setOwner(session.getUserIdentifier());
            accountStateTracker.refresh();
            onCollaboratorsChanged(null);
        }
    }

    private void removeMediaTag(ComposeItem item, DraftAttachment draftAttachment) {
        mediaController.removeMediaTags(item.getId(), draftAttachment);
    }

    /**
     * Handles a fetched nudge, which is stored even when its visibility is NONE. HIDE replaces the
     * reply's nudge entry and stamps the items, except for self replies, which get no further
     * handling. MUTE mutes the conversation for the session user. Nothing happens without a reply
     * tweet.
     */
    private void onPreemptiveNudgeChanged(PreemptiveNudge nudge) {
        if (replyTweet == null) {
            return;
        }
        ReplyVisibility visibility = nudge.visibility;
        boolean show = visibility != ReplyVisibility.NONE;
        this.preemptiveNudge = nudge;
        if (show) {
            if (visibility == ReplyVisibility.HIDE && !composeArgs.isSelfReply()) {
                replacePreemptiveNudge(nudge, currentUser);
                applyPreemptiveNudge(nudge);
            } else if (nudge.visibility == ReplyVisibility.MUTE) {
                conversationMuter.mute(session.getUserIdentifier(), nudge.nudgeId, replyTweet);
            }
        }
    }

    /**
     * Starts OCR only when the per-user OCR switch is on and the image has no alt text yet. The
     * result goes to updateCardUrl, and the subscription is released through disposeRegistry.
     */
    private void updateCardUrlCheck(ComposeItem item, EditablePendingFleet editablePendingFleet, EditableImage image) {
        if (isOcrAltTextEnabled() && !ImageAltTexts.hasAltText(image)) {
            DisposableHandle disposable = imageRenderer.recognize(image)
                    .onResult(result -> updateCardUrl(image, item, editablePendingFleet, result));
            disposeRegistry.register(disposable::dispose);
        }
    }

    /**
     * Events for other tweets are ignored.
     */
    private void onMuteOrBlockResult(TweetActions.Event event) {
        if (event.getTweetId() == replyId) {
            if (Arrays.asList(MUTE_ACTIONS).contains(event.getType())) {
                refreshReplyTweet(true);
            } else if (Arrays.asList(BLOCK_ACTIONS).contains(event.getType())) {
                finishComposer(true);
            }
        }
    }

    /**
     * Looks up the child views, sets this class as toolbar and footer listener, and builds the
     * list adapter from the item binder plus tweetUploader as a second binder. The drawer starts
     * hidden. composerHelper is created last because it takes footerBar and mediaRailController,
     * which must already exist.
     */
    private void bindViews(View view) {
        toolbar = (ComposerToolbar) view.findViewById(R.id.composer_toolbar);
        itemsRecyclerView = (LayoutAwareRecyclerView) view.findViewById(R.id.composer_items);
        footerBar = (ComposerFooterActionBar) view.findViewById(R.id.composer_footer);
        MediaRailView mediaRailView = (MediaRailView) view.findViewById(R.id.media_rail);
        railContainer = (ViewGroup) view.findViewById(R.id.composer_rail_container);
        overlayView = view.findViewById(R.id.composer_overlay);
        toolbar.setListener(this);
        itemsRecyclerView.setHasFixedSize(true);
        itemsRecyclerView.setLayoutManager(layoutManager);
        ComposeItemBinder itemBinder = new ComposeItemBinder(itemViewGraphBuilder, draftFetcher, itemManager, mediaRepository, isReply(),
                this, this);
        ItemViewBinders binders = (ItemViewBinders) itemBindersBuilder.add(itemBinder).add(tweetUploader).build();
        itemsRecyclerView.setAdapter(new ItemAdapter<>(itemManager, binders, disposeRegistry));
        itemsRecyclerView.setItemAnimator(new ComposeItemAnimator());
        footerBar.setComposerFooterListener(this);
        footerBar.setScribeHelper(scribeHelper);
        (mediaRailController = new MediaRailController(mediaRailView, hostActivity.getMediaRailHost(), 1)).setListener(this);
        drawerController.hideDrawer(false);
        featureChecker.initialize();
        composerHelper = new ComposerHelper(hostActivity, session, hostActivity.getComposerRoot(), footerBar, mediaRailController,
                disposeRegistry, conversationControlViewModel);
    }

    /**
     * Copies the conversation-control key onto the first item only; later items do not carry it.
     */
    private void updateOverlayForItems() {
        if (!itemManager.getComposeItems().isEmpty()) {
            itemManager.getComposeItems().get(0).getContent().setConversationControl(conversationControl);
        }
    }

    /**
     * Sends every image attachment of the item through the OCR check, passing the edit state
     * looked up by its URI, cast to EditablePendingFleet.
     */
    private void updateItemsDraftAttachments(ComposeItem item) {
        ItemCollection collection = item.getContent();
        for (DraftAttachment attachment : collection.getAttachments()) {
            Media media = attachment.getMedia(2);
            if (media instanceof EditableImage) {
                EditableImage image = (EditableImage) media;
                updateCardUrlCheck(item, (EditablePendingFleet) collection.getEditStates().get(media.getUri()), image);
            }
        }
    }

    /**
     * Picks one of four footer setups from the narrowcast type. Default composition: narrowcast
     * hidden, and controls shown unless the list is a single editing item. Restricted, or an own
     * reply draft on an exclusive tweet: controls hidden and the call to action forced to
     * Restricted. Any other non-community type: controls disabled and the call to action shown for
     * that type. Community: controls hidden and the call to action shown for the community type.
     */
    private void updateComposerFooter() {
        NarrowcastType type = conversationState.getNarrowcastType();
        if (isDefaultComposition(type)) {
            narrowcastViewModel.hide();
            boolean showControls = !isSingleEmptyTweet();
            conversationControlViewModel.showControls(showControls);
        } else if (shouldShowNarrowcast(type)) {
            conversationControlViewModel.hide();
            narrowcastViewModel.show(NarrowcastType.Restricted.INSTANCE, isReply(), replyTweet);
        } else if (!narrowcastHelper.isCommunity(type)) {
            conversationControlViewModel.disable();
            narrowcastViewModel.show(type, isReply(), replyTweet);
        } else {
            conversationControlViewModel.hide();
            narrowcastViewModel.show(type, isReply(), replyTweet);
        }
    }

    /**
     * Wraps content in a new item and adds it; with attachments the box type starts as NONE. A
     * quoted tweet is cached, loadedFromDrafts follows whether the content has a draft id, and
     * pending attachments are tracked against the new item's id. An explicit thread position wins;
     * otherwise a reply to one's own tweet marks the item as a self reply. A preemptive nudge is
     * fetched only when the content has no nudge id.
     */
    private ComposeItem createItemFromDraft(ItemCollection collection) {
        TweetBoxState viewState = new TweetBoxState();
        if (!collection.getAttachments().isEmpty()) {
            viewState.setType(TweetBoxState.Type.NONE);
        }
        ComposeItem item = new ComposeItem(collection, viewState);
        QuotedTweetContext quotedTweet = collection.getQuotedTweetContext();
        if (quotedTweet != null) {
            draftFetcher.cacheQuotedTweet(quotedTweet.tweet);
        }
        loadedFromDrafts = collection.getDraftId() != 0L;
        if (!CollectionHelper.isNullOrEmpty(collection.getAttachments())) {
            for (DraftAttachment attachment : collection.getAttachments()) {
                if (attachment.state.isPending()) {
                    mediaController.trackPendingAttachment(attachment, item.getId());
                }
            }
        }
        ThreadPosition threadPosition = collection.getThreadPosition();
        if (threadPosition != null) {
            item.getContent().setThreadPosition(threadPosition);
        } else {
            Tweet tweet = replyTweet;
            if (tweet != null && tweet.getUserId() == session.getUserIdentifier().getId()) {
                item.getContent().setThreadPosition(ThreadPosition.SelfReply.INSTANCE);
            }
        }
        itemManager.addItem(item, true);
        if (StringChecks.isEmpty(collection.getPreemptiveNudgeId())) {
            fetchPreemptiveNudge();
        }
        return item;
    }

    /**
     * Recomputes the reply recipients from the tweet, the session user and the exclusions (null
     * when none are applied) and publishes them as a reply banner. The tweet is dereferenced, so
     * callers must pass a loaded tweet.
     */
    private void updateEducationBanner(Tweet tweet, Session session, List<Long> excludedUserIds) {
        List<RecipientInfo> recipients = ReplyRecipients.compute(tweet, session.getUserIdentifier(), excludedUserIds);
        educationBannerViewModel.setBannerState(new EducationBannerData.Reply(session, tweet.getUserId(), recipients, false));
    }

    /**
     * True when replying to one's own tweet that is either part of a self thread or not itself a
     * reply. Example: an own top-level tweet (in-reply-to id 0) gives true; an own reply to
     * someone else with self-thread id 0 gives false; anyone else's tweet gives false.
     */
    private boolean isReplyDraftOwned() {
        Tweet tweet = replyTweet;
        return tweet != null && tweet.getUserId() == session.getUserIdentifier().getId()
                && (replyTweet.getSelfThreadId() != 0L || replyTweet.getInReplyToId() == 0L);
    }

    /**
     * index counts every entry, not just nudges, so it is the position replaceEntry expects. Only
     * the first NudgeItem whose reply id matches is replaced, and then the loop ends.
     */
    private void replacePreemptiveNudge(PreemptiveNudge nudge, UserIdentifier identifier) {
        int index = 0;
        for (ComposeEntry entry : itemManager.getEntries()) {
            if (entry instanceof NudgeItem) {
                NudgeItem item = (NudgeItem) ObjectCasts.cast(entry);
                if (replyId == item.getReplyId()) {
                    itemManager.replaceEntry(index, new NudgeItem(replyId, nudge, identifier));
                    return;
                }
            }
            index++;
        }
    }

    /**
     * Needs the global enable switch. If the settings switch is also on, the "alt_text_prompt"
     * preference (default false) must be set as well; if the settings switch is off, the
     * preference is ignored. Example: enable on, settings on, preference unset gives false; enable
     * on, settings off gives true.
     */
    private boolean isAltTextNudgeEnabled() {
        boolean enabledViaSettings = FeatureSwitches.getGlobal().isEnabled("android_alt_text_nudges_settings");
        boolean preferenceEnabled = enabledViaSettings && PreferenceManager.getDefaultSharedPreferences(getViewProvider().getView().getContext())
                .getBoolean("alt_text_prompt", false);
        return FeatureSwitches.getGlobal().isEnabled("android_alt_text_nudges_enabled") && (!enabledViaSettings || preferenceEnabled);
    }

    /**
     * Only the first attachment drives the alt-text suggestion; with no attachments the suggestion
     * and location state are reset.
     */
    private void refreshMediaSettings(ComposeItem item) {
        List<DraftAttachment> attachments = item.getContent().getAttachments();
        if (!attachments.isEmpty()) {
            updateAltTextForMedia(item, attachments.get(0).getMedia(2));
        } else {
            updateAltTextForMedia(item, null);
        }
    }

    private boolean isAutoDraftingEnabled() {
        return FeatureSwitches.forUser(session.getUserIdentifier()).isEnabled("android_auto_drafting_enabled");
    }

    /**
     * Returns early when alt-text suggestions are off. With no media, the location state is reset
     * but its geo tag is carried over, and the suggestion is cleared. With an image, a suggestion
     * is built from its file. Other media types leave the current suggestion unchanged.
     */
    private void updateAltTextForMedia(ComposeItem item, Media media) {
        LocationState locationState = item.getViewState().getLocationState();
        if (!featureChecker.isAltTextSuggestionEnabled()) {
            return;
        }
        if (media == null) {
            GeoTag geoTag = locationState.getGeoTag();
            locationState.reset();
            locationState.setGeoTag(geoTag);
            drawerController.setAltTextSuggestion(null);
        } else if (media.getMediaType() == FileType.IMAGE) {
            AltTextSuggestion suggestion = ImageFiles.createSuggestion(media.mediaFile.file);
            drawerController.setAltTextSuggestion(suggestion);
        }
    }

    private boolean isOcrAltTextEnabled() {
        return FeatureSwitches.forUser(session.getUserIdentifier()).isEnabled("accessibility_ocr_alt_text_enabled");
    }

    /**
     * Only the first item stores the reply id; it is rewritten and rebound only when it differs.
     */
    private void setReplyIdAndUpdate(long id) {
        replyId = id;
        if (itemManager.getItemCount() > 0) {
            ComposeItem first = itemManager.getItem(0);
            if (first.getContent().getReplyId() != id) {
                first.getContent().setReplyId(id);
                itemManager.notifyItemChanged(first);
            }
        }
    }

    private boolean hasMediaOnly() {
        return composeArgs.isMediaOnly();
    }

    /**
     * Rebuilds reply state for an id. For a reply, the header entries are replaced by a reply
     * context and a nudge entry carrying the current preemptive nudge, and the tweet is fetched
     * without forcing. Otherwise the headers are cleared, an empty nudge entry for id 0 is added,
     * replyTweet is dropped, and the rail and the first item's self-reply flag are reset. The
     * footer and conversation control are updated in both cases.
     */
    private void setReplyTarget(long tweetId) {
        setReplyIdAndUpdate(tweetId);
        if (isReply()) {
            itemManager.removeHeaderEntries();
            itemManager.addHeaderEntry(new ReplyContextItem(replyId));
            itemManager.addNudgeEntry(tweetId, preemptiveNudge, currentUser);
            refreshReplyTweet(false);
        } else {
            itemManager.removeHeaderEntries();
            itemManager.addNudgeEntry(0L, PreemptiveNudge.EMPTY, currentUser);
            replyTweet = null;
            mediaRailController.refresh();
            setFragmentFocus(false);
        }
        footerBar.setReplyMode(isReply(), isReplyDraftOwned());
        conversationControlViewModel.setReplyState(isReply(), session.getUserIdentifier());
    }

    private boolean isReply() {
        return replyId != 0L;
    }

    /**
     * Only an active nudge passes the opt-in on, and only to the first item; an unset subject
     * value counts as false.
     */
    private void updateSensitiveFlag() {
        PreemptiveNudge nudge = this.preemptiveNudge;
        if (nudge != null && nudge.isActive()) {
            List<ComposeItem> items = itemManager.getComposeItems();
            if (items.isEmpty()) {
                return;
            }
            items.get(0).getContent().setNudgeOptIn(Preconditions2.orDefault((Boolean) nudgeOptIn.getValue(), Boolean.FALSE).booleanValue());
        }
    }

    private boolean hasPreemptiveNudge() {
        return itemManager.hasEntry(NudgeItem.class);
    }

    /**
     * True only for exactly one item that is in editing state. sendTweets sends this case through
     * openDraftItem, and updateComposerFooter hides the conversation controls for it.
     */
    private boolean isSingleEmptyTweet() {
        return itemManager.getItemCount() == 1 && itemManager.getItem(0).getContent().isEditing();
    }

    /**
     * Restricted types always qualify; otherwise only an own reply draft whose reply tweet is
     * exclusive does.
     */
    private boolean shouldShowNarrowcast(NarrowcastType type) {
        if (!narrowcastHelper.isRestricted(type)) {
            if (isReplyDraftOwned()) {
                Tweet tweet = replyTweet;
                if (tweet != null && tweet.isExclusive()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private void onDraftResult(DraftFetcher.Result result) throws Exception {
        if (result.isFound()) {
            onDraftLoaded(result.getTweet());
        }
    }

    private void onMediaUploadsComplete(Boolean next) throws Exception {
        refreshMedia();
    }

    /**
     * Stores the selected option's key, then mirrors it onto the first item.
     */
    private void onConversationControlChanged(ComposerConversationControlViewState viewState) throws Exception {
        conversationControl = viewState.getSelection().key;
        updateOverlayForItems();
    }

    /**
     * Image editor results are handed to mediaAttachmentController with their result code and
     * data.
     */
    private void onEducationAction(ActivityResultEvent result) {
        mediaAttachmentController.onEditorResult(result.getResultCode(), result.getData());
    }

    private void onSensitiveChanged(Boolean value) throws Exception {
        updateSensitiveFlag();
    }

    /**
     * Writes the nudge id from the humanization state onto every item, then refreshes the rail's
     * nudge.
     */
    private void onTextChanged(String nudgeId) throws Exception {
        for (ComposeItem item : itemManager.getComposeItems()) {
            item.getContent().setHumanizationNudgeId(nudgeId);
        }
        mediaRailController.updateNudge();
    }

    /**
     * A result without a checkbox configuration changes nothing.
     */
    private void onUsersResult(UsersActivityContentViewResult result) {
        if (result != null && result.getCheckboxConfig() != null) {
            applyUserCheckboxes(result.getCheckboxConfig().selectedUserIds);
        }
    }

    private void onPermissionResult(PermissionContentViewResult result) {
        drawerController.openGallery();
    }

    private static ReportFlowWebViewResult parseReportResult(Intent intent) {
        return ArgsDecoder.decode(intent.getExtras(), ReportFlowWebViewResult.class);
    }

    private static boolean isReportActionAccepted(ReportFlowWebViewResultForAction action) throws Exception {
        return action.getResult() == 3;
    }

    private void onReportActionResult(ReportFlowWebViewResultForAction action) {
        finishComposer(true);
    }

    private static void notifyItemChanged(ItemManager itemManager, ComposeItem composeItem) {
        itemManager.notifyItemChanged(composeItem);
    }

    /**
     * Called when openDraftItem's quoted-tweet fetch completes. ownQuotedTweet is true only when
     * the tweet was found and written by the session user. One edit event is built, and every
     * resulting client event is logged right away instead of being passed to the listener.
     */
    private void addDraftToList(ItemCollection collection, ComposeItem composeItem, List<PendingScribeEvent> scribeEvents,
                                DraftFetcher.Result result) throws Exception {
        boolean ownQuotedTweet = result.isFound() && result.getTweet().getAuthorId() == session.getUserIdentifier().getId();
        scribeEvents.add(scribeHelper.buildEditScribeItem(loadedFromDrafts, replyTweet, ownQuotedTweet, true,
                collection.hasQuotedTweet(), collection.getLocation(), hostActivity, composeItem.getViewState().getCard(),
                sharingHelper.getCardScribeInfo(composeItem.getId()), collection.getAttachments()));
        for (ClientEventLog eventLog : new PendingScribeEventsHolder(scribeEvents).getEvents(null)) {
            Analytics.log(eventLog);
        }
    }

    /**
     * Bundles an item's message, its card and card scribe info from sharingHelper, and the shared
     * reply scribe item for the send scribe.
     */
    private ScribeHelper.Item buildDraftEntry(JsonObjectWriter replyScribeItem, ComposeItem composeItem) {
        return new ScribeHelper.Item(composeItem.getContent().toMessageItem(), sharingHelper.getCard(composeItem.getId()),
                sharingHelper.getCardScribeInfo(composeItem.getId()), replyScribeItem);
    }

    /**
     * Runs on the io scheduler. For each item, a draft id linked to its draft id (looked up for
     * the current user) is cleared. The change notification fires once, and only if at least one
     * link was cleared. Returns TRUE as the task result.
     */
    private Boolean clearPendingUnsubscribe(List<ComposeItem> items) throws Exception {
        boolean changed = false;
        for (ComposeItem item : items) {
            Long id = draftIdStore.findLinkedId(UserIdentifier.getCurrent().getId(), item.getContent().getDraftId());
            if (id != null) {
                draftIdStore.update(id, null);
                changed = true;
            }
        }
        if (changed) {
            ChangeNotifier.notifyChanged(getViewProvider().getView().getContext());
        }
        return Boolean.TRUE;
    }

    /**
     * Builds a geo tag from the place, using the coordinates of the DEFAULT location source.
     * Without such a source the item is left unchanged, though the selection is still scribed.
     */
    @Override
    public void onPlaceSelected(ComposeItem item, Place place) {
        LocationState locationState = item.getViewState().getLocationState();
        LocationSource source = locationState.getSource(LocationState.Mode.DEFAULT);
        if (source != null) {
            GeoTag geoTag = new GeoTag(place, place.name, source.getCoordinates(), true, false, false);
            locationState.setGeoTag(geoTag);
            item.getContent().setLocation(geoTag.getLocation());
            itemManager.notifyItemChanged(item);
        }
        scribeHelper.scribeLocationSelected(place, locationState);
    }

    /**
     * Acts only when the drawer is not expanded and the focused item is in TWEETBOX mode. Results
     * show the suggestions, scribing the show only when they were hidden before; an empty result
     * hides them if they are shown.
     */
    @Override
    public void onSuggestionsLoaded(ResultList<Suggestion> results, SuggestionQuery query) {
        ComposeItem item = itemManager.getFocusedItem();
        if (!drawerController.isExpanded() && item != null && item.getViewState().getType() == TweetBoxState.Type.TWEETBOX) {
            if (results.getSize() > 0) {
                if (!drawerController.isSuggestionsShown()) {
                    scribeHelper.scribeSuggestions(query, "show");
                }
                drawerController.showSuggestions();
            } else if (drawerController.isSuggestionsShown()) {
                drawerController.hideSuggestions();
            }
        }
    }

    /**
     * On resume the helper is refreshed for the first item and account state is refreshed. If a
     * drawer name was restored, that drawer is reopened once and the focused item's box type is
     * set to NONE.
     */
    @Override
    protected void onViewResumed() {
        super.onViewResumed();
        if (compositionStartTime == 0L) {
            compositionStartTime = Clock3.now();
        }
        if (itemManager.getItemCount() > 0) {
            NarrowcastType type = conversationState.getNarrowcastType();
            composerHelper.onResume(hostActivity.getComposerRoot(), itemManager.getItem(0), selectedPosition, hasPreemptiveNudge(),
                    isDefaultComposition(type));
        }
        accountStateTracker.refresh();
        String drawer = this.currentDrawer;
        if (drawer != null) {
            drawerController.openDrawer(drawer, false, true);
            this.currentDrawer = null;
            ComposeItem item = itemManager.getFocusedItem();
            if (item != null) {
                item.getViewState().setType(TweetBoxState.Type.NONE);
            }
        }
    }

    @Override
    public void onTweetButtonClicked() {
        onSendClicked();
    }

    @Override
    public void onGifButtonClicked() {
        ComposeItem current = itemManager.getFocusedItem();
        if (current != null) {
            mediaController.openGifPicker(current.getId());
        }
    }

    /**
     * The tag routes the click to the save dialog or the alt-text prompt. For the prompt, -1
     * (positive) opens the editor on the first attachment that lacks alt text. -2 (negative)
     * records the skip and re-enters onSendClicked, which now passes the prompt gate. Any other
     * button is only scribed as a no.
     */
    @Override
    public void onDialogButtonClicked(DialogInterface dialog, String tag, int which) {
        if ("save_draft_dialog".equals(tag)) {
            onSaveDialogResult(which);
        }
        if ("alt_text_prompt_dialog".equals(tag)) {
            boolean yes = which == -1;
            scribeHelper.scribeAltTextPromptResult(yes);
            if (yes) {
                SafePair<ComposeItem, DraftAttachment> target = findAltTextTarget(itemManager.getComposeItems());
                if (target != null) {
                    openAltTextOrTag(target.getFirst(), target.getSecond(), false);
                }
            } else if (which == -2) {
                altTextPromptSkipped = true;
                onSendClicked();
            }
        }
    }

    @Override
    public void onLocationUnavailable() {
        footerBar.setLocationButtonVisibility(false);
    }

    /**
     * Back handling by drawer state. Not collapsed: hide the drawer. Collapsed but not at the
     * root: handleBackPress. At the root: with an open drawer only the keyboard hides. Otherwise,
     * with more than one item, or one modified item, the last item is removed; else the drawer is
     * cleared and the composer discarded. Example: two items at the root with no open drawer
     * removes the second.
     */
    public void goBack() {
        if (drawerController.isCollapsed()) {
            if (drawerController.isAtRoot()) {
                List<ComposeItem> items = itemManager.getComposeItems();
                if (drawerController.hasOpenDrawer()) {
                    ViewUtils.setKeyboardVisible(getViewProvider().getView(), false);
                } else if (!items.isEmpty() && (items.size() != 1 || tweetsModified)) {
                    itemManager.removeLastItem();
                    ViewUtils.setKeyboardVisible(getViewProvider().getView(), false);
                } else {
                    drawerController.clear();
                    finishComposer(true);
                }
            } else {
                handleBackPress();
            }
        } else {
            drawerController.hideDrawer(true);
        }
    }

    /**
     * Removes from the focused item only; the follow-up work runs only when the item actually held
     * that URI.
     */
    @Override
    public void onMediaRemoved(Uri uri) {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            DraftAttachment attachment = item.getContent().removeAttachment(uri);
            if (attachment != null) {
                mediaController.onAttachmentRemoved(item, attachment);
                refreshMediaSettings(item);
                itemManager.notifyItemChanged(item);
            }
        }
    }

    @Override
    public void onComposerLayoutChanged() {
        composerHelper.onLayoutChanged(hostActivity.getComposerRoot());
    }

    /**
     * Swaps an item's attachments for a new list. Edited URIs are collected, those the new media
     * still uses are kept, and the rest have their files deleted before the swap, because
     * revokeUnusedMedia looks attachments up in the current content. Example: edited a and b, new
     * list a and c: b's file is deleted and the item ends up with a and c.
     */
    @Override
    public void onMediaReplaced(long id, List<Media<? extends MediaFile>> list) {
        ComposeItem found = itemManager.findItem(id);
        if (found != null) {
            List<DraftAttachment> attachmentList = found.getContent().getAttachments();
            Set<Uri> urisToFree = new HashSet<>();
            List<DraftAttachment> replacementList = new LinkedList<>();
            for (DraftAttachment attachment : attachmentList) {
                if (found.getContent().getEditState(attachment.uri) != null) {
                    urisToFree.add(attachment.uri);
                }
            }
            // uris still used by the new media stay
            for (Media<? extends MediaFile> media : list) {
                urisToFree.remove(media.getUri());
                replacementList.add(new DraftAttachment(media));
            }
            for (Uri uri : urisToFree) {
                revokeUnusedMedia(found, uri);
            }
            found.getContent().replaceAttachments(replacementList);
            itemManager.notifyItemChanged(found);
        }
    }

    /**
     * Builds the item inserted after composeItem. If the focused item's geo tag has a place, that
     * tag loses its coordinates and the new item gets a copy marked not shared. Overflow text
     * split from composeItem by ComposeTextUtils moves into the new item, with the cursor at its
     * end. The draft owner, a continuation position, the current preemptive nudge and a narrowcast
     * audience are carried over. A focused item must exist, because its location state is read.
     */
    public ComposeItem createNextItem(ComposeItem composeItem) {
        ComposeItem item = new ComposeItem();
        LocationState current = itemManager.getFocusedItem().getViewState().getLocationState();
        if (current.getGeoTag().hasPlace()) {
            current.setGeoTag(current.getGeoTag().withoutCoordinates());
            LocationState copy = new LocationState(current);
            copy.setGeoTag(copy.getGeoTag().withShared(false));
            item.getViewState().setLocationState(copy);
            item.getContent().setLocation(copy.getGeoTag().getLocation());
        }
        String overflow = ComposeTextUtils.splitOverflowText(composeItem);
        if (overflow != null) {
            itemManager.notifyItemChanged(composeItem);
            item.getContent().setText(overflow);
            item.getViewState().setSelection(overflow.length(), overflow.length());
        }
        item.getContent().setDraftOwnerId(composeItem.getContent().getDraftOwnerId());
        item.getContent().setThreadPosition(ThreadPosition.Continuation.INSTANCE);
        if (preemptiveNudge != null) {
            ItemCollection collection = item.getContent();
            collection.setPreemptiveNudgeId(preemptiveNudge.nudgeId);
            collection.setPreemptiveNudgeVisibility(preemptiveNudge.visibility);
        }
        if (narrowcastHelper.isEnabled()) {
            NarrowcastType type = conversationState.getNarrowcastType();
            if (type != null && narrowcastHelper.isNarrowcast(type)) {
                conversationState.applyToItem(item, type);
            }
        }
        return item;
    }

    @Override
    public void onCancelClicked() {
        handleBackPress();
    }

    /**
     * Replaces the composition with stored drafts. Current drafts are deleted first and the items
     * loaded from index 0. With multi-GIF off, any item whose first attachment is a GIF keeps only
     * that one: [gif, image] becomes [gif]. The first message sets the reply target, conversation
     * control (falling back to the current key) and collaborators, and a null narrowcast type is
     * restored as Public. The method ends with the default drawer and a scroll reset.
     */
    @Override
    public void onDraftsLoaded(List<MessageItem> messageItems) {
        draftController.deleteDrafts(itemManager.getComposeItems());
        itemManager.loadDraftItems(messageItems, 0);
        if (!AnimatedGifSupport.isMultiGifEnabled()) {
            for (ComposeItem item : itemManager.getComposeItems()) {
                ItemCollection collection = item.getContent();
                List<DraftAttachment> attachments = collection.getAttachments();
                if (attachments.size() > 1 && attachments.get(0).mediaType == FileType.ANIMATED_GIF) {
                    collection.setAttachments(ListHelpers.of(attachments.get(0)));
                }
            }
        }
        if (!messageItems.isEmpty()) {
            MessageItem messageItem = messageItems.get(0);
            setReplyTarget(messageItem.replyId);
            String control = Preconditions2.orDefault(messageItem.conversationControl, conversationControl);
            conversationControlViewModel.setConversationControl(control);
            collabCoordinator.setCollaborators(messageItem.collaborators);
        }
        if (narrowcastHelper.isEnabled() && itemManager.getItemCount() > 0 && !messageItems.isEmpty()) {
            conversationState.setRestored(true);
            NarrowcastType itemType = messageItems.get(0).narrowcastType;
            NarrowcastType restored = itemType == null ? NarrowcastType.Public.INSTANCE : itemType;
            conversationState.setNarrowcastType(restored);
        }
        drawerController.showDefaultDrawer(true);
        layoutManager.resetScrollState();
        loadedFromDrafts = true;
    }

    /**
     * Image editing opens only for the focused item; clicks on other items are ignored.
     */
    @Override
    public void onImageEditClicked(ComposeItem item, EditableImage image) {
        if (item == itemManager.getFocusedItem()) {
            mediaAttachmentController.openImageEditor(hostActivity, image, 3);
            scribeHelper.scribeImageEditOpened();
        }
    }

    @Override
    public void onFinishRequested() {
        finishComposer(true);
    }

    /**
     * Always consumes the back press; goBack decides what happens.
     */
    @Override
    public boolean onBackPressed() {
        goBack();
        return true;
    }

    /**
     * The drawer is reset only when this add gave the single item its first and only attachment.
     */
    @Override
    public void onAttachmentSelected(DraftAttachment draftAttachment) {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null && tryAddCardToItem(item, new MediaAttachment(draftAttachment), null)
                && item.getContent().getAttachments().size() == 1 && itemManager.getItemCount() == 1) {
            drawerController.resetDrawer(true);
        }
    }

    @Override
    public void onCameraClicked(ComposeItem item) {
        if (featureChecker.canOpenGallery()) {
            drawerController.showGallery();
        }
    }

    /**
     * Common close path. Autosave is switched off, and the items are captured before drafts are
     * deleted. With discard, edited media files and drafts are removed, and the duration is
     * scribed if no content was ever entered. The listener is told with sent false and the sharing
     * helper released. Quote-draft cache entries are removed, nudge outcomes reported, and linked
     * scheduled-draft ids cleared.
     */
    void finishComposer(boolean discard) {
        autoSaveEnabled = false;
        List<ComposeItem> items = itemManager.getComposeItems();
        if (discard) {
            revokeAllMedia();
            draftController.deleteDrafts(itemManager.getComposeItems());
            if (!tweetsModified) {
                scribeHelper.scribeCompositionDuration(isReply(), Clock3.now() - compositionStartTime);
            }
        }
        drawerController.resetDrawer(true);
        listener.onFinish(discard, false);
        sharingHelper.release();
        LoadingTracker tracker = loadingTracker;
        if (tracker != null) {
            tracker.stop();
        }
        // The args' quote draft id takes priority. Only without it does the first item's own id
        // clear the cache, and only in that branch is the humanization nudge outcome reported, if
        // the item's id matches the live nudge: cancel on discard, save otherwise.
        String quoteDraftId = composeArgs.getQuoteDraftId();
        if (StringChecks.isNotEmpty(quoteDraftId) && !items.isEmpty()) {
            long quotedTweetId = items.get(0).getContent().getQuotedTweetId();
            if (quotedTweetId > 0L) {
                QuoteDraftCache.remove(quoteDraftId, quotedTweetId);
            }
        } else if (!items.isEmpty()) {
            ComposeItem first = items.get(0);
            String itemQuoteDraftId = first.getContent().getQuoteDraftId();
            long quotedTweetId = first.getContent().getQuotedTweetId();
            if (StringChecks.isNotEmpty(itemQuoteDraftId) && quotedTweetId > 0L) {
                QuoteDraftCache.remove(itemQuoteDraftId, quotedTweetId);
            }
            String nudgeId = first.getContent().getHumanizationNudgeId();
            NudgeActionReporter reporter = new NudgeActionReporter();
            if (nudgeId != null && nudgeId.equals(humanizationNudgeController.getNudgeState().getNudgeId())) {
                if (discard) {
                    reporter.report(session.getUserIdentifier(), nudgeId, NudgeActions.Action.CancelComposer, null);
                } else {
                    reporter.report(session.getUserIdentifier(), nudgeId, NudgeActions.Action.SaveTweetToDrafts, null);
                }
            }
        }
        // The exit report is sent only for an item with a nudge id and a visibility other than
        // NONE. It carries the HIDE flag and the opt-in value, taken from the subject first and
        // otherwise from the item.
        if (!items.isEmpty()) {
            ComposeItem first = items.get(0);
            String nudgeId = first.getContent().getPreemptiveNudgeId();
            ReplyVisibility visibility = first.getContent().getPreemptiveNudgeVisibility();
            if (StringChecks.isNotEmpty(nudgeId) && visibility != ReplyVisibility.NONE) {
                long tweetId = first.getContent().getReplyId();
                nudgeScribeReporter.reportComposerExit(currentUser, nudgeId, tweetId, visibility == ReplyVisibility.HIDE,
                        Preconditions2.orDefault((Boolean) nudgeOptIn.getValue(), first.getContent().getNudgeOptIn()).booleanValue());
            }
            if (ScheduledDraftChecker.Companion.hasLinkedConversation(first.getContent().toMessageItem())) {
                clearPendingAttachments(items);
            }
        }
        scribeHelper.scribeComposerClosed();
    }

    /**
     * Refreshes every focus-dependent view for the item. That covers the character count in the
     * current locale, the footer binding, the drawer and composer helper (using canAddTweet), and
     * the thread variant when reply threading is on. A box type other than TWEETBOX or NONE hides
     * the drawer. In the default drawer state the helper reacts to the content, and the footer
     * setup is chosen again last.
     */
    @Override
    public void onItemFocused(ComposeItem item) {
        ItemCollection collection = item.getContent();
        footerBar.updateCharacterCount(collection.getText(), locale);
        footerBar.bindItem(item, itemState);
        drawerController.setFocusedItem(item);
        composerHelper.onItemFocused(item, hostActivity.getComposerRoot(), canAddTweet(), isReply(), isReplyDraftOwned());
        if (ComposerFeatures.isReplyThreadingEnabled()) {
            composerHelper.onThreadItemFocused(item, hostActivity.getComposerRoot(), canAddTweet(), isReply());
        }
        if (item.getViewState().getType() != TweetBoxState.Type.TWEETBOX && item.getViewState().getType() != TweetBoxState.Type.NONE) {
            drawerController.hideDrawer(true);
        }
        if (drawerController.isDefaultState()) {
            composerHelper.onContentChanged(hostActivity.getComposerRoot(), collection);
        }
        updateComposerFooter();
    }

    /**
     * Result for the item with this id; an item that no longer exists is ignored. Any edited file
     * for the same URI is deleted before attaching. On success focus is refreshed and the add
     * scribed, and the editor may open with video allowed per the focused item and with the quoted
     * tweet if there is one. The drawer resets when this is the single item's only attachment.
     */
    @Override
    public void onImageAttached(long tempId, MediaAttachment mediaAttachment, boolean presentTagger,
                                EditablePendingFleet editablePendingFleet) {
        drawerController.hideDrawer(false);
        ComposeItem item = itemManager.findItem(tempId);
        if (item != null) {
            revokeUnusedMedia(item, mediaAttachment.getUri());
            if (tryAddCardToItem(item, mediaAttachment, editablePendingFleet)) {
                updateFocusedItem();
                scribeHelper.scribeImageAdded();
                if (presentTagger) {
                    QuotedTweetContext quotedTweet = item.getContent().getQuotedTweetContext();
                    mediaController.openImageEditor(item.getContent(), tempId, mediaAttachment.getDraftAttachment(), 1,
                            editablePendingFleet, currentItemAllowsVideo(), quotedTweet != null ? quotedTweet.getTweet() : null);
                }
                if (item.getContent().getAttachments().size() == 1 && itemManager.getItemCount() == 1) {
                    drawerController.resetDrawer(true);
                }
            }
        }
    }

    /**
     * Skips the update when the view's card URL is still in the text, or equals the stored card
     * URL, and sharingHelper's card matches both the view's card and that URL. Otherwise the full
     * text goes to sharingHelper.updateText, and a null text fails checkNotNull.
     */
    @Override
    public void updateCardPreview(ComposeItem item) {
        ItemCollection collection = item.getContent();
        TweetBoxState state = item.getViewState();
        String cardUrl = state.getCardUrl();
        if (cardUrl != null && (MentionUtils.findUrls(collection.getText()).contains(cardUrl) || cardUrl.equals(collection.getCardUrl()))) {
            CardData3 card = sharingHelper.getCard(item.getId());
            if (card != null && card.equals(state.getCard()) && card.getUrl().equals(cardUrl)) {
                return;
            }
        }
        String text = Preconditions2.checkNotNull(collection.getText());
        sharingHelper.updateText(item.getId(), text);
    }

    @Override
    public void onSendShortcut() {
        onSendClicked();
    }

    /**
     * Opens the users screen to pick the reply audience; the result arrives in onUsersResult.
     */
    @Override
    public void onReplyAudienceClicked(long[] mentionIds, List<Long> excludedIds, long ownerId, long replyTweetId, long conversationId) {
        scribeHelper.scribeAudienceClicked();
        usersLauncher.launch(UsersArgsFactory.INSTANCE.create(mentionIds, excludedIds, ownerId, replyTweetId, conversationId));
    }

    @Override
    public void onDrawerDismissRequested() {
        if (drawerController.isSuggestionsShown()) {
            drawerController.hideDrawer(true);
        }
    }

    /**
     * Counterpart of saveState, using the same keys. A defined user id switches the account before
     * anything else is restored. Items come from the saved bundle if present, else from pending
     * drafts, else from a fresh initial item. Pending media is restored, selectedPosition resets
     * to 0, and the drawer name is kept for onViewResumed.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        UserIdentifier identifier = BundleUtils.getUserIdentifier(savedInstanceState, "user_id");
        if (identifier.isDefined()) {
            accountListener.onAccountSelected(identifier);
        }
        tweetsModified = savedInstanceState.getBoolean("tweets_have_been_modified");
        replyId = savedInstanceState.getLong("reply_id", 0L);
        loadedFromDrafts = savedInstanceState.getBoolean("loaded_from_drafts");
        compositionStartTime = savedInstanceState.getLong("composition_start_time", 0L);
        conversationControl = (String) StringDefaults.orDefault(savedInstanceState.getString("conversation_control"), "all");
        Bundle footerState = savedInstanceState.getBundle("footer_state");
        if (footerState != null) {
            footerBar.restoreState(footerState);
        }
        if (savedInstanceState.containsKey("item_manager")) {
            Bundle itemsBundle = savedInstanceState.getBundle("item_manager");
            itemManager.restoreState(Preconditions2.checkNotNull(itemsBundle));
        } else if (draftController.hasPendingDrafts()) {
            itemManager.loadDraftItems(draftController.getPendingDrafts(), 0);
        } else {
            itemManager.createInitialItem(true);
        }
        mediaController.restorePendingMedia();
        selectedPosition = 0;
        currentDrawer = savedInstanceState.getString("current_drawer");
        Bundle monetizationState = savedInstanceState.getBundle("media_monetization_state");
        monetizationTracker.restoreState(monetizationState);
        preemptiveNudge = (PreemptiveNudge) savedInstanceState.getParcelable("preemptive_nudge");
    }

    @Override
    public void onRemoveTagClicked(ComposeItem item, DraftAttachment draftAttachment) {
        removeMediaTag(item, draftAttachment);
    }

    @Override
    public void onCloseDrawer() {
        drawerController.hideDrawer(true);
    }

    /**
     * Same flow as onImageAttached without the add scribe, opening the video editor instead.
     */
    @Override
    public void onVideoAttached(long itemId, MediaAttachment mediaAttachment, boolean presentTagger,
                                EditablePendingFleet editablePendingFleet) {
        drawerController.hideDrawer(false);
        ComposeItem item = itemManager.findItem(itemId);
        if (item != null) {
            revokeUnusedMedia(item, mediaAttachment.getUri());
            if (tryAddCardToItem(item, mediaAttachment, editablePendingFleet)) {
                updateFocusedItem();
                if (presentTagger) {
                    QuotedTweetContext quotedTweet = item.getContent().getQuotedTweetContext();
                    mediaController.openVideoEditor(item.getContent(), itemId, mediaAttachment.getDraftAttachment(),
                            editablePendingFleet, quotedTweet != null ? quotedTweet.getTweet() : null);
                }
                if (item.getContent().getAttachments().size() == 1 && itemManager.getItemCount() == 1) {
                    drawerController.resetDrawer(true);
                }
            }
        }
    }

    /**
     * Ignores media the focused item cannot take unless it already holds it. If
     * openAttachmentEditor opens an editor, nothing else happens. Only when it returns false is
     * the media added, and the drawer reset if it became the single item's only attachment.
     */
    @Override
    public void onRailMediaClicked(Media media, Media previous, View view) {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            ItemCollection collection = item.getContent();
            if (!collection.hasMedia(media.getUri()) && !collection.canAddMedia(media.getMediaType())) {
                return;
            }
            DraftAttachment draftAttachment = new DraftAttachment(media);
            if (!mediaController.openAttachmentEditor(collection, item.getId(), draftAttachment,
                    collection.getEditState(draftAttachment.uri), currentItemAllowsVideo())
                    && tryAddCardToItem(item, new MediaAttachment(draftAttachment), null)
                    && item.getContent().getAttachments().size() == 1 && itemManager.getItemCount() == 1) {
                drawerController.resetDrawer(true);
            }
        }
    }

    @Override
    public void onItemsScrolled() {
        if (!drawerController.isExpanded() && drawerController.isSuggestionsShown()) {
            drawerController.hideDrawer(false);
        }
    }

    /**
     * Option 0 opens the camera and 1 the gallery; other values are only scribed.
     */
    @Override
    public void onMediaOptionSelected(int option) {
        scribeHelper.scribeMediaOption(option);
        if (option != 0) {
            if (option == 1) {
                onGalleryButtonClicked();
            }
        } else {
            onCameraButtonClicked();
        }
    }

    public void scribeTiming(long milliseconds, int type) {
        scribeLogger.logTiming(milliseconds, type);
    }

    /**
     * Chooses between the drawer gallery and the media controller's gallery. The drawer is used
     * when the custom gallery is off and either the picker has no Gallery source or there is no
     * quoted tweet; it opens directly with storage permission, or after a granted request.
     * Example: custom gallery off, Gallery source on and a quoted tweet present: the media
     * controller opens its gallery, allowing video per the item. Without a focused item that path
     * does nothing.
     */
    @Override
    public void onGalleryButtonClicked() {
        ComposeItem item = itemManager.getFocusedItem();
        Tweet noTweet = null;
        QuotedTweetContext quotedTweet;
        if (item != null) {
            quotedTweet = item.getContent().getQuotedTweetContext();
        } else {
            quotedTweet = null;
        }
        if (!ComposerFeatureFlags.isCustomGalleryEnabled()
                && (!MediaPickerFeatures.getEnabledSources().contains(MediaPickerFeatures.Source.Gallery) || quotedTweet == null)) {
            if (PermissionUtils.hasStoragePermission(hostActivity)) {
                drawerController.openGallery();
                scribeHelper.scribeGalleryOpened();
            } else {
                PermissionRequest request = PermissionRequest.create(hostActivity.getResources().getString(R.string.gallery_permission_prompt),
                                hostActivity, PermissionUtils.STORAGE_PERMISSIONS)
                        .setScribe(ScribeParams.of("", "composition", "gallery", "")).setAlwaysShowRationale(true).build();
                permissionLauncher.launch(request);
            }
        } else if (item != null) {
            boolean allowVideo = item.getContent().canAddMedia(FileType.VIDEO);
            mediaController.openGallery(item.getContent(), quotedTweet != null ? quotedTweet.getTweet() : noTweet, item.getId(),
                    allowVideo, allowVideo);
        }
    }

    @Override
    public void onItemClicked(ComposeItem item) {
        // Focus changes only when both itemsRecyclerView.isComputingLayout() and isAnimating() return false.
        if (!itemsRecyclerView.isComputingLayout() && !itemsRecyclerView.isAnimating()) {
            itemManager.setFocusedItem(item);
            if (!drawerController.isAtRoot() && drawerController.isDefaultState()) {
                drawerController.showDefaultDrawer(true);
            }
            if (item.getViewState().getType() == TweetBoxState.Type.NONE) {
                scribeHelper.scribeItemSelected();
            }
        }
    }

    /**
     * A null active item hides the count, resets the footer and hides the drawer; otherwise the
     * item goes through onItemFocused.
     */
    @Override
    public void onActiveItemChanged(ComposeItem item) {
        if (item != null) {
            onItemFocused(item);
            footerBar.setCharacterCountVisibility(true);
        } else {
            footerBar.setCharacterCountVisibility(false);
            footerBar.reset();
            drawerController.hideDrawer(true);
        }
    }

    @Override
    public void onHashtagSelected(String hashtag) {}

    /**
     * State 0 makes the helper re-evaluate the focused item's content. The media rail is visible
     * only while the drawer is neither expanded nor full screen, and hiding it also hides the
     * tooltips.
     */
    @Override
    public void onDrawerStateChanged(int state) {
        if (state == 0 && itemManager.getFocusedItem() != null) {
            composerHelper.onContentChanged(hostActivity.getComposerRoot(), itemManager.getFocusedItem().getContent());
        }
        if (!drawerController.isExpanded() && !drawerController.isFullScreen()) {
            railContainer.setVisibility(View.VISIBLE);
        } else {
            railContainer.setVisibility(View.GONE);
            composerHelper.hideTooltips();
        }
    }

    /**
     * Applies a card lookup result to its item by id; without a pending update only a rebind
     * happens. If the item can show cards, a card sets the view card and the content URL, and also
     * the view URL when the stored URL is valid and equal to the card's. No card clears both. If
     * the item cannot show cards, removeCard stores the tombstone value.
     */
    @Override
    public void onCardPreviewUpdated(long id) {
        ComposeItem item = itemManager.findItem(id);
        if (item != null) {
            if (sharingHelper.hasCardUpdate(id)) {
                ItemCollection collection = item.getContent();
                if (collection.canShowCard()) {
                    CardData3 card = sharingHelper.getCard(id);
                    if (card != null) {
                        item.getViewState().setCard(card);
                        if (MentionUtils.isValidUrl(collection.getCardUrl()) && collection.getCardUrl().equals(card.getUrl())) {
                            item.getViewState().setCardUrl(card.getUrl());
                        }
                        collection.setCardUrl(card.getUrl());
                    } else {
                        item.getViewState().setCard(null);
                        collection.setCardUrl(null);
                    }
                } else {
                    removeCard(item);
                }
            }
            itemManager.notifyItemChanged(item);
        }
    }

    /**
     * Locations are compared by reference, so a new but equal object still counts as a change.
     */
    @Override
    public void onLocationChanged(GeoLocation location) {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            ItemCollection collection = item.getContent();
            if (location != collection.getLocation()) {
                collection.setLocation(location);
                itemManager.notifyItemChanged(item);
            }
        }
    }

    /**
     * Writes the keys restoreState reads. The item bundle is written only for a non-empty manager;
     * without it restoreState falls back to drafts or a new item. The drawer name is written only
     * outside the default state.
     */
    @Override
    public Bundle saveState() {
        Bundle out = new Bundle();
        BundleUtils.putUserIdentifier(out, "user_id", session.getUserIdentifier());
        out.putBoolean("tweets_have_been_modified", tweetsModified);
        if (!drawerController.isDefaultState()) {
            out.putString("current_drawer", drawerController.getCurrentDrawerName());
        }
        if (itemManager.getSize() != 0) {
            out.putBundle("item_manager", itemManager.saveState());
        }
        out.putLong("reply_id", replyId);
        out.putBoolean("loaded_from_drafts", loadedFromDrafts);
        out.putBundle("footer_state", footerBar.getSavedState());
        out.putBundle("media_monetization_state", monetizationTracker.saveState());
        out.putString("conversation_control", conversationControl);
        out.putParcelable("preemptive_nudge", preemptiveNudge);
        out.putLong("composition_start_time", compositionStartTime);
        return out;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog, String tag) {
        if ("alt_text_prompt_dialog".equals(tag)) {
            scribeHelper.scribeAltTextPromptCancelled();
        }
    }

    @Override
    public void onMediaEdited(ComposeItem item, Media media) {
        updateAltTextForMedia(item, media);
        itemManager.notifyItemChanged(item);
    }

    @Override
    public void onItemRefreshRequested() {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            itemManager.notifyItemChanged(item);
        }
    }

    /**
     * Updates derived state after an edit. A single empty item expands a collapsed rail unless a
     * humanization nudge is visible. Any other case collapses the rail and, if the global switch
     * (default true) allows, the nudge too. Example: typing the first character collapses the
     * rail; deleting everything in a one-item composition expands it again if no nudge is visible.
     */
    @Override
    public void onItemContentChanged(ComposeItem composeItem) {
        List<ComposeItem> items = itemManager.getComposeItems();
        int count = itemManager.getItemCount();
        ItemCollection collection = composeItem.getContent();
        if (!tweetsModified) {
            tweetsModified = !collection.isEmpty();
        }
        if (!this.hasStartedTyping && !collection.isEmpty()) {
            this.hasStartedTyping = true;
            scribeHelper.scribeTypingStarted();
        }
        boolean narrowcast = narrowcastHelper.isNarrowcast(conversationState.getNarrowcastType());
        toolbar.updateState(items, getPlaceholderText(), draftController.getDraftCount(), isReplyDraftOwned(), loadedFromDrafts,
                hasMediaOnly(), tweetLimitedActions, narrowcast);
        boolean nudgeVisible = humanizationNudgeController.getNudgeState().isVisible();
        if (count <= 1 && collection.isEmpty()) {
            if (mediaRailController.isCollapsed() && !nudgeVisible) {
                mediaRailController.expand();
            }
        } else {
            mediaRailController.collapse();
            if (FeatureSwitches.getGlobal().getBoolean("nudges_android_humanization_collapse_on_type", true)) {
                humanizationNudgeController.setExpanded(false);
            }
        }
        footerBar.setAddTweetEnabled(canAddTweet());
    }

    @Override
    public void onAttachmentClicked(ComposeItem composeItem, DraftAttachment draftAttachment) {
        mediaController.openAttachmentEditor(composeItem.getContent(), composeItem.getId(), draftAttachment,
                composeItem.getContent().getEditState(draftAttachment.uri), composeItem.getContent().getAttachments().size() == 1);
    }

    /**
     * The item is removed, reported to draftController.onItemSent and released from media
     * tracking; the scribe fires only for replies with reply threading on.
     */
    @Override
    public void onItemRemoved(ComposeItem composeItem) {
        itemManager.removeItem(composeItem, true);
        draftController.onItemSent(composeItem);
        mediaController.onItemRemoved(composeItem);
        if (replyTweet != null && ComposerFeatures.isReplyThreadingEnabled()) {
            scribeHelper.scribeItemRemoved();
        }
    }

    @Override
    public void onNarrowcastClicked(ComposeItem item) {
        narrowcastHelper.showNarrowcastPicker(item.getViewState().getNarrowcastInfo(), session.getUserIdentifier());
    }

    /**
     * Runs after any change to the list. Autosave needs the per-user switch, a composition that is
     * not media-only, and either modified content or at least one item. If the first item's
     * conversation control differs from the field, it is rewritten, and collaborators found on
     * that item are passed on.
     */
    @Override
    public void onItemsChanged() {
        List<ComposeItem> items = itemManager.getComposeItems();
        boolean narrowcast = narrowcastHelper.isNarrowcast(conversationState.getNarrowcastType());
        toolbar.updateState(items, getPlaceholderText(), draftController.getDraftCount(), isReplyDraftOwned(), loadedFromDrafts,
                hasMediaOnly(), tweetLimitedActions, narrowcast);
        int count = itemManager.getItemCount();
        composerHelper.onItemCountChanged(count, hostActivity.getComposerRoot());
        layoutManager.setFocusedPosition(itemManager.getFocusedIndex());
        if (isAutoDraftingEnabled() && !hasMediaOnly() && (tweetsModified || !items.isEmpty())) {
            draftController.autoSaveDrafts(itemManager.getComposeItems(), true, true);
        }
        if (count > 0) {
            ItemCollection collection = itemManager.getComposeItems().get(0).getContent();
            if (!StringChecks.equals(collection.getConversationControl(), conversationControl)) {
                updateOverlayForItems();
            }
            if (collection.hasCollaborators()) {
                onCollaboratorsChanged(collection.toMessageItem().collaborators);
            }
        }
    }

    /**
     * Passing null, as switchUser does, clears the collaborators. The footer binds the focused
     * item with a fresh ComposeItemState.
     */
    public void onCollaboratorsChanged(Collaborators collaborators) {
        collabCoordinator.setCollaborators(collaborators);
        boolean narrowcast = narrowcastHelper.isNarrowcast(conversationState.getNarrowcastType());
        toolbar.updateState(itemManager.getComposeItems(), getPlaceholderText(), draftController.getDraftCount(), isReplyDraftOwned(),
                loadedFromDrafts, hasMediaOnly(), tweetLimitedActions, narrowcast);
        footerBar.bindItem(itemManager.getFocusedItem(), new ComposeItemState(itemManager));
    }

    @Override
    public String getStateKey() {
        return StatefulPresenters.defaultKey(this);
    }

    /**
     * Live is offered only for a new post that is not a thread reply, and long-form video only
     * when the item can still take a video. The item's text is used as the education title, and
     * the scribe records whether any text was present.
     */
    @Override
    public void onCameraButtonClicked() {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            ItemCollection collection = item.getContent();
            LiveAllowed liveAllowed = !collection.isThreadReply() && !isReply() ? LiveAllowed.Yes.enabledByDefault : LiveAllowed.No.instance;
            VideoAllowed videoAllowed = collection.canAddMedia(FileType.VIDEO) ? VideoAllowed.Yes.LONG_FORM : VideoAllowed.No.INSTANCE;
            RequestContext context = new RequestContext.Builder().setLive(liveAllowed).setVideo(videoAllowed)
                    .setEducation(new ItemConfig.Builder().setTitle(collection.getText()).build()).build();
            ImageRequestOptions options = new ImageRequestOptions.Builder().setRequestContext(context)
                    .setAssociation(new ScribeAssociation2().setSource("composer")).build();
            scribeHelper.scribeCameraOpened(!StringChecks.isEmpty(collection.getText()));
            QuotedTweetContext quotedTweet = item.getContent().getQuotedTweetContext();
            mediaController.openCamera(item.getContent(), item.getId(), options, quotedTweet != null ? quotedTweet.getTweet() : null);
        }
    }

    @Override
    protected void onViewDestroyed() {
        super.onViewDestroyed();
        monetizationTracker.release();
        draftFetcher.release();
        sharingHelper.setListener(null);
    }

    /**
     * Autosaves on pause when allowed. For a composition not loaded from drafts in which every
     * item is empty, stored drafts are deleted and the items cleared instead of saving. A
     * composition loaded from drafts is saved even if it has been emptied.
     */
    @Override
    protected void onViewPaused() {
        super.onViewPaused();
        if (autoSaveEnabled && isAutoDraftingEnabled() && !hasMediaOnly()) {
            List<ComposeItem> items = itemManager.getComposeItems();
            if (!loadedFromDrafts) {
                boolean allItemsEmpty = true;
                for (ComposeItem item : items) {
                    if (!item.getContent().isEmpty()) {
                        allItemsEmpty = false;
                        break;
                    }
                }
                if (allItemsEmpty) {
                    draftController.deleteDrafts(items);
                    itemManager.clearItems();
                    return;
                }
            }
            draftController.autoSaveDrafts(items, false, true);
        }
    }

    @Override
    public void onItemUpdated(ComposeItem item) {
        itemManager.notifyItemChanged(item);
    }

    /**
     * A first item with no draft id yet is saved when autodrafting applies; anything else,
     * including an empty list, is only synced.
     */
    @Override
    protected void onViewStopped() {
        super.onViewStopped();
        List<ComposeItem> items = itemManager.getComposeItems();
        if (!items.isEmpty() && items.get(0).getContent().getDraftId() == 0L && isAutoDraftingEnabled() && !hasMediaOnly()) {
            draftController.saveDrafts(items, true, true);
        } else {
            draftController.syncDrafts(items);
        }
    }

    /**
     * Locales are compared by reference; the character count is recomputed only for the focused
     * item.
     */
    @Override
    public void onLocaleChanged(Locale locale) {
        if (this.locale != locale) {
            this.locale = locale;
            ComposeItem item = itemManager.getFocusedItem();
            if (item != null) {
                footerBar.updateCharacterCount(item.getContent().getText(), this.locale);
            }
        }
    }

    @Override
    public void onMediaAdded(ComposeItem composeItem, Uri uri) {
        mediaController.addMedia(uri, composeItem.getId());
    }

    @Override
    public void onGalleryClicked(ComposeItem composeItem) {
        if (featureChecker.canOpenGallery()) {
            drawerController.showGallery();
        }
    }

    @Override
    public void onMonetizationClicked(ComposeItem item) {
        monetizationTracker.openSettings(item);
    }

    @Override
    public void onTypeaheadResult(boolean selected, long position) {
        if (selected) {
            scribeHelper.scribeSuggestionSelected(position);
        } else {
            scribeHelper.scribeSuggestionDismissed(position);
        }
    }

    /**
     * Inserts a new item when canAddTweet allows it: after the focused item via createNextItem, or
     * an empty one at the end when nothing is focused. Empty items after the first are removed
     * beforehand, and the list then scrolls to the new position.
     */
    @Override
    public void onAddTweetClicked() {
        List<ComposeItem> items = itemManager.getComposeItems();
        ComposeItem current = itemManager.getFocusedItem();
        if (canAddTweet()) {
            removeEmptyItems();
            int newIndex;
            if (current != null) {
                newIndex = items.indexOf(current) + 1;
                itemManager.insertItem(createNextItem(current), newIndex, true);
            } else {
                newIndex = items.size();
                itemManager.insertEmptyItem(newIndex, true);
            }
            int count = itemManager.getItemCount();
            composerHelper.onItemCountChanged(count, hostActivity.getComposerRoot());
            itemsRecyclerView.smoothScrollToPosition(newIndex);
            if (replyTweet != null && ComposerFeatures.isReplyThreadingEnabled()) {
                scribeHelper.scribeItemAdded();
            }
        }
    }

    /**
     * Applies the new draft ids and the owner to every item. Whether a sync follows is decided
     * before the ids are written: it happens when the list is empty or the first item had no draft
     * id.
     */
    @Override
    public void onDraftsSaved(LongIntMap<Long> draftIds, long draftOwner) {
        List<ComposeItem> items = itemManager.getComposeItems();
        boolean empty = items.isEmpty();
        boolean needsSync = false;
        if (empty || items.get(0).getContent().getDraftId() == 0L) {
            needsSync = true;
        }
        for (ComposeItem item : items) {
            item.getContent().setDraftOwnerId(draftOwner);
            Long draftId = draftIds.get(item.getId());
            if (draftId != null) {
                item.getContent().setDraftId(draftId);
            }
            itemManager.notifyItemChanged(item);
        }
        if (needsSync) {
            draftController.syncDrafts(itemManager.getComposeItems());
        }
    }

    @Override
    public void onAccountClicked() {
        dialogLauncher.showAccountPicker(hostActivity, session.getUserIdentifier(), accountListener);
    }

    @Override
    public void hideKeyboard() {
        View currentFocus = hostActivity.getCurrentFocus();
        if (currentFocus != null) {
            ViewUtils.setKeyboardVisibleFor(hostActivity, currentFocus, false);
        }
    }

    /**
     * Chooses how to start. A saved draft id loads that draft, and a composition that is not new
     * loads drafts; both return early. Otherwise the first item comes from the args and gets OCR
     * checks, the initial selection, and at most the first four media URIs, with alt text applied
     * only when there is exactly one. It also gets the card, a card URL update, the initial tab
     * and narrowcast state.
     */
    @Override
    public void initItems() {
        ComposerActivityArgs args = this.composeArgs;
        scribeHelper.setEntryPoint(args.getEntryPoint());
        scribeHelper.setReferrer(args.getReferrer());
        long savedDraftId = args.getSavedDraftId();
        if (savedDraftId != 0L) {
            draftController.loadDraft(savedDraftId);
            return;
        }
        if (!args.isNewComposition()) {
            draftController.loadDrafts(args.getDraftId(), false);
            return;
        }
        ItemCollection collection = buildItemFromArgs(args);
        if (args.shouldOpenGallery() && featureChecker.canOpenGallery()) {
            drawerController.showGallery();
        }
        ComposeItem firstItem = createItemFromDraft(collection);
        updateItemsDraftAttachments(firstItem);
        if (args.getInitialSelection() != null) {
            firstItem.getViewState().setInitialSelection(args.getInitialSelection());
        }
        List<Uri> mediaUris = CollectionHelper.subList(args.getMediaUris(), 0, 4);
        String altText = this.composeArgs.getAltText();
        if (mediaUris.size() == 1 && StringChecks.isNotEmpty(altText)) {
            mediaController.addMediaWithAltText(mediaUris.get(0), firstItem.getId(), altText);
        } else {
            for (Uri uri : mediaUris) {
                mediaController.addMedia(uri, firstItem.getId());
            }
        }
        CardData3 card = args.getCard();
        if (card != null) {
            firstItem.getViewState().setCard(card);
            firstItem.getViewState().setCardUrl(card.getUrl());
            firstItem.getContent().setCardUrl(card.getUrl());
            sharingHelper.setCard(firstItem.getId(), card);
        }
        String cardUrl = args.getCardUrl();
        if (MentionUtils.isValidUrl(cardUrl)) {
            sharingHelper.updateText(firstItem.getId(), cardUrl);
        }
        selectedPosition = args.getInitialTab();
        if (narrowcastHelper.isEnabled()) {
            conversationState.applyArgs(this.composeArgs, session.getUserIdentifier());
        }
        footerBar.setCollabButtonVisibility(CollabFeatures.isEnabled());
    }

    /**
     * The GIF's file size is checked before attaching. A larger file is removed again and a toast
     * shown; otherwise the normal add runs.
     */
    @Override
    public void onGifAttached(long tempId, MediaAttachment mediaAttachment, EditablePendingFleet editablePendingFleet) {
        ComposeItem item = itemManager.findItem(tempId);
        if (item != null) {
            revokeUnusedMedia(item, mediaAttachment.getUri());
            ItemCollection collection = item.getContent();
            Media media = mediaAttachment.getMedia(2);
            if (media != null && media.mediaFile.file.length() > GifSizeLimit.getMaxBytes()) {
                collection.removeAttachment(mediaAttachment.getUri());
                ToastPresenter.get().show(GifSizeLimit.getMessage(hostActivity), 1, ToastOptions.Gravity.CENTER);
            } else if (tryAddCardToItem(item, mediaAttachment, editablePendingFleet)
                    && item.getContent().getAttachments().size() == 1 && itemManager.getItemCount() == 1) {
                drawerController.resetDrawer(true);
            }
        }
    }

    @Override
    public void onShowGallery() {
        drawerController.showGallery();
    }

    @Override
    public void onDraftCountChanged(int draftCount) {
        boolean narrowcast = narrowcastHelper.isNarrowcast(conversationState.getNarrowcastType());
        toolbar.updateState(itemManager.getComposeItems(), getPlaceholderText(), draftCount, isReplyDraftOwned(), loadedFromDrafts,
                hasMediaOnly(), tweetLimitedActions, narrowcast);
    }

    @Override
    public void onMediaTagsChanged(List<MediaTag> tags) {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            MediaAttachmentController.applyMediaTags(item, tags);
            itemManager.notifyItemChanged(item);
        }
    }

    /**
     * revokeUnusedMedia needs the attachment to still be present, so it runs before the removal.
     */
    @Override
    public void onAttachmentRemoved(ComposeItem composeItem, Uri uri) {
        revokeUnusedMedia(composeItem, uri);
        DraftAttachment attachment = composeItem.getContent().removeAttachment(uri);
        if (attachment != null) {
            refreshMediaSettings(composeItem);
            itemManager.notifyItemChanged(composeItem);
            scribeHelper.scribeAttachmentRemoved(attachment);
        }
    }

    @Override
    public void onAltTextClicked(ComposeItem composeItem, DraftAttachment attachment) {
        openAltTextOrTag(composeItem, attachment, true);
    }

    @Override
    public void onToolbarClicked() {
        scribeHelper.scribeToolbarClicked();
    }

    @Override
    public void onMediaPickerRequested(ComposeItem composeItem) {
        if (featureChecker.canOpenGallery()) {
            drawerController.showGallery();
        }
    }

    @Override
    public void onAttachmentMoved(ComposeItem composeItem, Uri uri, int index) {
        ItemCollection collection = composeItem.getContent();
        DraftAttachment attachment = collection.getAttachment(uri);
        if (attachment != null) {
            collection.moveAttachment(attachment, index);
            refreshMediaSettings(composeItem);
            itemManager.notifyItemChanged(composeItem);
        }
    }

    @Override
    public void onMediaCaptured(CaptureSource source, Media media) {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null && tryAddCardToItem(item, new MediaAttachment(new DraftAttachment(media)), null)
                && item.getContent().getAttachments().size() == 1 && itemManager.getItemCount() == 1) {
            drawerController.resetDrawer(true);
        }
        scribeHelper.scribeMediaCaptured();
        updateFocusedItem();
    }

    @Override
    public void onLiveClicked() {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            scribeHelper.scribeLiveClicked();
            mediaController.openLiveComposer(item.getId());
        }
    }

    @Override
    public void onDiscardDrafts() {
        draftController.discardDrafts(itemManager.getComposeItems());
    }

    /**
     * Adds an empty poll only if the item allows one, and switches the box to POLL_FIRST.
     */
    @Override
    public void onPollButtonClicked() {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            ItemCollection collection = item.getContent();
            if (collection.canAddPoll()) {
                collection.setPoll(new PollDraft());
                item.getViewState().setType(TweetBoxState.Type.POLL_FIRST);
                itemManager.notifyItemChanged(item);
                scribeHelper.scribePollAdded();
            }
        }
    }

    /**
     * Clears the focused item's attachment list in place and re-adds each attachment in the new
     * order through tryAddCardToItem, so each one is checked again and any the item refuses is
     * dropped.
     */
    @Override
    public void onAttachmentsReordered(List<DraftAttachment> list) {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            item.getContent().getAttachments().clear();
            if (!list.isEmpty()) {
                for (DraftAttachment attachment : list) {
                    tryAddCardToItem(item, new MediaAttachment(attachment), null);
                }
            }
            itemManager.notifyItemChanged(item);
        }
    }

    @Override
    public void onItemStateChanged(ComposeItem composeItem) {
        itemManager.notifyItemChanged(composeItem);
    }

    /**
     * Like removeCard, but also clears the view's card URL.
     */
    @Override
    public void onCardRemoved() {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            removeCard(item);
            item.getViewState().setCardUrl(null);
            itemManager.notifyItemChanged(item);
        }
    }

    /**
     * Looks up the entity under the cursor, merges the chosen node into the text and moves the
     * selection to the merged range. The drawer hides even when nothing was merged.
     */
    @Override
    public void onSuggestionSelected(ModelType entitySource, String nodeId) {
        ComposeItem item = itemManager.getFocusedItem();
        if (item != null) {
            ItemCollection collection = item.getContent();
            TweetBoxState tweetBox = item.getViewState();
            String originalText = collection.getText();
            if (originalText != null) {
                EntityLookup.Result lookupResult = entitySource.lookup(originalText, tweetBox.getCursorPosition());
                if (lookupResult != null) {
                    EntityMerger.Merged merged = EntityMerger.merge(entitySource, nodeId, originalText, lookupResult);
                    collection.setText(merged.text);
                    CodePointRange selection = merged.selection;
                    tweetBox.setSelection(selection.start, selection.end);
                    itemManager.notifyItemChanged(item);
                }
            }
            drawerController.hideDrawer(false);
        }
    }

    /**
     * An active tagger hides the drawer; an inactive one shows the tagger drawer. Focus is updated
     * either way.
     */
    @Override
    public void onTaggerToggled(boolean active) {
        if (active) {
            drawerController.hideDrawer(true);
        } else {
            drawerController.showTagger(true);
        }
        updateFocusedItem();
    }

    @Override
    public void onLocationAvailable() {
        footerBar.setLocationButtonVisibility(true);
    }

    @Override
    public void onCameraShortcut() {
        scribeHelper.scribeCameraShortcut(drawerController.getCameraMode());
        if (featureChecker.canOpenGallery()) {
            drawerController.showGallery();
        }
    }

    @Override
    public void onCollabEducationDismissed() {
        collabCoordinator.dismissEducation();
    }

    /**
     * Receives this class's results: onSendThread and onSendTweet deliver content, and onFinish
     * reports closing with the discard flag. This class passes false for sent.
     */
    public interface ComposerListener {
        void onSendThread(List<MessageItem> items, UserIdentifier owner, PendingScribeEventsHolder scribeEvents);

        void onFinish(boolean discarded, boolean sent);

        void onSendTweet(MessageItem item, UserIdentifier owner);
    }
}
