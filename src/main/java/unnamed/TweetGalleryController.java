/*
 * Drives the tweet and media area of a gallery screen. The constructor works out whether the tweet
 * view is used, from the display mode and first tweet id, and wires the click listener. It then
 * creates one media fragment: ReactionsGalleryFragment when any reactions or reply-voting flag is
 * on, GalleryFragment otherwise, and neither when the gallery is disabled. bindViewModel stores
 * the current Tweet2 and pushes it to the tweet view and whichever fragment exists. Reaction and
 * sensitivity callbacks change that stored Tweet2 and rebind it, and onStateChanged forwards to
 * the existing fragment.
 */
package unnamed;

import android.app.Activity;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.twitter.app.gallery.GalleryFragment;
import com.twitter.app.gallery.GalleryScribeLogger;
import com.twitter.subsystem.reactions.api.ReactionsRepository;
import com.twitter.tweetview.core.TweetView;
import com.twitter.tweetview.core.TweetViewViewModel;
import io.reactivex.Observer;

public class TweetGalleryController {

    /**
     * Shared render options that hide the footer, header and media badge; built once and reused on
     * every bind.
     */
    private static final DispatcherHolder DEFAULT_OPTIONS = new DispatcherHolder.Builder().setHideFooter(true).setHideHeader(true).setHideMediaBadge(true).build();

    private final Activity activity;
    private final ViewSlot<TextView> countView;
    private final FrameLayout galleryContainer;
    private final FrameLayout reactionsContainer;
    private final ReactionsDelegate reactionsDelegate;
    private final GalleryScribeLogger galleryLauncher;

    private final GalleryIntentArgs.TweetDisplayMode mediaDisplayMode;
    private final boolean hasMedia;
    private final TweetViewViewModel tweetViewModel;
    private final MediaDataStore dataStore;
    private final AnalyticsLogger analyticsLogger;
    private final TweetClickHandler tweetClickHandler;
    private final ActivityBinders.ActivityBinderBuilder textChangeListener;
    private final Navigator<?> presenter;
    private final TweetIntentFactory intentFactory;

    /**
     * At most one of these is set, by initMediaFragments, so every use null-checks both.
     */
    private GalleryFragment galleryFragment;
    private ReactionsGalleryFragment reactionsSheet;
    /**
     * Last Tweet2 passed to bindViewModel. It stays null until the first bind, and each handler
     * that needs it returns early while it is null.
     */
    private Tweet2 detailViewModel;

    private final TweetView tweetView;

    public TweetGalleryController(final Activity activity,
            ControlsConfig args,
            FrameLayout root,
            TweetView tweetView,
            FrameLayout galleryContainer,
            FrameLayout reactionsContainer,
            GalleryScribeLogger galleryLauncher,
            TweetViewViewModel tweetViewModel,
            MediaDataStore dataStore,
            AnalyticsLogger analyticsLogger,
            TweetClickHandler tweetClickHandler,
            ReactionsDelegate reactionsDelegate,
            ReactionPickerProvider2 reactionPickerProvider,
            Observer<TweetActionContext> actionImpressionFactory,
            OneOffPref reactionPill,
            OneOffPref reactionDetail,
            LongBooleanMap<Long, Boolean> manageReactions,
            CompletableAction itemActionResultObserver,
            ActivityBinders.ActivityBinderBuilder textChangeListener,
            Navigator<?> presenter,
            TweetIntentFactory intentFactory,
            ViewSlot<TextView> countView,
            ReactionsRepository reactionsRepository) {
        this.activity = activity;
        this.tweetView = tweetView;
        this.galleryContainer = galleryContainer;
        this.reactionsContainer = reactionsContainer;
        this.reactionsDelegate = reactionsDelegate;
        this.galleryLauncher = galleryLauncher;
        mediaDisplayMode = args.getDisplayMode();
        // Needs a display mode other than NONE and a non-zero first tweet id. For example, FULL
        // with id 0 gives false, so bindViewModel never emits a tweet view state.
        hasMedia = mediaDisplayMode != GalleryIntentArgs.TweetDisplayMode.NONE && args.getTweetId(0) != 0L;
        this.tweetViewModel = tweetViewModel;
        this.dataStore = dataStore;
        this.analyticsLogger = analyticsLogger;
        this.tweetClickHandler = tweetClickHandler;
        this.textChangeListener = textChangeListener;
        this.presenter = presenter;
        this.intentFactory = intentFactory;
        this.countView = countView;
        setupClickListener(args);
        initMediaFragments(args,
                root,
                reactionPickerProvider,
                actionImpressionFactory,
                itemActionResultObserver,
                reactionPill,
                reactionDetail,
                manageReactions,
                reactionsRepository);
    }

    /**
     * The click is logged even when startDetailActivity returns early because no tweet is bound
     * yet.
     */
    private void openTweetMedia() {
        startDetailActivity();
        galleryLauncher.logTweetClick();
    }

    private void initMediaFragments(
            ControlsConfig args,
            FrameLayout root,
            ReactionPickerProvider2 reactionPickerProvider,
            Observer<TweetActionContext> actionImpressionFactory,
            CompletableAction itemActionResultObserver,
            OneOffPref reactionPill,
            OneOffPref reactionDetail,
            LongBooleanMap<Long, Boolean> manageReactions,
            ReactionsRepository reactionsRepository) {
        if (!args.isGalleryDisabled()) {
            FragmentActivity fragmentActivity = (FragmentActivity) ObjectUtils.cast(activity);

            // Any of the three flags selects the reactions fragment; only with all three off is
            // the plain gallery fragment created.
            if (ReactionsFeatureFlags.INSTANCE.isReactionsEnabled() || ReactionsFeatureFlags.INSTANCE.isReactionPickerEnabled() || ReplyVotingFlags.INSTANCE.isEnabled()) {
                // Sensitivity toggles from inline actions reach onSensitiveToggled. The binders
                // below route count, count-visibility and count-text changes to the matching
                // private handlers.
                TweetInlineActionHandler2 itemActionHandler =
                        new TweetInlineActionHandler2(actionImpressionFactory,
                                itemActionResultObserver,
                                this::onSensitiveToggled);
                ActivityBinders activityBinders =
                        new ActivityBinders(
                                reactionPickerProvider,
                                actionImpressionFactory,
                                itemActionResultObserver,
                                reactionPill,
                                reactionDetail,
                                manageReactions,
                                this::onReactionCountsChanged,
                                textChangeListener,
                                presenter,
                                this::onCountVisibilityChanged,
                                this::updateCountText);
                reactionsSheet = ReactionsGalleryFragment.newInstance(
                        fragmentActivity,
                        ViewIds2.REACTIONS_CONTAINER,
                        galleryLauncher.getScribeContext(),
                        galleryLauncher.getScribePage(),
                        "",
                        "gallery",
                        dataStore,
                        analyticsLogger,
                        tweetClickHandler,
                        reactionsDelegate,
                        activityBinders,
                        intentFactory,
                        itemActionHandler);
            } else {
                galleryFragment = GalleryFragment.newInstance(
                        fragmentActivity,
                        ViewIds2.GALLERY_CONTAINER,
                        galleryLauncher.getScribeContext(),
                        galleryLauncher.getScribePage(),
                        "",
                        "gallery",
                        dataStore,
                        analyticsLogger,
                        tweetClickHandler,
                        reactionsRepository,
                        intentFactory
                );
                // The plain gallery runs standalone; a banner built from root is added only when
                // GalleryBannerFeature is enabled.
                galleryFragment.setStandalone(true);
                if (GalleryBannerFeature.isEnabled()) {
                    galleryFragment.setBanner(TweetBannerUtils.createBanner(root));
                }
            }


        }
    }

    private void setupClickListener(ControlsConfig args) {
        if (args.isTweetClickable()) {
            // Clicks are wired only for clickable tweets; otherwise tapping the tweet view opens
            // nothing.
            tweetView.setOnClickListener(this::onClick);
        }
    }

    /**
     * Callbacks for the action handler and binders return null to satisfy their Unit result type.
     */
    private Unit onSensitiveToggled(Boolean b) {
        applyHideReactions(b);
        return null;
    }

    private Unit onReactionCountsChanged(ReactionState state) {
        applyReactionCounts(state);
        return null;
    }

    /**
     * Turns the count text white; passed as a method reference when the count view is shown.
     */
    private static void styleCountView(TextView it) throws Exception {
        it.setTextColor(Color.WHITE);

    }

    private Unit onCountVisibilityChanged(Boolean isFocused) {
        // Focus shows the count view and hides the reactions container, and losing focus reverses
        // both, so this handler never shows the two together.
        if (isFocused) {
            countView.show();
            countView.observeView().X(TweetGalleryController::styleCountView);
            reactionsContainer.setVisibility(View.GONE);
        } else {
            countView.hide();
            reactionsContainer.setVisibility(View.VISIBLE);
        }
        return null;
    }

    private static void bindCountText(PointerGesture nextTransition, TextView textView) throws Exception {
        Context context = textView.getContext();
        Resources resources = context.getResources();
        // The label's resource id comes from TransitionKt.getTransitionLabel for the gesture and
        // is resolved with the TextView's own resources.
        CharSequence text = resources.getText(TransitionKt.getTransitionLabel(nextTransition));

        textView.setText(text);
    }

    private Unit updateCountText(PointerGesture nextTransition) {
        countView.observeView().X(textView -> bindCountText(nextTransition, textView));
        return null;
    }

    private void onClick(View view) {
        this.openTweetMedia();
    }

    private void startDetailActivity() {
        // With no bound tweet there is nothing to open, so no activity starts.
        if (detailViewModel == null) {
            return;
        }

        Intent intent =
                new TweetDetailsIntentBuilder(activity).withTweet(detailViewModel)
                        .withScribeAssociation(galleryLauncher.getScribeContext())
                        .toIntent();

        // The result comes back to the activity's onActivityResult under request code 9153.
        activity.startActivityForResult(intent, 9153);
    }

    private void applyReactionCounts(ReactionState state) {
        if (detailViewModel == null) {
            return;
        }

        // The reaction state is stored on the tweet before the derived fields below are updated
        // from it.
        detailViewModel.setOwner(state);

        // Sums every reaction type's count into the retweet count; for example, two types with
        // counts 3 and 2 give 5.
        int count = 0;
        for (int c : state.getReactionCounts().values()) {
            count += c;
        }
        detailViewModel.setRetweetCount(count);
        // Favorited only when a reaction is selected and it is not ReactionType.Unknown; null and
        // Unknown both give false.
        boolean isFavorited = state.getSelectedReaction() != null && state.getSelectedReaction() != ReactionType.Unknown;
        detailViewModel.setFavorited(isFavorited);
        // Rebinding pushes the updated tweet to the tweet view and the fragment.
        bindViewModel(detailViewModel);
    }

    private void applyHideReactions(boolean isHidden) {
        if (detailViewModel == null) {
            return;
        }
        // The hidden flag is stored through setSeen, then the tweet is rebound so the views
        // reflect it.
        detailViewModel.setSeen(isHidden);
        bindViewModel(detailViewModel);
    }

    public void bindViewModel(Tweet2 viewModel) {

        // Stored before the hasMedia check, so the handlers act on the latest tweet even when no
        // tweet view state is emitted.
        detailViewModel = viewModel;

        if (hasMedia) {
            // Only FULL mode makes the tweet view visible here; other modes still emit the view
            // state without touching visibility.
            if (mediaDisplayMode == GalleryIntentArgs.TweetDisplayMode.FULL) {
                tweetView.setVisibility(View.VISIBLE);
            }

            // The view state hides inline actions, does not force media expansion, renders full
            // width and applies DEFAULT_OPTIONS.
            TweetViewViewState.Builder builder = new TweetViewViewState.Builder();
            builder.setHideInlineActions(true);
            builder.setAlwaysExpandMedia(false);
            builder.setTweet(viewModel);
            builder.setRenderFormatParameters(DEFAULT_OPTIONS);
            builder.setFullWidth(true);
            tweetViewModel.emitViewState(builder.build());
        }

        final ReactionsGalleryFragment reactionsFragment = reactionsSheet;
        if (reactionsFragment != null) {
            // Each container is shown only when TweetPolicy supports the tweet; for an unsupported
            // tweet the container is hidden and bindTweet is not called.
            if (TweetPolicy.isSupported(viewModel)) {
                reactionsFragment.bindTweet(viewModel);
                reactionsContainer.setVisibility(View.VISIBLE);
            } else {
                reactionsContainer.setVisibility(View.GONE);
            }
        }

        final GalleryFragment galleryFragment = this.galleryFragment;
        if (galleryFragment != null) {
            if (TweetPolicy.isSupported(viewModel)) {
                galleryFragment.bindTweet(viewModel);
                galleryContainer.setVisibility(View.VISIBLE);
            } else {
                galleryContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forwards the state to whichever fragment exists; when the gallery is disabled, neither
     * exists and the call does nothing.
     */
    public void onStateChanged(RequestConfig2 item) {
        final GalleryFragment galleryFragment = this.galleryFragment;
        if (galleryFragment != null) {
            galleryFragment.onStateChanged(item);
        }

        ReactionsGalleryFragment reactionsSheet = this.reactionsSheet;
        if (reactionsSheet != null) {
            reactionsSheet.onStateChanged(item);
        }
    }
}
