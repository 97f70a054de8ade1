/*
 * Drives the new-tweets banner view. onTimelineUpdated may replace the auto-dismiss delay with a
 * feature-switch sticky duration, then showNewTweets picks a server or default BannerState.
 * bindBannerState pushes that state into the view and starts any image loads. The pill itself only
 * appears through shouldShowPill, which checks attachment, a one-shot skip flag, suppression, and
 * then either a NAVIGATE state or the user having scrolled away while showing. Lifecycle events
 * subscribed in the constructor attach, detach, re-show or hide the banner.
 */
package com.twitter.timeline.newtweetsbanner;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import com.twitter.savedstate.RestorableState;
import com.twitter.ui.widget.NewItemBannerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActionLabelsC;
import unnamed.BackgroundExecutor;
import unnamed.BannerMargins;
import unnamed.BannerPadding;
import unnamed.BannerPosition;
import unnamed.BannerState;
import unnamed.BaseEntityMap;
import unnamed.ConnectionState;
import unnamed.DimenIdentifier;
import unnamed.DimenUtils;
import unnamed.DisposableSlot;
import unnamed.FeatureSwitches;
import unnamed.FleetSendResponse;
import unnamed.ImageRequest;
import unnamed.ImageSize;
import unnamed.PresenterScope;
import unnamed.PresenterUtils;
import unnamed.RunnableDisposables;
import unnamed.RxExtensionsKt;
import unnamed.StatefulPresenter;
import unnamed.TimelineResponse;
import unnamed.TimelineUpdateType;
import unnamed.TweetTypeChecker;
import unnamed.ViewLifecycle2;
import unnamed.ViewLifecycleEvent;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A presenter for the 'New Tweets' banner.
 */
@PresenterScope
public class BaseNewTweetsBannerPresenter implements NewTweetsBanner, StatefulPresenter<RestorableState<BaseNewTweetsBannerPresenter>> {
    /**
     * One square target size shared by every banner image request.
     */
    private static final ImageSize imageOptions = ImageSize.ofSquare(DimenUtils.toPixels(-5));

    /**
     * Holds cleanup actions that clear both slots; it is disposed on detach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the pending auto-dismiss task; it is cleared before each reschedule so only one task
     * is live.
     */
    private final DisposableSlot timer = new DisposableSlot();
    /**
     * Holds the 1000 ms fallback that runs dismissPill if images have not finished loading.
     */
    private final DisposableSlot imageFallback = new DisposableSlot();

    private final NewItemBannerView bannerView;
    private final NewTweetsBannerCallbacks callbacks;

    /**
     * Keeps pillVisible in step with the view's shown and hidden callbacks.
     */
    private final NewItemBannerView.BannerDisplayListener displayListener = new DisplayListener();
    /**
     * Counts successful image loads for the current batch; loadImages resets it and
     * ImageLoadListener compares it against the URL count.
     */
    private final AtomicInteger loadedImageCount = new AtomicInteger();
    private final View.OnClickListener clickListener = v -> onViewClicked(v);

    /**
     * These four fields are package-private because the saved-state class reads and writes them
     * directly.
     */
    boolean showing;
    BannerState bannerState;
    boolean pillVisible;
    // has user scrolled away from head of timeline?
    boolean userScrolledAway;
    /**
     * Replaced with a new list on each loadImages call; dismissPill cancels the loaders it holds.
     */
    private List<ConnectionState> imageLoaders;
    private boolean skipNextPill;
    private boolean suppressed;
    /**
     * True only between ON_SHOW and ON_DESTROY; both shouldShowPill and the image callbacks bail
     * out while it is false.
     */
    private boolean attached = false;

    /**
     * Installs the default state and text. It registers slot-clearing actions so that detach
     * cancels pending timers, then subscribes to lifecycle events. createDefaultState calls the
     * overridable delay getters.
     */
    protected BaseNewTweetsBannerPresenter(NewItemBannerView bannerView,
                                           NewTweetsBannerCallbacks callbacks,
                                           ViewLifecycle2 lifecycle) {
        this.bannerView = bannerView;
        this.callbacks = callbacks;
        this.showing = false;
        this.bannerState = createDefaultState(bannerView.getResources());
        this.pillVisible = false;
        this.userScrolledAway = false;
        bannerView.setText(ActionLabelsC.default_banner_text);

        disposables.add(RunnableDisposables.fromAction(timer::clear));
        disposables.add(RunnableDisposables.fromAction(imageFallback::clear));

        subscribeEvents(lifecycle);
    }

    /**
     * Makes the view visible only when the view last reported onShown, and restarts the
     * auto-dismiss timer.
     */
    private void showBanner() {
        if (pillVisible) {
            bannerView.setVisibility(View.VISIBLE);
            scheduleAutoDismiss();
        }
    }

    /**
     * With a null lifecycle no events arrive, so attach never runs and shouldShowPill always
     * returns false.
     */
    private void subscribeEvents(ViewLifecycle2 lifecycle) {
        if (lifecycle != null) {
            RxExtensionsKt.subscribeWithCompletion(lifecycle.observeEvents(), event -> onLifecycleEvent(event));
        }
    }

    /**
     * Sets attached before rebinding so that the image callbacks and shouldShowPill can proceed.
     * It rebinds with load=false, which only reloads images when the current state has URLs.
     */
    private void attach() {
        attached = true;
        bannerView.setOnClickListener(clickListener);
        bannerView.setDisplayListener(displayListener);
        bindBannerState(this.bannerState, this.showing, false);
        showBanner();
    }

    /**
     * Disposing the composite runs the clear actions, cancelling any scheduled dismiss or image
     * fallback.
     */
    private void detach() {
        attached = false;
        disposables.dispose();
    }

    private void resume() {
        showBanner();
    }

    private void hideBanner() {
        bannerView.setVisibility(View.GONE);
    }

    /**
     * An autoDismissDelay of -1 disables auto-dismiss; otherwise dismissBanner runs after that
     * many milliseconds (for example 240000 gives four minutes).
     */
    private void scheduleAutoDismiss() {
        timer.clear();
        if (this.bannerState.autoDismissDelay != -1) {
            timer.set(BackgroundExecutor.schedule(TimeUnit.MILLISECONDS, this.bannerState.autoDismissDelay, this::dismissBanner));
        }
    }

    /**
     * True only for the home timeline with the all-enabled switch on; the switch defaults to
     * false.
     */
    private static boolean isStickyEnabledFor(TimelineResponse response) {
        return TweetTypeChecker.isHomeTimeline(response.getTimelineType()) && FeatureSwitches.get().getBoolean("home_timeline_sticky_new_tweets_pill_all_enabled", false);
    }

    /**
     * Runs from the image fallback. shouldShowPill may show the pill as a side effect; if it does,
     * the pill falls back to text-only and the outstanding loaders are cancelled.
     */
    private void dismissPill() {
        if (shouldShowPill()) {
            bannerView.setText(ActionLabelsC.default_banner_text);
            bannerView.setPillHeight(DimenIdentifier.pill_height_text_only);
            bannerView.clearImages();
            for (ConnectionState loader : imageLoaders) {
                loader.cancel();
            }
        }
    }

    /**
     * A click is reported to callbacks as onBannerClicked.
     */
    private void onUserScrolledAwayNotify() {
        callbacks.onBannerClicked();
    }

    private void onPillConsumedNotify() {
        callbacks.onPillConsumed();
    }

    /**
     * A null state, or a type other than NEW_TWEETS or NAVIGATE, is ignored and the previous state
     * is kept. The view's minimum delay is the larger of the two delays; for example,
     * minDisplayDelay 3000 and autoDismissDelay 240000 give 240000.
     */
    private void bindBannerState(BannerState bannerState, boolean showing, boolean load) {
        if (bannerState == null) {
            return;
        }
        final TimelineUpdateType type = bannerState.type;
        if (!(type == TimelineUpdateType.NEW_TWEETS || type == TimelineUpdateType.NAVIGATE)) {
            return;
        }

        this.showing = showing;
        this.bannerState = bannerState;
        bannerView.setMinDelaySinceLastDisplayed(Math.max(this.bannerState.minDisplayDelay, this.bannerState.autoDismissDelay));
        bannerView.setText(bannerState.text != null ? bannerState.text.getText() : null);
        bannerView.setPillMargins(bannerState.margins.top, bannerState.margins.bottom);
        bannerView.setPillPadding(bannerState.padding.top, bannerState.padding.bottom);
        bannerView.updateLayout();

        // With load set, a text-only pill is offered at once through shouldShowPill. With images,
        // the pill waits for the loads or the fallback. Without load (attach), only the images are
        // reloaded.
        if (load) {
            if (bannerState.imageUrls.isEmpty()) {
                bannerView.setPillHeight(DimenIdentifier.pill_height_text_only);
                shouldShowPill();
            } else {
                // this is where the pill gets showed after loading images
                loadImages(bannerState);
            }
        } else if (!bannerState.imageUrls.isEmpty()) {
            loadImages(bannerState);
        }
    }

    private void onViewClicked(View view) {
        onBannerClick();
    }

    /**
     * Lifecycle events not listed here are ignored.
     */
    private void onLifecycleEvent(ViewLifecycleEvent event) {
        switch (event) {
            case ON_SHOW:
                attach();
                break;
            case ON_DESTROY:
                this.detach();
                break;
            case ON_FOCUS:
                resume();
                break;
            case ON_UNFOCUS:
                hideBanner();
        }
    }

    /**
     * Resets the loader list and the counter, arms the 1000 ms fallback, and builds one request
     * per URL with a listener that knows its index. Null URLs give a length of -1, so the loop is
     * skipped. Only loaders whose isSupported accepts the request are tracked.
     */
    private void loadImages(BannerState bannerState) {
        imageLoaders = new ArrayList<>();
        loadedImageCount.set(0);
        // shows the pill without images if they have not loaded in time
        imageFallback.clear();
        imageFallback.set(BackgroundExecutor.schedule(TimeUnit.MILLISECONDS, 1000L,
                () -> dismissPill()));
        final int length = bannerState.getImageUrls() != null ? bannerState.getImageUrls().size() : -1;
        for (int i = 0; i < length; i++) {
            ImageRequest request = ImageRequest.newBuilder((String) bannerState.getImageUrls().get(i))
                    .setListener(new ImageLoadListener(i)).setTargetSize(imageOptions).build();
            final ConnectionState loader = ConnectionState.getInstance();
            if (loader.isSupported(request)) {
                imageLoaders.add(loader);
                loader.setConnected(false);
            }
        }
    }

    /**
     * NEW_TWEETS at TOP, with delays taken from the overridable getters, no image URLs, the
     * default banner text, default margins and padding, and a null final argument.
     */
    protected BannerState createDefaultState(Resources res) {
        return new BannerState(TimelineUpdateType.NEW_TWEETS, BannerPosition.TOP, this.getDismissDelay(), this.getDisplayDelay(),
                this.getRefreshDelay(), Collections.emptyList(), new BaseEntityMap.Builder<>()
                .setText(res.getString(ActionLabelsC.default_banner_text))
                .build(), BannerMargins.DEFAULT, BannerPadding.DEFAULT, null
        );
    }

    /**
     * Notifies onBannerClicked whether or not the view actually dismissed.
     */
    public void onBannerClick() {
        dismissBanner();
        onUserScrolledAwayNotify();
    }

    /**
     * A NAVIGATE state is used as is. Otherwise a positive count marks the user as scrolled away
     * and uses the server state or the default. For example, a count of 5 with a null server state
     * binds the default state with showing and load set. A count of 0 without navigation binds
     * null, which does nothing.
     */
    void showNewTweets(int newTweetCount, boolean autoRefresh, BannerState serverProvidedState) {
        boolean isNavigation =
                serverProvidedState != null && serverProvidedState.type == TimelineUpdateType.NAVIGATE;
        BannerState state = null;
        if (isNavigation || newTweetCount > 0) {
            state = serverProvidedState;
            if (!isNavigation) { // newTweetCount > 0
                this.onUserScrolledAway();
                state = (serverProvidedState != null) ? serverProvidedState : createDefaultState(bannerView.getResources());
            }
        }
        bindBannerState(state, true, true);
    }

    @Override
    public void restoreState(RestorableState<BaseNewTweetsBannerPresenter> stateToRestore) {
        stateToRestore.restoreState(this);
    }

    /**
     * The skip flag is consumed on its first check, even if suppression would also block the pill.
     * It returns true only when the view's showPill succeeds, which also fires onPillConsumed.
     */
    boolean shouldShowPill() {
        if (!attached) {
            return false;
        }
        if (skipNextPill) {
            skipNextPill = false;
            return false;
        }
        if (suppressed) {
            return false;
        }

        BannerState state = this.bannerState;
        boolean pillConsumed = false;
        if (state.type == TimelineUpdateType.NAVIGATE || (userScrolledAway && showing)) {
            bannerView.setAnchorPosition(state.anchorPosition);
            if (bannerView.showPill()) {
                pillConsumed = true;
                onPillConsumedNotify();
            }
        }
        return pillConsumed;
    }

    /**
     * Binds each image result to its slot index in the banner view.
     */
    private class ImageLoadListener implements ImageRequest.ResponseListener {
        private final int position;

        ImageLoadListener(int position) {
            this.position = position;
        }

        @Override
        public void onImageLoaded(FleetSendResponse imageResponse) {
            if (!attached) {
                return;
            }
            final Bitmap bitmap = imageResponse.getBitmap();
            if (bitmap != null && imageResponse.isSuccessful()) {
                bannerView.setImage(this.position, bitmap);
                loadedImageCount.incrementAndGet();
            }
            // Only successful loads are counted, so with 3 URLs and one failure the count stops at
            // 2 and images are never shown here; only the fallback pill appears.
            if (loadedImageCount.get() == bannerState.imageUrls.size()) {
                if (shouldShowPill() || pillVisible) {
                    bannerView.showImages();
                    bannerView.setPillHeight(DimenIdentifier.pill_height_with_images);
                }
            }
        }
    }

    /**
     * onShown restarts the auto-dismiss countdown, so the delay is measured from when the pill
     * actually appears.
     */
    private class DisplayListener implements NewItemBannerView.BannerDisplayListener {
        @Override
        public void onHidden(NewItemBannerView view) {
            pillVisible = false;
        }

        @Override
        public void onShown(NewItemBannerView view) {
            scheduleAutoDismiss();
            pillVisible = true;
        }
    }

    /**
     * A fromSource of 4 selects the auto-refresh duration switch. The sticky override applies only
     * to a non-negative delay on an enabled home timeline. A switch value of -1 (the default)
     * keeps the server delay; for example, a server delay of 5000 with a manual switch of 30000
     * gives 30000.
     */
    @Override
    public void onTimelineUpdated(TimelineResponse page, int fromSource) {
        final int newTweetCount = page.getTimelineMetadata().getNewTweetCount();
        BannerState state = page.getBannerState();
        boolean autoRefresh = fromSource == 4;
        if (state != null && state.autoDismissDelay >= 0 && isStickyEnabledFor(page)) {
            long stickyDuration = autoRefresh
                    ? FeatureSwitches.get()
                    .getLong("home_timeline_sticky_new_tweets_pill_auto_refresh_duration", -1)
                    : FeatureSwitches.get()
                            .getLong("home_timeline_sticky_new_tweets_pill_manual_refresh_duration", -1);
            if (stickyDuration != -1) {
                state = (new BannerState.Builder(state)).setAutoDismissDelay(stickyDuration).build();
            }
        }
        showNewTweets(newTweetCount, autoRefresh, state);
    }

    /**
     * The key is derived from the class name; the sticky subclass overrides it with its own key.
     */
    @Override
    public String getSavedStateId() {
        return savedStateId;
    }

    /**
     * Clearing both flags stops NEW_TWEETS pills in shouldShowPill until the user scrolls away
     * again; the view itself is untouched.
     */
    @Override
    public void reset() {
        this.showing = false;
        this.userScrolledAway = false;
    }

    /**
     * No-op in the base presenter; the sticky subclass reacts to this.
     */
    @Override
    public void onStickyChanged(boolean isSticky) {}

    @Override
    public void onUserScrolledAway() {
        this.userScrolledAway = true;
    }

    @Override
    public void onUserScrolledBack() {
        this.userScrolledAway = false;
    }

    /**
     * Treated the same as onUserScrolledAway.
     */
    @Override
    public void onUserScrollResumed() {
        this.userScrolledAway = true;
    }

    @Override
    public void onDestroy() {
        PresenterUtils.destroy(this);
    }

    /**
     * Returns the view's result so that callers can fire notifyDismiss only on a real dismissal.
     */
    protected boolean dismissBanner() {
        return this.bannerView.dismiss();
    }

    protected void notifyDismiss() {
        callbacks.onDismiss();
    }

    /**
     * 240000 ms is four minutes; the display and refresh delays below are 3000 ms each.
     */
    protected long getDismissDelay() {
        return 240000L;
    }

    protected long getDisplayDelay() {
        return 3000L;
    }

    protected long getRefreshDelay() {
        return 3000L;
    }

    @Override
    public RestorableState<BaseNewTweetsBannerPresenter> createSavedState() {
        return new BaseNewTweetsBannerPresenter$SavedState<>(this);
    }

    private static final String savedStateId = (BaseNewTweetsBannerPresenter.class.getName() + "_saved_state_id");
}
