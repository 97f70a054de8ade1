/*
 * Keeps a poll draft's selected choices, completed flag and per-key choice counts in one
 * StateBundle. The whole bundle is saved to the draft store under userId and draftId on every
 * change. Values are read back through the restore methods and getChoiceCounts, and counts are
 * stored as encoded serialized strings. saveCompletionOnce and clearCompletion work as a pair that
 * registers and unregisters the listener at most once at a time.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;
import java.util.Set;

/** Manages the draft state of selected choices and completion. */
public class PollChoiceState {

    /**
     * Created lazily on the first save unless setState supplies one; each save writes the entire
     * bundle, not just the changed key.
     */
    private StateBundle state;
    private Set<Integer> selectedChoices;
    private boolean completed;
    /**
     * Tracks whether the listener is currently registered with the store.
     */
    private boolean completionSaved;

    private final long userId;
    private final long draftId;
    private final DraftStateStore draftStore;
    private final DraftStateStore.Listener listener;

    public PollChoiceState(
            long userId, long draftId, DraftStateStore draftStore, DraftStateStore.Listener listener) {
        this.userId = userId;
        this.draftId = draftId;
        this.draftStore = draftStore;
        this.listener = listener;
    }

    /** Creates an instance without a listener, using the store of the given user. */
    public static PollChoiceState forUser(
            long userId, long draftId, UserIdentifier userIdentifier) {
        return new PollChoiceState(
                userId,
                draftId,
                DraftStateStore.forUser(userIdentifier),
                null);
    }

    /**
     * Serializer for a string-to-integer map, shared by saving and reading counts so both sides
     * agree on the format.
     */
    public static Serializer2<Map<String, Integer>> choiceCountsSerializer() {
        return CollectionSerializers.mapSerializer(
                DisplayTypeSerializer.STRING, DisplayTypeSerializer.INTEGER);
    }

    private void saveDraftValue(String key, Object obj, DraftStateStore.Listener listener) {
        if (state == null) {
            state = new StateBundle();
        }
        state.put(key, obj);
        // Selection and completion saves pass the instance listener, while count saves pass null.
        draftStore.save(userId, draftId, state, listener);
    }

    /** Clears the currently selected choices */
    public void resetChoices() {
        selectedChoices = SetBuilder.empty();
        saveDraftValue("selected_choices", ActionList.empty(), listener);
    }

    public boolean restoreCompleted(StateBundle state) {
        // A bundle without the key restores false.
        completed = StateBundles.getBoolean("is_completed", state, false);
        return isCompleted();
    }

    public Set<Integer> getSelectedChoices() {
        return selectedChoices;
    }

    public boolean restoreChoices(StateBundle state) {
        // Without the key, the previous selection, which may be null, is kept and decides the
        // result.
        if (state.containsKey("selected_choices")) {
            selectedChoices = SetBuilder.copyOf(ObjectUtils.cast(state.get("selected_choices")));
        }
        return (selectedChoices != null);
    }

    public Map<String, Integer> getChoiceCounts(String key) {
        final StateBundle state = this.state;
        if (state != null) {
            // The stored string is decoded to bytes and then deserialized; a missing bundle or
            // key, for example before any save, gives an empty map.
            final String value = ObjectUtils.cast(state.get(key));
            if (value != null) {
                return Preconditions2.checkNotNull(
                        ByteSerializer.deserialize(ByteStrings.decode(value), choiceCountsSerializer()));
            }
        }
        return ImmutableMap.empty();
    }

    public boolean isCompleted() {
        return completed;
    }

    public void saveCompletionOnce() {
        // Does nothing without a listener or when the listener is already registered, so repeated
        // calls add it only once.
        if (listener != null && !completionSaved) {
            draftStore.addListener(userId, listener);
            completionSaved = true;
        }
    }

    /** Saves the completed flag */
    public void markCompleted() {
        // The flag is set only after the save call returns, so a save that throws leaves it false.
        saveDraftValue("is_completed", true, listener);
        completed = true;
    }

    /** Saves the selected choices */
    public void setSelectedChoices(Set<Integer> choices) {
        saveDraftValue(
                "selected_choices", ActionList.copyOf(choices), listener);
    }

    /** Saves the given counts under the given key */
    public void saveChoiceCounts(String key, Map<String, Integer> choiceCounts) {
        saveDraftValue(
                key,
                ByteStrings.encode(ByteSerializer.serialize(choiceCounts, PollChoiceState.choiceCountsSerializer())),
                null);
    }

    public void setState(StateBundle state) {
        this.state = state;
    }

    public void clearCompletion() {
        // Unregisters only what saveCompletionOnce registered, and lets it register again
        // afterwards.
        if (listener != null && completionSaved) {
            draftStore.removeListener(userId, listener);
            completionSaved = false;
        }
    }
}
