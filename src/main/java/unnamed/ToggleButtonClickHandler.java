/*
 * Builds click listeners for prompt items. A click on a supported button reads yes or no from the
 * view's tag and marks the prompt answered. It then logs the scribe URL, emits a trigger event,
 * queues the mutation request on a background executor and reports the click, in that order. The
 * mutation runs off the click thread and asks the refresher to flush when it returns a positive
 * id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.twitter.ui.components.button.compose.HorizonComposeButton;
import com.twitter.ui.components.button.legacy.TwitterButton;
import com.twitter.util.user.UserIdentifier;

/**
 * Handles clicks on the yes / no buttons of a prompt item: it logs the scribe, emits a trigger
 * event, schedules the mutation request and reports the click.
 */
public class ToggleButtonClickHandler
        implements ClickListenerFactory<TimelineItem6, PromptDataModel, JsonObjectWriter,
        View.OnClickListener> {
    private final PromptLogger interactor;
    private final UserIdentifier userIdentifier;
    private final UriNotifier refresher;
    private final ListsSchema mutationRequester;
    private final ValueSink<TriggerEvent> eventSubject;

    public ToggleButtonClickHandler(
            PromptLogger promptScribeReporter,
            ListsSchema promptMutationRequester,
            UriNotifier componentsRefresher,
            UserIdentifier userIdentifier,
            ValueSink<TriggerEvent> triggerEventSubject
    ) {
        this.interactor = promptScribeReporter;
        this.mutationRequester = promptMutationRequester;
        this.refresher = componentsRefresher;
        this.userIdentifier = userIdentifier;
        this.eventSubject = triggerEventSubject;
    }

    @Override
    public View.OnClickListener createClickListener(TimelineItem6 item, PromptDataModel content, JsonObjectWriter clientEventInfo) {
        // Each listener captures the item, prompt and event info passed here.
        return view -> onButtonClicked(content, item, clientEventInfo, view);
    }

    /**
     * Emits a {@link TriggerEvent} for the event id of the clicked button.
     */
    private void emitEvent(TimelineItem6 timelineItem, PromptDataModel promptDataModel, boolean isCreateReaction) {
        // If only one id is set and the other button is clicked, the event carries 0 as its id.
        long eventId = isCreateReaction
                ? promptDataModel.yesEventId
                : promptDataModel.noEventId;
        ItemContent promptTrigger = timelineItem.getContent();

        eventSubject.accept(new TriggerEvent(eventId, promptTrigger, EventNamespace.EMPTY));
    }

    private void sendRequest(TimelineItem6 timelineItem) throws Exception {
        // The identifier combines the entry id, the content id and the owner id taken from
        // userIdentifier.
        final TimelineIdentifier timelineIdentifier =
                new TimelineIdentifier.Builder()
                        .setEntryId(timelineItem.getEntryId())
                        .setContentId(timelineItem.getContent().id)
                        .setOwnerId(userIdentifier.getId())
                        .build();

        int id;
        // Likes prompts go through their own mutation with the likesPrompt field. Every other item
        // needs a non-null prompt, which checkNotNull enforces.
        if (timelineItem instanceof LikesPromptItem) {
            id = mutationRequester.mutateLikesPrompt(
                    timelineIdentifier,
                    ActionList.from(timelineItem.getActions()),
                    Preconditions2.checkNotNull(((LikesPromptItem)timelineItem).likesPrompt),
                    refresher
            );
        } else {
            id = mutationRequester.mutatePrompt(
                    timelineIdentifier,
                    ActionList.from(timelineItem.getActions()),
                    Preconditions2.checkNotNull(timelineItem.prompt),
                    refresher
            );
        }
        if (id > 0) {
            // The mutation changed something, so tell the refresher to flush now.
            refresher.flushNotifications();
        }
    }

    private void scheduleRequest(TimelineItem6 promptItem) {
        // Runs sendRequest on BackgroundExecutor, off the calling thread; the click handler does
        // not wait for it.
        BackgroundExecutor.execute(() -> sendRequest(promptItem));
    }

    private void logScribe(String url) {
        // Fetches the scribe URL and lets a LoggingSubscriber consume the response.
        new TopicsFetcher<>(userIdentifier, new ResponseParser())
                .setUrl(url)
                .subscribe(new LoggingSubscriber<>());
    }

    private void onButtonClicked(PromptDataModel promptDataModel, TimelineItem6 promptItem, JsonObjectWriter clientEventInfo, View view) {
        // Clicks on any other view type are ignored.
        if (view instanceof TwitterButton || view instanceof ImageButton || view instanceof HorizonComposeButton) {
            // Any tag other than "yes" counts as the no button.
            boolean isYesButton = view.getTag().equals("yes");
            ScribeInfo scribeInfo = isYesButton
                    ? promptDataModel.yesScribeInfo
                    : promptDataModel.noScribeInfo;
            // Set before any logging or requests, so the model stays marked answered even if a
            // later step fails.
            promptDataModel.isAnswered = true;
            if (scribeInfo != null) {
                String scribeUrl = scribeInfo.url;
                logScribe(scribeUrl);
            }
            // No event is emitted when both event ids are 0.
            if (promptDataModel.yesEventId != 0 || promptDataModel.noEventId != 0) {
                emitEvent(promptItem, promptDataModel, isYesButton);
            }
            scheduleRequest(promptItem);
            interactor.reportClick(promptItem, isYesButton, clientEventInfo);
        }
    }
}
