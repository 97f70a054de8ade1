/*
 * Timeline controller for the immersive explore screen. On construction it may prepare an
 * onboarding overlay, then subscribes to visibility events and suggestion-view status changes to
 * report "navigate" events. A shown event resets hasNavigated and sets wasShown. A status change
 * received while shown either reports a navigate event and sets hasNavigated, or schedules a
 * delayed action after 600 ms. A hidden event reports a navigate event only if hasNavigated is
 * still false, then clears wasShown. The two boolean flags carry state between the three handlers,
 * and all three subscriptions are released through the base class disposables.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.twitter.ui.components.text.legacy.TypefacesTextView;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreImmersiveTimelineController extends BaseTimelineController {

    /**
     * Set when a displayed suggestion view has reported a navigate event during the current shown
     * period; the hidden handler reads it to avoid a second report.
     */
    public boolean hasNavigated;

    /**
     * True between a shown event and the next hidden event; status changes that arrive while it is
     * false are ignored.
     */
    public boolean wasShown;

    /**
     * Creates and sends every navigate event from the hidden and status handlers.
     */
    @NeverNull
    public final ExploreEventReporter eventReporter;

    /**
     * The handlers are subscribed here in the constructor, so visibility tracking starts as soon
     * as the controller exists.
     */
    public ExploreImmersiveTimelineController(@NeverNull TimelineDependencies dependencies, @NeverNull TimelineIdentifier timelineIdentifier, @NeverNull BaseTimelineController.Args args, @NeverNull DmComposeHandler dmComposeHandler, @NeverNull LingerImpressionHelper<TimelineItem> lingerImpressionHelper, @NeverNull FriendshipCache friendshipCache, @NeverNull InlineDismissController inlineDismissController, @NeverNull ItemCollectionProvider<TimelineItem> itemCollectionProvider, @NeverNull Context applicationContext, @NeverNull MediaPrefetcher mediaPrefetcher, @NeverNull TimelineItemScribeReporter timelineItemScribeReporter, @NeverNull TimelinePinnedHeaderAdapter timelinePinnedHeaderAdapter, @NeverNull ItemBinderDirectory<TimelineItem> itemBinderDirectory, @NeverNull ResultStream<ResultItem> results, @NeverNull ViewportController viewportController, @NeverNull ScribeAssociation scribeAssociation, @NeverNull ExploreFilterHelper exploreFilterHelper, @NeverNull ExploreImmersiveFeatures exploreImmersiveFeatures, @NeverNull ExploreEventReporter eventReporter, @NeverNull SearchSuggestionViewStatusSubject searchSuggestionViewStatusSubject, @NeverNull ExploreImmersiveDetailsItem exploreImmersiveDetailsItem, @NeverNull ExploreImmersiveItem exploreImmersiveItem, @NeverNull UuidGenerator uuidGenerator, @NeverNull VolumeMuteState volumeMuteState, @NeverNull RoomStateManagerProvider roomStateManagerProvider, @NeverNull OverlayOnboardingViewProvider overlayOnboardingViewProvider) {
        // searchSuggestionViewStatusSubject is not passed to the base class; it is used only for
        // the status subscription below.
        super(dependencies, timelineIdentifier, args, dmComposeHandler, lingerImpressionHelper, friendshipCache, inlineDismissController, itemCollectionProvider, applicationContext, mediaPrefetcher, timelineItemScribeReporter, timelinePinnedHeaderAdapter, itemBinderDirectory, results, viewportController, scribeAssociation, exploreFilterHelper, exploreImmersiveFeatures, eventReporter, exploreImmersiveDetailsItem, exploreImmersiveItem, uuidGenerator, volumeMuteState, roomStateManagerProvider, overlayOnboardingViewProvider);
        // Each dependency is checked for null before any of it is used.
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        Intrinsics.checkNotNullParameter(timelineIdentifier, "timelineIdentifier");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(dmComposeHandler, "dmComposeHandler");
        Intrinsics.checkNotNullParameter(lingerImpressionHelper, "lingerImpressionHelper");
        Intrinsics.checkNotNullParameter(friendshipCache, "friendshipCache");
        Intrinsics.checkNotNullParameter(inlineDismissController, "inlineDismissController");
        Intrinsics.checkNotNullParameter(itemCollectionProvider, "itemCollectionProvider");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(mediaPrefetcher, "mediaPrefetcher");
        Intrinsics.checkNotNullParameter(timelineItemScribeReporter, "timelineItemScribeReporter");
        Intrinsics.checkNotNullParameter(timelinePinnedHeaderAdapter, "timelinePinnedHeaderAdapter");
        Intrinsics.checkNotNullParameter(itemBinderDirectory, "itemBinderDirectory");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(viewportController, "viewportController");
        Intrinsics.checkNotNullParameter(scribeAssociation, "scribeAssociation");
        Intrinsics.checkNotNullParameter(exploreFilterHelper, "exploreFilterHelper");
        Intrinsics.checkNotNullParameter(exploreImmersiveFeatures, "exploreImmersiveFeatures");
        Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
        Intrinsics.checkNotNullParameter(searchSuggestionViewStatusSubject, "searchSuggestionViewStatusSubject");
        Intrinsics.checkNotNullParameter(exploreImmersiveDetailsItem, "exploreImmersiveDetailsItem");
        Intrinsics.checkNotNullParameter(exploreImmersiveItem, "exploreImmersiveItem");
        Intrinsics.checkNotNullParameter(uuidGenerator, "uuidGenerator");
        Intrinsics.checkNotNullParameter(volumeMuteState, "volumeMuteState");
        Intrinsics.checkNotNullParameter(roomStateManagerProvider, "roomStateManagerProvider");
        Intrinsics.checkNotNullParameter(overlayOnboardingViewProvider, "overlayOnboardingViewProvider");
        this.eventReporter = eventReporter;
        // The controller's root view is the parent searched for the onboarding views.
        View view = getViewHost().getView();
        Intrinsics.checkNotNullParameter(view, "parent");
        // The overlay is set up only when onboarding is enabled and no view has been stored yet,
        // so a second controller sharing the provider does not find or inflate it again.
        if (overlayOnboardingViewProvider.isOnboardingEnabled() && overlayOnboardingViewProvider.onboardingView == null) {
            View viewById = view.findViewById(2131429982);
            Intrinsics.checkNotNullExpressionValue(viewById, "parent.findViewById(onboardingViewId)");
            // A ViewStub still attached to a parent is inflated and replaced by its layout.
            // Android's ViewStub.inflate throws once the stub has left its parent, which is why
            // the parent is checked first.
            if (viewById instanceof ViewStub) {
                ViewStub viewStub = (ViewStub) viewById;
                if (viewStub.getParent() != null) {
                    viewById = viewStub.inflate();
                    Intrinsics.checkNotNullExpressionValue(viewById, "onboardingOverlay.inflate()");
                }
            }
            // The text view is looked up inside the inflated overlay, and the overlay is stored
            // last.
            overlayOnboardingViewProvider.onboardingTextView = (TypefacesTextView) viewById.findViewById(2131429945);
            overlayOnboardingViewProvider.onboardingView = viewById;
        }
        // Shown events start a new visible period.
        EventStream shownEvents = visibilityEvents.shown();
        final class ImpressionResetAction extends Lambda implements Function1 {
            public ImpressionResetAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                NoValue signal = (NoValue) obj;
                ExploreImmersiveTimelineController exploreImmersiveTimelineController = ExploreImmersiveTimelineController.this;
                // Clearing hasNavigated means that the next hide reports a navigate event unless a
                // displayed suggestion reports one first.
                exploreImmersiveTimelineController.hasNavigated = false;
                exploreImmersiveTimelineController.wasShown = true;
                return UnitResult.INSTANCE;
            }
        }
        ImpressionResetAction impressionResetAction = new ImpressionResetAction();
        Subscription subscribe = shownEvents.subscribe(new SwitchingConsumer(5, impressionResetAction));
        EventStream hiddenEvents = visibilityEvents.hidden();
        final class NavigationExitHandler extends Lambda implements Function1 {
            public NavigationExitHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                NoValue signal = (NoValue) obj;
                ExploreImmersiveTimelineController exploreImmersiveTimelineController = ExploreImmersiveTimelineController.this;
                // A shown period that ends without a displayed suggestion still reports one
                // navigate event here. Example: show, then hide with no status change gives one
                // report; show, status true, then hide gives one report from the status handler
                // and none here.
                if (!exploreImmersiveTimelineController.hasNavigated) {
                    exploreImmersiveTimelineController.eventReporter.report(ExploreEventReporter.createEvent(exploreImmersiveTimelineController.eventReporter, null, null, null, "navigate", 15), null);
                }
                // Status changes that arrive after the hide are ignored until the next shown
                // event.
                exploreImmersiveTimelineController.wasShown = false;
                return UnitResult.INSTANCE;
            }
        }
        NavigationExitHandler navigationExitHandler = new NavigationExitHandler();
        Subscription subscribe2 = hiddenEvents.subscribe(new DispatchingConsumer(6, navigationExitHandler));
        // While shown, a displayed suggestion view logs a navigate event; otherwise a delayed action runs.
        final class DisplayedStateHandler extends Lambda implements Function1 {
            public DisplayedStateHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Boolean bool = (Boolean) obj;
                final ExploreImmersiveTimelineController exploreImmersiveTimelineController = ExploreImmersiveTimelineController.this;
                // Outside a shown period the status value is dropped and nothing runs.
                if (exploreImmersiveTimelineController.wasShown) {
                    Intrinsics.checkNotNullExpressionValue(bool, "displayed");
                    if (bool.booleanValue()) {
                        // Marking hasNavigated first stops the hidden handler from reporting the
                        // same navigation again.
                        exploreImmersiveTimelineController.hasNavigated = true;
                        exploreImmersiveTimelineController.eventReporter.report(ExploreEventReporter.createEvent(exploreImmersiveTimelineController.eventReporter, null, null, null, "navigate", 15), null);
                    } else {
                        // A false status schedules DelayedAction on the main thread after 600
                        // milliseconds instead of reporting anything now.
                        MainThreadTimer.schedule(TimeUnit.MILLISECONDS, 600L, new DelayedAction(5, exploreImmersiveTimelineController));
                    }
                }
                return UnitResult.INSTANCE;
            }
        }
        DisplayedStateHandler displayedStateHandler = new DisplayedStateHandler();
        DelegatingConsumer statusConsumer = new DelegatingConsumer(6, displayedStateHandler);
        // Status changes reach DisplayedStateHandler through a DelegatingConsumer.
        Subscription subscribe3 = searchSuggestionViewStatusSubject.statusChanges.subscribe(statusConsumer);
        // The three subscriptions are bundled into one disposable, so clearing the controller's
        // disposables cancels them together.
        this.disposables.add(new SubscriptionsDisposable(subscribe, subscribe2, subscribe3));
    }
}
