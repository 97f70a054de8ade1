/*
 * Shows at most one timeline cover dialog at a time, taken from cover instructions that arrive
 * with completed timeline fetches, and logs impressions, dismissals and clicks. Each completed
 * TimelineRequest's event bus goes to bindCover, which takes the first cover event and shows it
 * through the primary or secondary dialog helper by cover type. It attaches a listener from
 * createDialogListener. That listener sends layout-change callbacks to handleCtaClick and
 * dismissals to dismissCover; both fire tracking URLs through responseCache and log through
 * scribeCoverEvent. The cover and metadata fields are the shared state that
 * URTCoverController$SavedState saves and restores.
 */
package com.twitter.app.common.timeline.cover;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import unnamed.ActionSheet3;
import unnamed.ActionSheetBuilder;
import unnamed.Analytics;
import unnamed.ClientEventInfo;
import unnamed.ClientEventLog;
import unnamed.ContentArgs;
import unnamed.CoverInstruction;
import unnamed.DataSource;
import unnamed.DataViewFactory;
import unnamed.DialogFragmentHelper;
import unnamed.DialogListenerSet;
import unnamed.DoubleTapToLikeSettings;
import unnamed.EntityList;
import unnamed.EventBus2;
import unnamed.EventSubscriptions;
import unnamed.FetchResult2;
import unnamed.ItemList6;
import unnamed.LoggingSubscriber;
import unnamed.MapChecks;
import unnamed.MapUtils;
import unnamed.Navigator;
import unnamed.NoValue;
import unnamed.ObjectUtils;
import unnamed.Payload2;
import unnamed.Preconditions2;
import unnamed.Request3;
import unnamed.Result8;
import unnamed.ScribeAssociation2;
import unnamed.ScribeItem;
import unnamed.SecondaryTimelinePageState;
import unnamed.StateNotifier;
import unnamed.SystemInAppMessageData;
import unnamed.TextUtils2;
import unnamed.Timeout;
import unnamed.TimelineCoverBehavior;
import unnamed.TimelineCoverContent;
import unnamed.TimelineItem5;
import unnamed.TimelinePage;
import unnamed.TimelinePageState;
import unnamed.TimelineRequest;
import unnamed.TrackingUrl;
import unnamed.ViewScope;

@ViewScope
public class URTCoverController {

    /**
     * Package-visible so URTCoverController$SavedState can write it. bindCover sets at most one of
     * the two cover fields, and a click clears both.
     */
    TimelinePageState primaryCover;

    SecondaryTimelinePageState secondaryCover;

    /**
     * Event info of the current cover. shouldSuppressDoubleTapPrompt reads it, and it is the event
     * info logged on dismissal and impression.
     */
    ClientEventInfo coverMetadata;
    private final DialogFragmentHelper primaryDisplayController;
    private final DialogFragmentHelper secondaryDisplayController;
    private final ScribeAssociation2 scribeParams;
    private final Navigator navigator;
    private final DataViewFactory eventLogger;
    /**
     * Used only to request tracking URLs; each response goes to a LoggingSubscriber.
     */
    private final DataSource<String, Result8<NoValue, EntityList>> responseCache;
    private final Context context;

    public URTCoverController(DialogFragmentHelper primaryPresenter, DialogFragmentHelper secondaryPresenter,
                              Navigator navigator, DataSource<String, Result8<NoValue, EntityList>> responseCache,
                              DataViewFactory eventLogger, StateNotifier stateNotifier,
                              ScribeAssociation2 associationParams, EventSubscriptions subscriptions,
                              Context context) {
        primaryDisplayController = primaryPresenter;
        secondaryDisplayController = secondaryPresenter;
        this.responseCache = responseCache;
        this.eventLogger = eventLogger;
        this.navigator = navigator;
        // A null association falls back to a new ScribeAssociation2, so scribeCoverEvent can
        // always read a page and section from it.
        this.scribeParams = Preconditions2.defaultIfNull(associationParams, new ScribeAssociation2());
        this.context = context;

        // Both cover fields are unassigned before this call, so they can be non-null below only if
        // emitValue filled them in. Listeners are then reattached to the restored covers.
        stateNotifier.emitValue(this);
        if (primaryCover != null) {
            primaryPresenter.setDialogListener(createDialogListener(primaryCover));
        }
        if (secondaryCover != null) {
            secondaryPresenter.setDialogListener(createDialogListener(secondaryCover));
        }
        // Every completed fetch reaches onTimelineEvent, which keeps only timeline requests.
        subscriptions.subscribeToFetchResults(event -> URTCoverController.this.onTimelineEvent(event));
    }

    /**
     * primaryUser must be non-null here. secondaryUser and mode are optional, and mode only sets
     * the hasMode flag.
     */
    private static ActionSheet3 buildPrimaryCoverContent(TimelinePageState coverState) {
        TimelineCoverContent.Builder coverBuilder = new TimelineCoverContent.Builder();
        coverBuilder.setPrimaryKey(coverState.primaryKey);
        coverBuilder.setPrimaryText(coverState.primaryUser.text);
        coverBuilder.setSecondaryKey(coverState.secondaryKey);
        coverBuilder.setConfig(coverState.config);
        coverBuilder.setHasMode(coverState.mode != null);

        if (coverState.secondaryUser != null) {
            coverBuilder.setSecondaryText(coverState.secondaryUser.text);
        }

        return ((ActionSheetBuilder.Builder) new ActionSheetBuilder.Builder(1).setContentArgs((TimelineCoverContent)coverBuilder.build())).createDialogArgs();
    }

    /**
     * Like the primary builder, but it also passes both user objects and the cover's content.
     */
    private static ActionSheet3 buildSecondaryCoverContent(SecondaryTimelinePageState coverState) {
        TimelineItem5.Builder builder = new TimelineItem5.Builder();
        builder.setPrimaryKey(coverState.primaryKey);
        builder.setPrimaryText(coverState.primaryUser.text);
        builder.setPrimaryUser(coverState.primaryUser);

        builder.setSecondaryKey(coverState.secondaryKey);
        builder.setHasMode(coverState.mode != null);
        builder.setConfig(coverState.config);
        builder.setContent(coverState.content);

        if (coverState.secondaryUser != null) {
            builder.setSecondaryUser(coverState.secondaryUser);
            builder.setSecondaryText(coverState.secondaryUser.text);
        }
        return ((ContentArgs.Builder) new ContentArgs.Builder(2).setContentArgs((TimelineItem5)builder.build())).createDialogArgs();
    }

    /**
     * One listener serves either cover type: page decides which tracking URLs a dismissal fires
     * and which behaviors the callbacks run.
     */
    private DialogListenerSet createDialogListener(final TimelinePage page) {
        return new DialogListenerSet.NoOpDialogListener() {
            @Override
            public void onDismiss(DialogInterface dialog, int which) {
                URTCoverController.this.dismissCover(page);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing both covers lets bindCover show a new cover on a later fetch, since it
                // skips while either field is set. A dismissal alone leaves them set.
                URTCoverController.this.primaryCover =  null;
                URTCoverController.this.secondaryCover = null;
            }

            @Override
            public void onDialogLayoutChanged(Dialog dialog, int buttonLayout, int type) {
                // Type -1 runs the page's primary behavior and -2 its secondary behavior, which
                // must then be non-null. Other types are ignored.
                switch (type) {
                    case -1:
                        URTCoverController.this.handleCtaClick(dialog, page.getPrimaryBehavior(), true);
                        break;
                    case -2:
                        TimelineCoverBehavior secondary = (TimelineCoverBehavior) Preconditions2.checkNotNull(page.getSecondaryBehavior());
                        URTCoverController.this.handleCtaClick(dialog, secondary, false);
                        break;
                }
            }
        };
    }

    /**
     * Fires the tracking URLs held in the cover's mode, if any, then logs a dismiss. A page of
     * neither cover type only logs.
     */
    private void dismissCover(TimelinePage page) {
        if (page instanceof TimelinePageState) {
            ItemList6 behavior = ((TimelinePageState) page).mode;
            if (behavior != null) {
                fireTrackingUrls(behavior.items);
            }
        } else if (page instanceof SecondaryTimelinePageState){
            ItemList6 behavior = ((SecondaryTimelinePageState) page).mode;
            if (behavior != null) {
                fireTrackingUrls(behavior.items);
            }
        }
        scribeCoverEvent(coverMetadata, null, "dismiss");
    }

    /**
     * A dismiss action closes the dialog and, if its message is non-empty, passes an in-app
     * message with a medium timeout to createRenderer. A navigate action hands its payload to the
     * navigator, and other actions do neither. In every case the behavior's tracking URLs fire and
     * a click is logged, using the behavior's own event info with primary_cta or secondary_cta as
     * the component.
     */
    private void handleCtaClick(DialogInterface dialog, TimelineCoverBehavior behavior, boolean isPrimaryBehavior) {
        String ctaType = isPrimaryBehavior ? "primary_cta" : "secondary_cta";

        TimelineCoverBehavior.Action ctaAction = behavior.action;
        if (ctaAction instanceof TimelineCoverBehavior.DismissBehavior) {
            dialog.dismiss();
            TimelineCoverBehavior.DismissBehavior dismissBehavior = (TimelineCoverBehavior.DismissBehavior)  behavior.action;
            if (!MapUtils.isEmpty(dismissBehavior.message)) {
                SystemInAppMessageData msgData = new SystemInAppMessageData.Builder()
                        .setText(dismissBehavior.message.getText())
                        .setDuration(Timeout.Preset.Medium.INSTANCE)
                        .setScribeElement(ctaType)
                        .build();
                eventLogger.createRenderer(msgData);
            }
        } else if (ctaAction instanceof TimelineCoverBehavior.NavigateBehavior) {
            Payload2 navigatorPayload = ((TimelineCoverBehavior.NavigateBehavior) ctaAction).payload;
            navigator.navigate(navigatorPayload);
        }
        fireTrackingUrls(behavior.trackingUrls);
        scribeCoverEvent(behavior.clientEventInfo, ctaType, "click");
    }

    private void bindCover(EventBus2 eventBus) {
        if (eventBus == null) {
            return;
        }
        if (primaryCover != null || secondaryCover != null) {
            return;
        }
        // Only the first cover event on the bus is used; a bus with none leaves all state
        // unchanged.
        CoverInstruction.CoverEvent coverEvent = (CoverInstruction.CoverEvent) MapChecks.firstOrNull(eventBus.getItems(CoverInstruction.CoverEvent.class));
        if (coverEvent == null) {
            return;
        }

        // Stored before the type check because shouldSuppressDoubleTapPrompt reads it.
        coverMetadata = coverEvent.clientEventInfo;
        TimelinePage coverState = coverEvent.cover;
        if (coverState instanceof TimelinePageState) {
            primaryCover = (TimelinePageState) coverState;
            primaryDisplayController.show(URTCoverController.buildPrimaryCoverContent(primaryCover));
            primaryDisplayController.setDialogListener(URTCoverController.this.createDialogListener(primaryCover));
            fireTrackingUrls(primaryCover.items);
        } else if (coverState instanceof SecondaryTimelinePageState && !shouldSuppressDoubleTapPrompt()) {
            secondaryCover = (SecondaryTimelinePageState) coverState;
            secondaryDisplayController.show(URTCoverController.buildSecondaryCoverContent(secondaryCover));
            secondaryDisplayController.setDialogListener(URTCoverController.this.createDialogListener(secondaryCover));
            fireTrackingUrls(secondaryCover.items);
        }
        scribeCoverEvent(coverMetadata, null, "impression");

    }

    /**
     * A null list fires nothing.
     */
    private void fireTrackingUrls(List<TrackingUrl> items) {
        for (TrackingUrl trackingUrl : Preconditions2.orEmptyList(items)) {
            this.responseCache.fetch(trackingUrl.url).c(new LoggingSubscriber<>());
        }
    }

    private void onTimelineEvent(FetchResult2.FetchComplete event) {
        Request3 request = event.getRequest();
        // Other request types are ignored.
        if (request instanceof TimelineRequest) {
            bindCover(((TimelineRequest) ObjectUtils.cast(request)).getEventBus());
        }
    }

    /**
     * Non-null values from cei override the defaults: cei.component becomes the subcomponent
     * (default cover), cei.element the component and cei.action the element. Example: with no cei,
     * a primary click logs page, section, cover, primary_cta, click. With a cei whose component is
     * promo and whose element and action are null, it logs page, section, promo, primary_cta,
     * click.
     */
    private void scribeCoverEvent(ClientEventInfo cei, String component, String element) {
        String sub_component = "cover";
        if (cei != null) {
            sub_component = Preconditions2.defaultIfNull(cei.component, "cover");
            component = Preconditions2.defaultIfNull(cei.element, component);
            element = Preconditions2.defaultIfNull(cei.action, element);
        }
        ScribeItem scribeItem = new ScribeItem();
        scribeItem.clientEventInfo = cei;
        ClientEventLog log = (ClientEventLog) new ClientEventLog()
                .setEventNamespace(scribeParams.getPage(), scribeParams.getSection(), sub_component, component, element)
                .addItem(scribeItem);
        Analytics.log(log);
    }

    /**
     * True only when the cover's event element is double-tap-prompt and either a screen reader is
     * on or double-tap-to-like is off.
     */
    private boolean shouldSuppressDoubleTapPrompt() {
        if (coverMetadata == null) {
            return false;
        }
        String component = coverMetadata.element;
        return component != null
                && component.equals("double-tap-prompt")
                && (TextUtils2.isScreenReaderEnabled(context) || !DoubleTapToLikeSettings.getInstance().isEnabled());
    }
}
