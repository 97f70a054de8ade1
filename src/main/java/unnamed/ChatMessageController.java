/*
 * Holds the current chat message for one room and records text entries and items through two
 * backing stores. Text entries go into the EntryStore under a key, and items are handed to
 * KeyValueStore4 lookups. Both setMessage and updateMessage finish by forwarding an item to
 * sendItem, after their own step.
 */
package unnamed;

import tv.periscope.model.chat.Message;

public class ChatMessageController implements ChatMessageDelegate {
    private Message message;
    final KeyValueStore4 store;
    final EntryStore preferences;
    private final String roomId;

    public ChatMessageController(String roomId, KeyValueStore4 store, EntryStore preferences) {
        this.store = store;

        this.preferences = preferences;
        this.roomId = roomId;
    }

    @Override
    public boolean containsText(String key, String text) {
        // False for null text or when the key has no entries, and only then is the entry list
        // searched.
        return text != null && this.preferences.hasEntries(key) && this.preferences.getEntries(key).contains(text);
    }

    @Override
    public boolean matchesId(String id) {
        return this.roomId.equals(id);
    }

    @Override
    public void updateMessage(String key, String value, String item) {
        saveEntry(key, value);
        sendItem(item);
    }

    @Override
    public void clearMessage() {
        this.message = null;
    }

    @Override
    public Message getMessage() {
        return this.message;
    }

    @Override
    public void setMessage(Message message) {
        this.message = message;
        // The message must not be null, because its sender name is read right after it is stored.
        sendItem(message.getSenderName());
    }

    @Override
    public void trackItem(String item) {
        if (item == null) {
            return;
        }
        store.getValue(item);
    }

    @Override
    public void sendItem(String item) {
        if (item == null) {
            return;
        }
        store.hasKey(item);
    }

    @Override
    public boolean hasItem(String item) {
        // A null item never counts, and otherwise the store's isEmptyValue answer decides.
        return item != null && this.store.isEmptyValue(item);
    }

    public void saveEntry(String key, String value) {
        if (value == null) {
            return;
        }
        this.preferences.addEntry(key, value);
    }

}
