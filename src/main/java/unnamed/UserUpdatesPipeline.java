/*
 * Extends DmUserUpdatesFetcher for one active conversation: its endpoint carries that
 * conversation's id, and each update event is scanned before the parent handles it.
 * Message-created items notify a user listener on the main thread. Participant-join items load the
 * joined users from the database on a background executor. Conversation-removed items notify a
 * conversation listener on the main thread. Both listeners are held weakly and are null until
 * their setters run.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class UserUpdatesPipeline extends DmUserUpdatesFetcher {
    private final String activeConversationId;
    private final DatabaseHelper2 mapper;
    /**
     * Null until setListener is called, and sendUpdate skips user notifications while it is null.
     * A listener that has been collected turns the queued notifications into no-ops.
     */
    private WeakReference<UserUpdateListener> listener;
    private WeakReference<ConversationUpdateListener> updateListener;

    public UserUpdatesPipeline(Context context, UserIdentifier userIdentifier, String conversationId, String requestSource, DatabaseHelper2 databaseHelper, DmDatabaseWriter databaseWriter, ItemActionListener2 itemActionListener, DmCacheDatabase cacheDatabase, UserSettings userSettings, Enableable2 enableable) {
        super(context, userIdentifier, requestSource, databaseHelper, databaseWriter, itemActionListener, cacheDatabase, userSettings, enableable);
        this.activeConversationId = ConversationTypes.toConversationId(conversationId);
        this.mapper = databaseHelper;
    }

    private void notifyUpdateListener() throws Exception {
        // Dereferenced when the task runs, not when it was queued, so a listener collected in
        // between is skipped.
        ConversationUpdateListener conversationListener = this.updateListener.get();
        if (conversationListener != null) {
            conversationListener.onUpdate();
        }
    }

    private void notifyUserEntries(ScheduledItem item) throws Exception {
        UserUpdateListener userListener = this.listener.get();
        if (userListener != null) {
            // The cast relies on sendUpdate routing only ParticipantsJoinEvent items here.
            ParticipantsJoinEvent participantsJoinEvent = (ParticipantsJoinEvent) item;
            ActionList userIds = ActionList.create();
            Iterator<Participant> it = participantsJoinEvent.getParticipants().iterator();
            while (it.hasNext()) {
                userIds.add(it.next().userId);
            }
            // Looks up all collected participant ids in one database call and passes the values of
            // the returned map.
            userListener.onUsersLoaded(this.mapper.getUsersByIds((List) userIds.build()).values());
        }
    }

    private void notifyUserUpdate(ScheduledItem item) throws Exception {
        UserUpdateListener userListener = this.listener.get();
        if (userListener != null) {
            // The item's getDurationMillis value is used as the user id, and getStartMillis as the
            // second argument.
            userListener.onUserUpdated(UserIdentifier.fromId(item.getDurationMillis()), item.getStartMillis());
        }
    }

    @Override
    protected HttpEndpointBuilder buildEndpoint() {
        Logger7.log("LivePipeline", "User_updates request created");
        // Adds the conversation id to the result of copy() on the parent's endpoint.
        return super.buildEndpoint().copy().addParam("active_conversation_id", this.activeConversationId);
    }

    @Override
    void sendUpdate(ScheduledEvent event, UriNotifier notifier) {
        for (ScheduledItem item : event.getItems()) {
            if (this.listener != null) {
                if (item instanceof CreateMessageEvent) {
                    BackgroundExecutor.executeOn(Schedulers2.mainThread(), () -> notifyUserUpdate(item));
                } else if (item instanceof ParticipantsJoinEvent) {
                    BackgroundExecutor.execute(() -> notifyUserEntries(item));
                }
            }
            // Only removal items with a non-empty id reach the conversation listener.
            if (this.updateListener != null && StringUtilsKt.isNotEmpty(item.getId()) && (item instanceof ConversationRemovedEvent)) {
                BackgroundExecutor.executeOn(Schedulers2.mainThread(), () -> notifyUpdateListener());
            }
        }
        // The loop only queues listener tasks, so they may run after these calls. Processed
        // updates are computed for the active conversation before the parent handles the event.
        this.processedUpdates = this.updateProcessor.process(event, this.activeConversationId);
        super.sendUpdate(event, notifier);
    }

    public void setListener(UserUpdateListener userListener) {
        this.listener = new WeakReference<>(userListener);
    }

    public void setUpdateListener(ConversationUpdateListener conversationListener) {
        this.updateListener = new WeakReference<>(conversationListener);
    }
}
