/*
 * Handles an action on a timeline item by choosing one of four paths. It can dismiss through the
 * navigator with a dismiss type, resolve a rich behavior first, delegate to the behavior handler,
 * or send a dismiss-feedback request. The feedback path builds a scribe namespace, enqueues a
 * DismissFeedbackRequest on the dispatcher and logs a client event. The source int given at
 * construction goes with every navigator dismissal.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class FeedbackActionHandler implements TimelineItemActionHandler<TimelineItem6> {

    private final TimelineNavigator navigator;
    private final FeedbackBehaviorHandler behaviorHandler;
    private final ResolveUseCase richBehaviorResolver;
    private final int source;
    private final RequestDispatcher eventBus;

    public FeedbackActionHandler(TimelineNavigator navigator, FeedbackBehaviorHandler behaviorHandler, ResolveUseCase richBehaviorResolver, int source, RequestDispatcher eventBus) {
        this.navigator = navigator;
        this.behaviorHandler = behaviorHandler;
        this.richBehaviorResolver = richBehaviorResolver;
        this.source = source;
        this.eventBus = eventBus;
    }

    private void showDismissFeedback(TimelineItem6 timelineItem, ScribeAssociation2 assoc) {
        EventNamespace eventNamespace;
        // The component goes through orEmptyString because it feeds both the namespace and the
        // client event.
        String str = Preconditions2.orEmptyString(timelineItem.getScribeComponent());

        // fall back to an empty association when none is given
        assoc = (ScribeAssociation2) Preconditions2.defaultIfNull(assoc, new ScribeAssociation2());
        String orEmptyString = Preconditions2.orEmptyString(assoc.getPage());
        String orEmptyString2 = Preconditions2.orEmptyString(assoc.getSection());

        // Parts are ordered page, section, component and action, with the action fixed to
        // "dismiss".
        eventNamespace = EventNamespaces.create(orEmptyString, orEmptyString2, str, "dismiss");
        Context context = this.navigator.getContext();
        UserIdentifier current = UserIdentifier.getCurrent();

        // The cast to EngagementItem relies on handleAction calling this method only after its
        // instanceof check.
        DismissFeedbackRequest dismissSession = new DismissFeedbackRequest(
                context,
                current,
                UserIdentifier.fromId(timelineItem.getOwnerInfo().userId),
                timelineItem.getOwnerInfo().itemId,
                timelineItem.getOwnerInfo().itemType,
                ((EngagementItem) timelineItem).item.contextId,
                timelineItem.getTrackingInfo(),
                eventNamespace,
                DatabaseHelper2.forUser(current),
                "dismiss"
        );

        this.eventBus.enqueue(dismissSession);
        // This event reuses page and component but passes an empty section and the element
        // feedback_dismiss.
        Analytics.getInstance().log(new ClientEventLog(orEmptyString, "", str, "feedback_dismiss", "click"));
    }

    @Override
    public void handleAction(TimelineItem6 timelineItem6, NavigationItem.ItemDetails itemDetails, ScribeAssociation2 assoc) {
        // Null details skip every key check and dismiss with type 2.
        if (itemDetails != null) {
            // This branch is tested first, so a RichBehavior key with a target reaches the
            // resolver even when version is 2. Without a target, it falls through to the later
            // branches.
            if (itemDetails.key.equals("RichBehavior") && itemDetails.target != null) {
                ResolveUseCase.ResolveResult rlu = richBehaviorResolver.resolveState(timelineItem6, itemDetails);
                // Nothing is dismissed until the resolver reports finished, and the dismiss type
                // then comes from the resolved visibility.
                if (rlu.finished) {
                    DismissInfo dismissInfo = new DismissInfo.DismissInfoBuilder()
                            .setDismissType(rlu.visibility)
                            .setTimestamp(itemDetails.timestamp)
                            .build();
                    navigator.dismissItem(timelineItem6, dismissInfo, this.source);
                }
            } else if (itemDetails.version == 2) {
                // Version 2 details go only to the behavior handler, and no navigator call is made
                // here.
                behaviorHandler.handle(timelineItem6, itemDetails);
            } else if (itemDetails.key.equals("Dismiss") && timelineItem6 instanceof EngagementItem && FeatureSwitches.getCurrent().isEnabled("onboarding_wtf_dismiss_htl_refresh_enabled")) {
                // Needs the Dismiss key, an EngagementItem and the feature switch together. If any
                // one fails, the action falls to the type 4 dismissal below.
                showDismissFeedback(timelineItem6, assoc);
            } else {
                // Any other details dismiss with type 4 and keep their own timestamp.
                long timestamp = itemDetails.timestamp;
                DismissInfo dismissInfo = new DismissInfo.DismissInfoBuilder()
                        .setDismissType(4)
                        .setTimestamp(timestamp)
                        .build();
                navigator.dismissItem(timelineItem6, dismissInfo, source);
            }
        } else {
            DismissInfo n = DismissInfo.DismissInfoBuilder.forType(2);
            navigator.dismissItem(timelineItem6, n, source);
        }
    }
}
