/*
 * Logs onboarding analytics for the current subtask of a flow. Each event gets a ScribeItem
 * stamped with the current task id and subtask id, and optionally an element name. The event is
 * then decorated with the Resources and handed to the analytics sender. Impressions and link
 * clicks also walk server-supplied ScribeCallback lists: each callback with a matching trigger has
 * its endpoint loaded through the data source, and its scribe config name is logged as a further
 * event. impressionLogged is kept in saved state, so impressions are logged at most once per
 * restored reporter.
 */
package com.twitter.onboarding.ocf.analytics;

import android.content.res.Resources;

import java.util.List;

import unnamed.CallbackTriggerType;
import unnamed.Clock3;
import unnamed.ClientEventLog;
import unnamed.ConstantFunction;
import unnamed.DataSource;
import unnamed.EntityList;
import unnamed.InputAction;
import unnamed.LoggingSubscriber;
import unnamed.OnboardingLogEvents;
import unnamed.ScribeCallback;
import unnamed.ScribeItem;
import unnamed.StateNotifier;
import unnamed.StringUtilsKt;
import unnamed.Analytics;
import unnamed.Result8;
import unnamed.TaskContext;
import unnamed.SaveState;
import unnamed.CallbackRequest;
import unnamed.ClientEventLogDecorator;

@SaveState
public class OcfEventReporter {
    private final Resources resources;
    private final TaskContext flowState;
    private final Analytics analyticsSender;
    private final DataSource<CallbackRequest, Result8<ConstantFunction, EntityList>> eventDispatcher;
    /**
     * Package-private so the generated saved-state class can read and write it; it becomes true on
     * the first reportImpressions call.
     */
    boolean impressionLogged;

    public OcfEventReporter(
        Resources resources,
        StateNotifier stateNotifier,
        TaskContext flowState,
        Analytics analyticsSender,
        DataSource<CallbackRequest, Result8<ConstantFunction, EntityList>> eventDispatcher
    ) {
        this.resources = resources;
        this.flowState = flowState;
        this.analyticsSender = analyticsSender;
        this.eventDispatcher = eventDispatcher;
        stateNotifier.emitValue(this);
    }

    private static ScribeItem buildEventData(TaskContext flowState) {
        ScribeItem eventItem = new ScribeItem();
        eventItem.taskId = flowState.getTask().id;
        eventItem.subtaskId = flowState.getCurrentSubtask().subtaskId;
        return eventItem;
    }

    /**
     * A null list counts as empty; only callbacks whose trigger equals triggerType are reported,
     * in list order.
     */
    private void reportItemsOfType(List<ScribeCallback> items, CallbackTriggerType triggerType) {
        if (items != null) {
            for (ScribeCallback item : items) {
                if (item.getTrigger() == triggerType) {
                    reportItem(item);
                }
            }
        }
    }

    private void reportItem(ScribeCallback item) {
        if (StringUtilsKt.isNotEmpty(item.getEndpoint())) {
            // The request is stamped with the current time, and its result is not used here beyond
            // subscribing. A callback with both an endpoint and a scribe config triggers both
            // actions.
            eventDispatcher.load(new CallbackRequest(item.getEndpoint(),
                Clock3.now()))
                .subscribe(new LoggingSubscriber<>());
        }
        if (item.getScribeConfig() != null) {
            reportEvent(new ClientEventLog(item.getScribeConfig().name));
        }
    }

    public void reportEvent(ClientEventLog eventLog) {
        reportEventForElement(eventLog, null);
    }

    public void reportEventForElement(ClientEventLog eventLog, String elementName) {
        ScribeItem item = buildEventData(flowState);
        // A null or empty element name leaves the item's element unset.
        if (StringUtilsKt.isNotEmpty(elementName)) {
            item.element = elementName;
        }
        eventLog.addItem(item);
        ClientEventLogDecorator.decorate(eventLog, resources);

        analyticsSender.log(eventLog);
    }

    public void reportImpressions() {
        // The flag is set before anything is logged, so any later call returns without logging,
        // even if the first report throws.
        if (!impressionLogged) {
            impressionLogged = true;
            ClientEventLog session = new ClientEventLog(OnboardingLogEvents.onboardingViewImpression);
            reportEvent(session);
            reportItemsOfType(flowState.getCurrentSubtask().getProperties().getEntities(),
                CallbackTriggerType.IMPRESSION);
        }
    }

    public void reportClick(InputAction item) {
        ClientEventLog event = new ClientEventLog(OnboardingLogEvents.onboardingLinkClick);
        // When scribing is disabled on the link, neither the click event nor its CLICK callbacks
        // are sent.
        if (!item.uiLink.scribeDisabled) {
            reportEventForElement(event, item.uiLink.scribeElement);
            reportItemsOfType(item.uiLink.callbacks, CallbackTriggerType.CLICK);
        }
    }

    public void reportLoaded() {
        reportEvent(new ClientEventLog(OnboardingLogEvents.onboardingBackClick));
    }

}
