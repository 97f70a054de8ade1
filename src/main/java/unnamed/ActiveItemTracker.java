/*
 * Applies action events to the first attachment of list items and calls the listener after each
 * change. submitAction sends an item's attachments to the repository and keeps one pending
 * subscription per item id; a payload that comes back is recorded and then applied. setActiveItem
 * remembers an item's id and passes a found event to actionSubject, whose results are applied to
 * that item. The active id survives recreation through saveState and restoreState.
 */
package unnamed;

import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

public class ActiveItemTracker {
    private final AsyncResultHandler<MediaMetadataArgs, ActionEvent> actionSubject;
    /**
     * Id that actionSubject results are applied to; 0 until set or restored.
     */
    private long activeItemId;
    /**
     * Pending updateAttachments subscriptions, keyed by item id and disposed together by
     * disposeAll.
     */
    private final LongIntMap<Disposable> disposables;
    private final ItemChangeListener listener;
    private final ItemRepository repository;
    private final ItemStore itemStore;
    private UserIdentifier userIdentifier;

    public interface ItemChangeListener {
        void onItemUpdated(ListItem listItem);
    }

    public ActiveItemTracker(ItemRepository repository, UserIdentifier userIdentifier, ItemStore itemStore, ItemChangeListener listener, ResultNavigator<?> navigator) {
        this.disposables = new LongIntMap<>();
        this.repository = repository;
        this.userIdentifier = userIdentifier;
        this.itemStore = itemStore;
        this.listener = listener;
        this.actionSubject = navigator.createResultHandler(ActionEvent.class, new ActionEventSerializer());
        RxExtensionsKt.subscribeWithCompletion(this.actionSubject.observeResult(), actionEvent -> onActionEvent(actionEvent));
    }

    /**
     * The id's entry is removed first because this subscription has finished. A null payload
     * changes nothing. Otherwise the action is recorded even if the item has left the store, but
     * it is applied only while findItem(itemId) still finds it.
     */
    private void handleActionResult(long itemId, ListItem updatedItem, ActionResult.ResultHolder resultHolder) throws Exception {
        ActionEvent payload = resultHolder.getValue();
        this.disposables.remove(itemId);
        if (payload != null) {
            this.repository.recordAction(payload);
            if (this.itemStore.findItem(itemId) != null) {
                applyAction(updatedItem, payload);
            }
        }
    }

    /**
     * Results carry no item id, so they go to the item at activeItemId; if the store lacks it, the
     * event is dropped.
     */
    private void onActionEvent(ActionEvent actionEvent) {
        ListItem item = this.itemStore.findItem(this.activeItemId);
        if (item != null) {
            applyAction(item, actionEvent);
        }
    }

    /**
     * An item with no attachments is left as it is and the listener is not called.
     */
    private void applyAction(ListItem listItem, ActionEvent actionEvent) {
        List<DraftAttachment> attachments = listItem.getContent().getAttachments();
        if (!attachments.isEmpty()) {
            DraftAttachment applyToAttachment = this.repository.applyToAttachment(MapChecks.firstOf(attachments), actionEvent);
            listItem.getContent().setAttachment(applyToAttachment);
            this.listener.onItemUpdated(listItem);
        }
    }

    public void disposeAll() {
        for (int i = 0; i < this.disposables.size(); i++) {
            this.disposables.valueAt(i).dispose();
        }
        this.disposables.clear();
    }

    public void submitAction(ListItem listItem) {
        Single<ActionResult.ResultHolder> updateAttachments = this.repository.updateAttachments(this.userIdentifier, listItem.getContent().getAttachments());
        long id = listItem.getId();
        // Disposing the earlier subscription keeps a late result from an older submit from landing
        // after the newer one.
        Disposable disposable = this.disposables.get(id);
        if (disposable != null) {
            disposable.dispose();
            this.disposables.remove(id);
        }
        this.disposables.put(id, updateAttachments.subscribe(result -> handleActionResult(id, listItem, result)));
    }

    /**
     * The item becomes active only when the repository finds an event among its attachments.
     */
    public void setActiveItem(ListItem listItem) {
        ActionEvent findActionEvent = this.repository.findActionEvent(listItem.getContent().getAttachments());
        if (findActionEvent != null) {
            this.activeItemId = listItem.getId();
            this.actionSubject.cancel(new MediaMetadataArgs.Builder().setMediaMetadata(findActionEvent).build());
        }
    }

    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            this.activeItemId = bundle.getLong("activeItemId");
        }
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putLong("activeItemId", this.activeItemId);
        return bundle;
    }

    public void setUserIdentifier(UserIdentifier userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
